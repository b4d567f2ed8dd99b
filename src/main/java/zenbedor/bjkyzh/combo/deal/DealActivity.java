/*
 * Shows the trading centre: a paged list of products for sale plus the user's buy, selling and
 * sold-out figures, wrapped in one Deal item handed to DealAdapter. initView reads uid and sort
 * from the default preferences, wires the header buttons and sets up load-more. initData posts
 * uid, sort and a page number; page 1 replaces the list and later pages append to it. page, max
 * and isLoading are shared between the load-more listener and the reply callback. onResume clears
 * the list and reloads page 1.
 */
package zenbedor.bjkyzh.combo.deal;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.activity.BaseActivity;
import zenbedor.bjkyzh.combo.deal.adapter.DealAdapter;
import zenbedor.bjkyzh.combo.deal.bean.Deal;
import zenbedor.bjkyzh.combo.deal.bean.DealProduct;
import zenbedor.bjkyzh.combo.prefs.ApiUrls;
import zenbedor.bjkyzh.combo.util.JsonUtil;
import zenbedor.bjkyzh.combo.util.LoadingUtil;
import zenbedor.bjkyzh.combo.util.LoginChecker;

public class DealActivity extends BaseActivity {

    @BindView(R.id.title_close)
    LinearLayout back;

    @BindView(R.id.frag_deal_know)
    RelativeLayout know;

    @BindView(R.id.title_tv)
    TextView title;

    @BindView(R.id.deal_listview)
    RecyclerView recyclerView;

    @BindView(R.id.deal_root)
    SmartRefreshLayout root;

    @BindView(R.id.float_button)
    FloatingActionButton floatingActionButton;

    private DealAdapter adapter;
    private String uid,sort;
    /**
     * Shared across page replies: page 1 replaces it and later pages append to it.
     */
    private List<DealProduct> lists = new ArrayList<>();
    private SharedPreferences sp;
    private RecyclerView.LayoutManager manager;
    /**
     * page is the last page the server confirmed. max starts at 2, so page 2 may be requested
     * before the first reply sets the real max_p.
     */
    private int page = 1, max=2;
    /**
     * Keeps load-more from sending a second request while one is in flight; the error callback,
     * the reply callback and the out-of-range branch all clear it.
     */
    private boolean isLoading;

    private void initData(int p) {
        // Pages beyond max are not requested; e.g. with max_p 3 and page 3, asking for 4 only
        // clears isLoading.
        if(p<=max) {
            OkHttpUtils.post().url("https://www.gamemall.example/?ct=aztrade")
                    .addParams("uid", uid)
                    .addParams("sort", sort)
                    .addParams("p", String.valueOf(p))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, java.lang.Exception e, int id) {
                            isLoading = false;
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LoadingUtil.setLoading(DealActivity.this, false);
                            isLoading = false;

                            Map map = JsonUtil.parseMap(response);
                            if (((String) map.get("code")).equals("1")) {
                                String result = (String) map.get("result");
                                // page and max follow the server's reply rather than the number
                                // asked for, so the next load-more asks for one past the page that
                                // actually arrived.
                                page = Integer.parseInt((String) map.get("p"));
                                max = Integer.parseInt((String) map.get("max_p"));
                                // Page 1 rebuilds the adapter around a new Deal item, taking the
                                // figures from the same reply.
                                if (page == 1) {
                                    Gson gson = new Gson();
                                    lists = gson.fromJson(result, new TypeToken<List<DealProduct>>() {
                                    }.getType());
                                    lists.toString();
                                    Deal deal = new Deal();
                                    deal.setLists(lists);
                                    deal.setBuy((String) map.get("buy"));
                                    deal.setSelling((String) map.get("selling"));
                                    deal.setSoldout((String) map.get("soldout"));
                                    List<Deal> deals = new ArrayList<>();
                                    deals.add(deal);
                                    adapter = new DealAdapter(DealActivity.this, deals,true);
                                    recyclerView.setAdapter(adapter);
                                } else {
                                    Gson gson = new Gson();
                                    List<DealProduct> list = gson.fromJson(result, new TypeToken<List<DealProduct>>() {
                                    }.getType());
                                    // Later pages add their products to lists and only tell the
                                    // existing adapter about the inserted range.
                                    lists.addAll(list);
                                    Deal deal = new Deal();
                                    deal.setLists(lists);
                                    deal.setBuy((String) map.get("buy"));
                                    deal.setSelling((String) map.get("selling"));
                                    deal.setSoldout((String) map.get("soldout"));
                                    List<Deal> deals = new ArrayList<>();
                                    deals.add(deal);
                                    // The range starts at the adapter's count minus the new items,
                                    // which places them at the end, e.g. 15 items after 5 arrive
                                    // means positions 10 to 14.
                                    adapter.notifyItemRangeInserted(adapter.getItemCount() - list.size(), list.size());
                                }
                            } else {
                                // When code is not "1", a logged-in user still gets the figures
                                // header with no products, and a logged-out user gets an empty
                                // adapter.
                                LoginChecker loginChecker = new LoginChecker();
                                if (loginChecker.isLoggedIn(DealActivity.this)) {
                                    List<Deal> deals = new ArrayList<>();
                                    Deal deal = new Deal();
                                    deal.setBuy((String) map.get("buy"));
                                    deal.setSelling((String) map.get("selling"));
                                    deal.setSoldout((String) map.get("soldout"));
                                    deals.add(deal);
                                    adapter = new DealAdapter(DealActivity.this, deals,false);
                                    recyclerView.setAdapter(adapter);
                                } else {
                                    ArrayList<Deal> deals = new ArrayList<>();
                                    adapter = new DealAdapter(DealActivity.this, deals,false);
                                    recyclerView.setAdapter(adapter);
                                }
                            }
                        }
                    });
        } else {
            isLoading = false;
        }
    }

    private void initView() {
        title.setText("交易中心");

        back.setOnClickListener((v) -> {
            this.finish();
        });

        sp = PreferenceManager.getDefaultSharedPreferences(this);
        uid = sp.getString(ApiUrls.userIdKey, "");
        sort = sp.getString("sort","0");

        manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        recyclerView.setLayoutManager(manager);

        know.setOnClickListener((v) -> {
            startActivity(new Intent(DealActivity.this, DealKnowActivity.class));
        });

        floatingActionButton.setOnClickListener((v) -> {
            startActivity(new Intent(DealActivity.this,ChooseXHActivity.class));
        });

        // Pull-to-refresh, over-scroll and automatic load-more are all off, so pages load only
        // when the user triggers load-more.
        root.setEnableRefresh(false);
        root.setEnableOverScrollDrag(false);
        root.setEnableAutoLoadMore(false);
        root.setOnLoadMoreListener(refreshlayout -> {
            // The footer closes after 300 ms whatever the request does, so its animation never
            // waits for the reply.
            refreshlayout.finishLoadMore(300);
            // The next page is asked for; page takes the server's "p" when it arrives.
            if (refreshlayout.isRefreshing()) {
                return;
            }
            if (!isLoading) {
                isLoading = true;
                initData(page + 1);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_deal);

        ButterKnife.bind(this);

        initView();

        // page is still 1 here, so this fetches the first page.
        initData(page);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Emptying the list and notifying clears the old rows before the reload; the reply for
        // page 1 then sets a new adapter.
        lists.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        initData(1);
    }
}
