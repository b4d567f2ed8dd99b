/*
 * Shows the user's saved games and opens a game's detail screen when a row is tapped. onCreate
 * binds the views, sets up the title bar and calls initData. That method posts the uid from the
 * "user_id" preference; a code "1" reply has its "list" string parsed into CollectionBean items,
 * keeping those with info, into collectList. The same collectList backs both the adapter and the
 * click handler, so row positions map directly to list indices.
 */
package zenbedor.bjkyzh.combo.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.adapter.CollectAdapter;
import zenbedor.bjkyzh.combo.bean.Flag;
import zenbedor.bjkyzh.combo.bean.Game;
import zenbedor.bjkyzh.combo.home.beans.CollectionBean;
import zenbedor.bjkyzh.combo.util.ToastUtil2;
import zenbedor.bjkyzh.combo.util.LoadingUtil;
import zenbedor.bjkyzh.combo.util.JsonUtil;

public class CollectionActivity extends BaseActivity {

    @BindView(R.id.title_close)
    LinearLayout titleClose;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.collect_list)
    ListView listView;
    /**
     * Assigned only by a successful response, and handed to the adapter, so an index from a click
     * is valid in this list.
     */
    private List<CollectionBean> collectList;
    private CollectAdapter adapter;


    private void initData() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(CollectionActivity.this);
        // An empty string is used when no id is stored.
        String uid = pref.getString("user_id", "");
        OkHttpUtils.post().url("http://www.gamehub.example/?ct=azshouyou&ac=shoucang")
                .addParams("uid", uid)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingUtil.setLoading(CollectionActivity.this, false);
                ToastUtil2.show(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Map map = JsonUtil.toMap(response);
                // The message is shown for every response, whatever its code.
                CharSequence message = (CharSequence) map.get("message");
                ToastUtil2.show(message);
                String code = (String) map.get("code");
                // Only code "1" rebuilds the list. Other codes keep the earlier list and adapter
                // but still hide loading below.
                if (code.equals("1")) {
                    String json = (String) map.get("list");
                    // The "list" entry arrives as a JSON string and is parsed again here into an
                    // array.
                    JsonArray jsonArray = new JsonParser().parse(json).getAsJsonArray();
                    /*用于将json转换成javabean*/
                    Gson converter = new Gson();
                    /*创建一个集合，用来装json中的数据*/
                    collectList = new ArrayList<>();
                    //创建出对应的javabean对象，将json数据
                    //封装到对于的javabean对象中
                    Iterator<JsonElement> iterator = jsonArray.iterator();
                    while (iterator.hasNext()) {
                        /*json中的每一个数据*/
                        JsonElement jsonElement = iterator.next();
                        /*将json数据转换成javabean*/
                        CollectionBean collect = converter.fromJson(jsonElement, CollectionBean.class);
                        // Entries with null info are dropped; for example, three entries with one
                        // lacking info give two rows. This keeps the click handler's
                        // getInfo().getName() from meeting null.
                        if (collect.getInfo() != null) {
                            collectList.add(collect);
                        }
                    }
                    adapter = new CollectAdapter(CollectionActivity.this, R.layout.collect_item, collectList);
                    listView.setAdapter(adapter);
                }
                // Reached on both the code "1" path and the other-code path.
                LoadingUtil.setLoading(CollectionActivity.this, false);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_collection);
        ButterKnife.bind(this);

        initTitle();
        initData();

        listView.setOnItemClickListener((parent, view, position, id) -> {
            Game game = new Game();
            game.setName(collectList.get(position).getInfo().getName());
            game.setId(collectList.get(position).getGid());
            /*跳转*/
            Intent intent = new Intent(CollectionActivity.this, GamesXQActivity.class);
            // The detail screen receives the saved game's gid as "id" and Flag.Flag_ZX as "flag".
            intent.putExtra("id", collectList.get(position).getGid());
            intent.putExtra("flag", Flag.Flag_ZX);
            startActivity(intent);
        });
    }

    private void initTitle() {
        // The close button in the title bar finishes this activity.
        titleClose.setOnClickListener(v -> CollectionActivity.this.finish());
        titleTv.setText("我的收藏");
    }
}
