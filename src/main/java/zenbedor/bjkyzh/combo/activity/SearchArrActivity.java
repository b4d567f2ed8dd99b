/*
 * Shows the full game search results for a keyword passed in the launching intent's "tex" extra,
 * which SearchActivity sets on an editor action. onCreate reads the keyword, sets up the
 * RecyclerView and the title bar, then calls loadGames. loadGames posts the keyword to the server
 * and, on a code of "1", puts a new SearchAdapter over the parsed Game list.
 */
package zenbedor.bjkyzh.combo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.adapter.SearchAdapter;
import zenbedor.bjkyzh.combo.bean.Game;
import zenbedor.bjkyzh.combo.util.JsonUtil;
import zenbedor.bjkyzh.combo.util.LoadingUtil;

/*游戏搜索列表*/
public class SearchArrActivity extends BaseActivity {

    @BindView(R.id.titlebar_close)
    ImageView titlebarClose;
    @BindView(R.id.titlebar_title)
    TextView titlebarTitle;
    @BindView(R.id.detailed_listView)
    RecyclerView detailedListView;

    private SearchArrActivity activity;

    private SearchAdapter adapter;

    private RecyclerView.LayoutManager layoutManager;
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.act_searcharr);
        ButterKnife.bind(this);
        //接收参数
        Intent intent = getIntent();
        // keyword stays null when there is no intent or no "tex" extra, and loadGames is still
        // called with it.
        if (intent != null) {
            keyword = intent.getStringExtra("tex");
        }
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        detailedListView.setLayoutManager(layoutManager);
        // A zero change duration and disabled change animations make item updates redraw in place
        // instead of cross-fading. The cast holds for the default animator, which is a
        // SimpleItemAnimator.
        detailedListView.getItemAnimator().setChangeDuration(0L);
        ((SimpleItemAnimator) detailedListView.getItemAnimator()).setSupportsChangeAnimations(false);
        //初始化titlebar
        initTitleBar();
        LoadingUtil.setLoading(this, false);
        loadGames(keyword);

        // Keeps up to 30 off-screen item views before they return to the recycled pool.
        detailedListView.setItemViewCacheSize(30);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    void initTitleBar() {
        titlebarClose.setOnClickListener(v -> finish());
        titlebarTitle.setText("游戏搜索列表");
    }

    void loadGames(String keyword) {
        // The URL's keyword query is empty, so the keyword reaches the server as the POST form
        // parameter instead.
        String  url="http://www.gameportal.example/?ct=azsearch&ac=sinfo&keyword=";
         OkHttpUtils.post().url(url).addParams("keyword",keyword).build().execute(new StringCallback() {
             @Override
             public void onError(Call call, Exception e, int id) {

             }

             @Override
             public void onResponse(String response, int id) {
                 // Only code "1" changes the screen; other codes and request errors leave the list
                 // as it is.
                 Map map = JsonUtil.toMap(response);
                 String code = (String) map.get("code");
                 if ("1".equals(code)) {//成功
                     String success = (String) map.get("success");
                     List<Game> list = JsonUtil.parseList(success, Game.class);
                     adapter = new SearchAdapter(activity, list);
                     detailedListView.setAdapter(adapter);
                 }
             }
         });
    }
}
