/*
 * Shows gift search results for the keyword passed in the launching Intent's "text" extra.
 * onCreate binds the views, sets the title, reads the stored user id and then posts the keyword to
 * the search endpoint. In the callback, JSON code "1" parses the "success" field into GiftVertical
 * items, which go with the user id to a new LB_ItemAdapter on the list view. Code "2" shows the
 * "success" text as a toast, and code "0" returns without changing anything.
 */
package zenbedor.bjkyzh.combo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.adapter.LB_ItemAdapter;
import zenbedor.bjkyzh.combo.bean.GiftVertical;
import zenbedor.bjkyzh.combo.prefs.ApiUrls;
import zenbedor.bjkyzh.combo.util.JsonUtil;
import zenbedor.bjkyzh.combo.util.LoadingUtil;
import zenbedor.bjkyzh.combo.util.ToastUtil;
import zenbedor.bjkyzh.combo.util.ToastUtil2;

public class LB_SearchActivity extends BaseActivity {
    LB_ItemAdapter adapter;
    String keyword;
    private String userId;
    private LB_SearchActivity activity;
    @BindView(R.id.title_close)
    LinearLayout close;
    @BindView(R.id.title_tv)
    TextView titlebarTitle;
    @BindView(R.id.myRecycle)
    ListView myRecycle;
    private void initView() {
        close.setOnClickListener(l -> finish());
        titlebarTitle.setText("礼包搜索");
        // This is an empty string when no user id has been stored, and it is handed unchanged to
        // each adapter built from the results.
        userId = PreferenceManager.getDefaultSharedPreferences(this).getString(ApiUrls.userIdKey, "");
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity=this;
        setContentView(R.layout.act_lb_item);

        // This must run after setContentView and before initView, because initView uses the bound
        // close button and title view.
        ButterKnife.bind(this);

        initView();

        Intent intent = getIntent();
        // When the extra is absent, keyword stays null and is passed to loadSearchResults as it
        // is.
        if(intent != null) {
            keyword = intent.getStringExtra("text");
        }

        loadSearchResults(keyword);
    }
    private void loadSearchResults(String name) {
        OkHttpUtils
                .post()
                .url("http://www.gamecenter.example/?ct=azlb&ac=search&name=")
                .addParams("name", name)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingUtil.show(activity, false);
                        ToastUtil2.show(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LoadingUtil.show(activity, false);
                        // The response is read as a flat string map, so "success" holds the raw
                        // gift list JSON under code 1 and a message under code 2.
                        Map<String, String> maps = JsonUtil.toMap(response);
                        String code = maps.get("code");
                        if (code.equals("0")) return;

                        else if (code.equals("1")) {
                            // The anonymous TypeToken subclass keeps the full List<GiftVertical>
                            // type at runtime, so JsonUtil.fromJson can build typed elements
                            // rather than plain maps.
                            Type listType = new TypeToken<List<GiftVertical>>() {
                            }.getType();
                            List<GiftVertical> gifts = JsonUtil.fromJson(maps.get("success"), listType);
                            // Each successful search builds a fresh adapter and replaces whatever
                            // the list showed before.
                            adapter = new LB_ItemAdapter(activity, R.layout.game_lb_item, gifts, userId);
                            myRecycle.setAdapter(adapter);
                        } else if (code.equals("2")) {
                            String msg = maps.get("success");
                            ToastUtil.show(activity, msg);
                        }
                    }
                });
    }
}
