/*
 * Shows the trade centre's paged product list in a RecyclerView inside a pull-up refresh layout,
 * together with the user's buy, selling and sold-out figures. onCreateView sizes the title bar,
 * shows a loader, wires the views in initView and requests page 1. onResume and becoming visible
 * again also request page 1. initData posts uid, sort and the page number. Its callback updates
 * the shared page and max fields, then rebuilds the adapter for page 1 or appends to lists for
 * later pages. The load-more listener reads page, max and isLoading, so repeated pull-ups do not
 * stack next-page requests while one is pending.
 */
package zenbedor.bjkyzh.combo.deal.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.deal.ChooseXHActivity;
import zenbedor.bjkyzh.combo.deal.DealKnowActivity;
import zenbedor.bjkyzh.combo.deal.adapter.DealAdapter;
import zenbedor.bjkyzh.combo.deal.bean.Deal;
import zenbedor.bjkyzh.combo.deal.bean.DealProduct;
import zenbedor.bjkyzh.combo.prefs.ApiUrls;
import zenbedor.bjkyzh.combo.util.DensityUtils;
import zenbedor.bjkyzh.combo.util.JsonUtil;
import zenbedor.bjkyzh.combo.util.LoadingUtil;
import zenbedor.bjkyzh.combo.util.LoginChecker;

public class DealFragment extends Fragment {

    @BindView(R.id.frag_deal_know)
    RelativeLayout know;

    @BindView(R.id.deal_listview)
    RecyclerView recyclerView;

    @BindView(R.id.title)
    RelativeLayout troot;

    @BindView(R.id.deal_root)
    SmartRefreshLayout root;

    @BindView(R.id.float_button)
    FloatingActionButton floatingActionButton;

    @BindView(R.id.title_tv)
    TextView title;

    @BindView(R.id.title_close)
    LinearLayout back;

    private DealAdapter adapter;

    private SharedPreferences sp;

    /**
     * Both values are read from default shared preferences in initView and sent with every
     * request. sort falls back to "0" when none is stored.
     */
    private String uid, sort;

    private RecyclerView.LayoutManager manager;

    /**
     * page is the last page number the server reported and max is its last page. max starts at 2,
     * so the guard in initData lets page 1 through before any response has set it.
     */
    private int page = 1, max = 2;

    /**
     * The load-more listener sets this before asking for the next page, and either callback clears
     * it. Further pull-ups are ignored until that request ends.
     */
    private boolean isLoading;

    /**
     * Products gathered across pages. Page 1 replaces it, later pages append to it, and the single
     * Deal given to the adapter is built with it.
     */
    private List<DealProduct> lists = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_deal, container, false);
        ButterKnife.bind(this, view);
        // Tall status bars only get a black tint; otherwise the title bar is stretched to cover it
        if (LoadingUtil.getStatusBarHeight(getContext()) > DensityUtils.scaleForDensity(getActivity(), 84)) {
            StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(R.color.black));
        } else {
            ViewGroup.LayoutParams layoutParams = troot.getLayoutParams();
            // The new height is the status bar height plus the density-scaled value of 132 (44 +
            // 88).
            layoutParams.height = LoadingUtil.getStatusBarHeight(getContext()) + DensityUtils.scaleForDensity(getContext(), 44 + 88);
            troot.setLayoutParams(layoutParams);
        }
        // Whichever callback of the first request fires hides this loader again.
        LoadingUtil.showLoading(getActivity(), true);
        initView();
        // page is still 1 here, so the first request asks for page 1.
        initData(page);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Coming back into view reloads page 1, which replaces the list and the adapter instead of
        // appending.
        if (!hidden) {
            initData(1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first display this runs after the page 1 request already made in onCreateView.
        initData(1);
    }

    private void initData(int p) {
        // Requests past the last known page are dropped without a callback. For example, with max
        // still at its default of 2, a p of 3 is skipped until a response raises max.
        if (p <= max) {
            OkHttpUtils.post()
                    .url("https://www.game-trade.example/?ct=aztrade")
                    .addParams("uid", uid)
                    .addParams("sort", sort)
                    .addParams("p", String.valueOf(p))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LoadingUtil.showLoading(getActivity(), false);
                            isLoading = false;
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // Both callbacks hide the loader and clear isLoading, so a failed
                            // request does not block later pull-ups.
                            LoadingUtil.showLoading(getActivity(), false);
                            isLoading = false;
                            Map map = JsonUtil.parseToMap(response);
                            String result = "";
                            if (map.get("code").equals("1")) {
                                result = (String) map.get("result");
                                // page and max are taken from the server's "p" and "max_p" strings
                                // rather than from the requested p. For example, a response with p
                                // "2" and max_p "5" makes the next pull-up ask for 3. Once p
                                // equals max_p, the listener stops.
                                page = Integer.parseInt((String) map.get("p"));
                                max = Integer.parseInt((String) map.get("max_p"));
                                // Page 1 replaces lists with the parsed products. It then installs
                                // a new adapter around a single Deal that carries those products
                                // and the three counts.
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
                                    adapter = new DealAdapter(getActivity(), deals, true);
                                    recyclerView.setAdapter(adapter);
                                } else {
                                    List<DealProduct> list = new ArrayList<>();
                                    Gson gson = new Gson();
                                    list = gson.fromJson(result, new TypeToken<List<DealProduct>>() {
                                    }.getType());
                                    // Later pages append the parsed products to lists and only
                                    // notify the existing adapter about the insertion; the adapter
                                    // itself is not replaced.
                                    lists.addAll(list);
                                    Deal deal = new Deal();
                                    deal.setLists(lists);
                                    deal.setBuy((String) map.get("buy"));
                                    deal.setSelling((String) map.get("selling"));
                                    deal.setSoldout((String) map.get("soldout"));
                                    List<Deal> deals = new ArrayList<>();
                                    deals.add(deal);
                                    // The inserted range is the last list.size() positions of the
                                    // adapter's current count. For example, if getItemCount
                                    // returns 25 after 10 items arrived, the range starts at
                                    // position 15 and covers 10 items.
                                    adapter.notifyItemRangeInserted(adapter.getItemCount() - list.size(), list.size());
                                }
                            } else {
                                // On any code other than "1", a logged-in user still gets a Deal
                                // with the three counts but no product list, while a logged-out
                                // user gets an adapter with no Deal at all. Both pass false as the
                                // adapter's last argument.
                                if (new LoginChecker().isLoggedIn(getActivity())) {
                                    List<Deal> deals = new ArrayList<>();
                                    Deal deal = new Deal();
                                    deal.setBuy((String) map.get("buy"));
                                    deal.setSelling((String) map.get("selling"));
                                    deal.setSoldout((String) map.get("soldout"));
                                    deals.add(deal);
                                    adapter = new DealAdapter(getActivity(), deals, false);
                                    recyclerView.setAdapter(adapter);
                                } else {
                                    List<Deal> deals = new ArrayList<>();
                                    adapter = new DealAdapter(getActivity(), deals, false);
                                    recyclerView.setAdapter(adapter);
                                }
                            }

                        }
                    });
        }
    }


    private void initView() {
        title.setText("交易中心");
        back.setVisibility(View.GONE);
        sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        uid = sp.getString(ApiUrls.userIdKey, "");
        sort = sp.getString("sort", "0");
        manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // The notice row opens DealKnowActivity and the floating button opens ChooseXHActivity.
        know.setOnClickListener(v -> startActivity(new Intent(getActivity(), DealKnowActivity.class)));
        floatingActionButton.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), ChooseXHActivity.class));
        });
        // Pull-down refresh, overscroll drag and automatic load-more are all turned off, so an
        // explicit pull-up is the only way to fetch more pages.
        root.setEnableRefresh(false);
        root.setEnableOverScrollDrag(false);
        root.setEnableAutoLoadMore(false);
        // Load the next page when the list is pulled up; page advances when it arrives
        root.setOnLoadMoreListener(refreshLayout -> {
            // The load-more animation is finished after 300 ms whether or not a request is started
            // below.
            refreshLayout.finishLoadMore(300);
            // Once page has reached max, the server has no further pages to return.
            if (page >= max) {
                return;
            }
            if (refreshLayout.isRefreshing()) {
                return;
            }
            // Only one next-page request is started per pending load; isLoading stays set until
            // that request's callback clears it.
            if (!isLoading) {
                isLoading = true;
                initData(page + 1);
            }
        });
    }
}
