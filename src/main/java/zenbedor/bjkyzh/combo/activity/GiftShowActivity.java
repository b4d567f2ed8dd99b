/*
 * Lists gifts page by page in a RecyclerView and offers a search box that hands its text to
 * LB_SearchActivity. onCreate binds the views, wires the listeners and requests page 1, and
 * pulling up for more calls loadPage with the next page number. Each response resets currentPage
 * and maxPage from the server, so the next request follows the server's numbering. Page 1 builds a
 * GameLBAdapter over three lists, and later pages append to the vertical list and notify that
 * adapter, so page 1 must arrive first. isLoading keeps a second load-more from starting while one
 * is in flight.
 */
package zenbedor.bjkyzh.combo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.adapter.GameLBAdapter;
import zenbedor.bjkyzh.combo.bean.GiftHorizontal;
import zenbedor.bjkyzh.combo.bean.GiftVertical;
import zenbedor.bjkyzh.combo.prefs.ApiUrls;
import zenbedor.bjkyzh.combo.util.JsonUtil;
import zenbedor.bjkyzh.combo.util.LoadingUtil;
import zenbedor.bjkyzh.combo.util.ToastUtil;

public class GiftShowActivity extends AppCompatActivity {
  @BindView(R.id.myRecycle) RecyclerView myRecycle;
  @BindView(R.id.btn_serach) Button btnSearch;
  @BindView(R.id.lb_serach) EditText lbSearch;
  @BindView(R.id.text) TextView text;
  @BindView(R.id.title_close) LinearLayout close;
  @BindView(R.id.title_gamelb) RelativeLayout title;
  @BindView(R.id.gift_refresh) SmartRefreshLayout smartRefreshLayout;
  RecyclerView.LayoutManager layoutManager;

  private GameLBAdapter gameAdapter;

  /**
   * The love and xslb arrays from page 1 fill the two horizontal lists; the lb array from every
   * page goes into verticalGiftList.
   */
  List<GiftHorizontal> loveList = new ArrayList<>();
  List<GiftHorizontal> limitedGiftList = new ArrayList<>();
  List<GiftVertical> verticalGiftList = new ArrayList<>();

  /**
   * Both start at 1, so the first loadPage(1) passes the maxPage check before any response has
   * arrived.
   */
  private int currentPage = 1;
  private int maxPage = 1;

  private boolean isLoading;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_gift_show);
    ButterKnife.bind(this);

    // The indicator stays up until the first request is answered or fails.
    LoadingUtil.setLoading(this, true);

    layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    myRecycle.setLayoutManager(layoutManager);

    initListeners();
    loadPage(currentPage);
  }

  private void initListeners() {
    close.setOnClickListener(v -> {
      finish();
    });

    btnSearch.setOnClickListener(v ->  {
      String searchStr = lbSearch.getText().toString().trim();

      // The text is trimmed before the emptiness check, so input made only of spaces counts as
      // empty and shows the prompt toast.
      if (!TextUtils.isEmpty(lbSearch.getText().toString().trim())) {
        Intent intent = new Intent(this, LB_SearchActivity.class);
        intent.putExtra("text", searchStr);
        startActivity(intent);
      } else {
        ToastUtil.show(this, "请输入搜索内容");
      }
    });

    // Only pull-up loading is used. Pull-down refresh, over-scroll drag and automatic loading at
    // the list end are all turned off, so a page is requested only on an explicit pull.
    smartRefreshLayout.setEnableRefresh(false);
    smartRefreshLayout.setEnableOverScrollDrag(false);
    smartRefreshLayout.setEnableAutoLoadMore(false);

    smartRefreshLayout.setOnLoadMoreListener((RefreshLayout refreshlayout) -> {
      // The footer animation is ended after 300 ms whether or not a request is sent.
      refreshlayout.finishLoadMore(300);

      // The next page is asked for; the server's "p" in the response then becomes currentPage,
      // and isLoading is cleared when the request ends.
      if (!refreshlayout.isRefreshing()) {
        if (!isLoading) {
          isLoading = true;
          loadPage(currentPage + 1);
        }
      }
    });
  }

  private void loadPage(int p) {
    // Stops requesting once p passes maxPage. For example, with maxPage 3, asking for page
    // 4 sends nothing and shows the no-more-gifts toast.
    if (p <= maxPage) {
      OkHttpUtils.post()
          .url(ApiUrls.lbListUrl)
          .addParams("p", String.valueOf(p))
          .build()
          .execute(new StringCallback() {
          @Override
          public void onError(Call call, Exception e, int id) {
            LoadingUtil.setLoading(GiftShowActivity.this, false);
            isLoading = false;
          }

          @Override
          public void onResponse(String response, int id) {
            Map<String, Object> resultMapData = JsonUtil.toMap(response);
            String code = (String) resultMapData.get("code");

            LoadingUtil.setLoading(GiftShowActivity.this, false);
            isLoading = false;

            // The page number from the reply, not the requested p, becomes currentPage. For
            // example, a reply with p "2" and max_p "3" lets one more pull ask for page 3.
            currentPage = Integer.parseInt((String) resultMapData.get("p"));
            maxPage = Integer.parseInt((String) resultMapData.get("max_p"));

            if (currentPage == 1) {

              if (code.equals("1")) {
                // Page 1 replaces all three lists, so a fresh adapter is built over the new list
                // objects.
                loveList = com.alibaba.fastjson.JSON.parseArray((String) resultMapData.get("love"),  GiftHorizontal.class);

                limitedGiftList = com.alibaba.fastjson.JSON.parseArray((String) resultMapData.get("xslb"),  GiftHorizontal.class);

                verticalGiftList = com.alibaba.fastjson.JSON.parseArray((String) resultMapData.get("lb"),  GiftVertical.class);

                gameAdapter = new GameLBAdapter(GiftShowActivity.this, loveList, limitedGiftList, verticalGiftList);
                myRecycle.setAdapter(gameAdapter);

              } else {
                // A failed first page shows the text view in place of the list.
                text.setVisibility(View.VISIBLE);
                myRecycle.setVisibility(View.GONE);
              }

            } else {

              if (code.equals("1")) {
                // A literal "null" string for lb means this page has no items, so nothing is
                // parsed or inserted.
                if (!((String) resultMapData.get("lb")).equals("null")) {
                  List<GiftVertical> list = com.alibaba.fastjson.JSON.parseArray((String) resultMapData.get("lb"),  GiftVertical.class);
                  verticalGiftList.addAll(list);
                  // The inserted range is counted back from the end. For example, if getItemCount
                  // returns 12 and 5 items were parsed, positions 7 through 11 are reported as
                  // new.
                  gameAdapter.notifyItemRangeInserted(gameAdapter.getItemCount() - list.size(), list.size());
                }
              }
            }

          }});
      } else {
        Toast.makeText(GiftShowActivity.this, "没有更多礼包了", Toast.LENGTH_SHORT).show();
        // Clearing the flag here lets a later pull try again, which shows the same toast.
        isLoading = false;
      }

  }

}
