/*
 * Lets the user pick one of their sub-accounts, then one game that account has played, and opens
 * DealAddActivity to list it. onCreate binds the views, and initView sets the title and close
 * action and reads uid and phone from the default preferences. initXH posts the uid to the
 * sub-account search. The reply holds the accounts under result, and under game a JSON object
 * keyed by account name whose values are game arrays. One list view and one name list serve both
 * steps, and xhName tells which step the next tap belongs to.
 */
package zenbedor.bjkyzh.combo.deal;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.activity.BaseActivity;
import zenbedor.bjkyzh.combo.deal.bean.XHGame;
import zenbedor.bjkyzh.combo.deal.bean.XiaoHao;
import zenbedor.bjkyzh.combo.prefs.ApiUrls;
import zenbedor.bjkyzh.combo.util.JsonUtil;
import zenbedor.bjkyzh.combo.util.LoadingUtil;

public class ChooseXHActivity extends BaseActivity {

    @BindView(R.id.title_close)
    LinearLayout close;

    @BindView(R.id.title_tv)
    TextView title;

    @BindView(R.id.listview)
    ListView listView;

    /**
     * Sub-accounts from the last reply, in the order shown during the account step.
     */
    private List<XiaoHao> list;
    /**
     * Games of the chosen sub-account; their positions match the list rows during the game step.
     */
    private List<XHGame> games;
    /**
     * An empty xhName marks the account step; xhId keeps the chosen account's uid for the intent.
     */
    private String xhName = "", xhId, uid, phone;
    private String response;
    private SharedPreferences sp;

    private void initView() {
        title.setText("请选择小号");

        close.setOnClickListener((v) -> {
            finish();
        });

        sp = PreferenceManager.getDefaultSharedPreferences(this);
        uid = sp.getString(ApiUrls.userIdKey, "");
        // Read under the plain key "phoneNum" and passed on as paddress; it is empty when absent.
        phone = sp.getString("phoneNum","");
    }

    private void initXH() {
        // Reset before the request, so list is non-null even if no reply ever arrives.
        list = new ArrayList<>();
        OkHttpUtils.post().url("http://www.gamemall.example/?ct=aztrade&ac=small_search")
                .addParams("uid", uid)
                .build()
                .execute(new StringCallback() {
                    // Network errors are ignored: no toast is shown and the list stays empty.
                    @Override
                    public void onError(Call call, java.lang.Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Map map = JsonUtil.parseMap(response);
                        if (((String) map.get("code")).equals("1")) {
                            LoadingUtil.setLoading(ChooseXHActivity.this, false);

                            // The literal string "false" means there are no sub-accounts to sell;
                            // it is checked before parsing because it is not a JSON array.
                            if (((String) map.get("result")).equals("false")) {
                                Toast.makeText(ChooseXHActivity.this, "没有可出售的小号", Toast.LENGTH_SHORT).show();
                            } else {
                                list = JSON.parseArray((String) map.get("result"), XiaoHao.class);
                                List<String> names = new ArrayList<>();
                                for (int i = 0; i < list.size(); i++) {
                                    names.add(list.get(i).getUser_name());
                                }
                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(ChooseXHActivity.this, android.R.layout.simple_list_item_1, names);
                                listView.setAdapter(adapter);
                                // Parsed once and captured by the listener, so later taps need no
                                // new request.
                                Map gamesByAccount = JsonUtil.parseMap((String) map.get("game"));
                                // the first tap picks a sub-account, the next one picks a game of that account
                                listView.setOnItemClickListener((parent, view, position, rowId) -> {
                                    if (xhName.equals("")) {
                                        xhName = names.get(position);
                                        xhId = list.get(position).getUid();
                                        // An empty string for the account means it has played no
                                        // game; xhName is reset so the next tap is again an
                                        // account choice.
                                        if (((String) gamesByAccount.get(xhName)).equals(""))
                                        {
                                            Toast.makeText(ChooseXHActivity.this, "该账号没有玩过任何游戏", Toast.LENGTH_SHORT).show();
                                            xhName = "";
                                        }
                                        else
                                        {
                                            // The same names list backs the adapter, so refilling
                                            // it and notifying swaps the rows in place, e.g.
                                            // accounts [a, b] become b's games [g1, g2, g3].
                                            names.clear();
                                            games = JSON.parseArray((String) gamesByAccount.get(xhName), XHGame.class);
                                            for (int i = 0; i < games.size(); i++) {
                                                names.add(games.get(i).getGname());
                                            }
                                            adapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        // In the game step, position indexes games rather than
                                        // list; the add screen receives id "0", and this screen
                                        // finishes so back does not return to it.
                                        Intent intent = new Intent(ChooseXHActivity.this, DealAddActivity.class);
                                        intent.putExtra("xuid", xhId);
                                        intent.putExtra("gid", games.get(position).getGameid());
                                        intent.putExtra("gname", games.get(position).getGname());
                                        intent.putExtra("uid",uid);
                                        intent.putExtra("paddress",phone);
                                        intent.putExtra("id","0");
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                            }
                        } else {
                            // Any code other than "1" is treated as the user having no
                            // sub-accounts at all.
                            Toast.makeText(ChooseXHActivity.this, "尚未建立过游戏小号", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actchoosexh);

        ButterKnife.bind(this);

        initView();

        initXH();
    }
}
