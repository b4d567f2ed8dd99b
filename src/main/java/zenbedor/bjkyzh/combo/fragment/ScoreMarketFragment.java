/*
 * Shows a paged grid of score-market products fetched from a server, and passes the user data from
 * the first page to the adapter. Page 1 is requested when the view is created, on every resume and
 * on every hide or show change, and it rebuilds the list and adapter. Pulling up asks for the page
 * after currentPage, and the response's p and max_p fields then become the current and last page.
 * isLoading blocks a second page request while one is pending.
 */
package zenbedor.bjkyzh.combo.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.adapter.ScoreProductAdapter;
import zenbedor.bjkyzh.combo.bean.ScoreMarketProduct;
import zenbedor.bjkyzh.combo.bean.ScoreMarketUser;
import zenbedor.bjkyzh.combo.prefs.ApiUrls;
import zenbedor.bjkyzh.combo.util.ToastUtil2;
import zenbedor.bjkyzh.combo.util.LoadingUtil;
import zenbedor.bjkyzh.combo.util.JsonUtil;

public class ScoreMarketFragment extends Fragment {

    @BindView(R.id.score_root)
    SmartRefreshLayout root;
    @BindView(R.id.score_recycler)
    RecyclerView recycler;
    private List<ScoreMarketProduct> list;
    private ScoreProductAdapter adapter;
    private int currentPage = 1;//当前页码
    /**
     * Last page number from the server; starting at 1 means no page past the first can be asked
     * for until a page-1 response has set it.
     */
    private int max = 1;
    private SharedPreferences sharedPreferences;
    private String uid;
    private ScoreMarketUser dataInfo;
    /**
     * Set when a load-more request starts, and cleared on its error, on its response, or when the
     * page asked for is past max.
     */
    private boolean isLoading;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_score_market, container, false);
        ButterKnife.bind(this, view);
        // The loading indicator stays up until a page-1 response or an error hides it.
        LoadingUtil.showLoading(getActivity(), true);
        initUi();
        list = new ArrayList<>();
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        uid = sharedPreferences.getString(ApiUrls.userIdKey, "");
        dataInfo = new ScoreMarketUser();
        // With no stored user id the adapter sees user id "0".
        if (uid.equals("")) {
            dataInfo.setUser_id("0");
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 spans both columns of the two-column grid, while every other item
                // takes one column, so the items after the first sit two per row.
                if (position == 0) {
                    return 2;
                }
                return 1;
            }
        });
        recycler.setLayoutManager(gridLayoutManager);
        recycler.setNestedScrollingEnabled(false);
        initData(currentPage);
        return view;
    }

    private void initUi() {
        // Only pull-up loading is enabled, and because auto load-more is off it runs only on a
        // manual pull.
        root.setEnableRefresh(false);
        root.setEnableOverScrollDrag(false);
        root.setEnableAutoLoadMore(false);
        root.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore(300);
            // The next page is asked for; currentPage advances only when onResponse takes the "p"
            // the server returns, and isLoading is cleared when the request ends.
            if (refreshLayout.isRefreshing()) {
                return;
            }
            if (!isLoading) {
                isLoading = true;
                initData(currentPage + 1);
            }
        });

    }

    private void initData(final int p) {
        // Example: with max_p 3 and currentPage 3, load more asks for page 4, which is over max,
        // so no request is sent and a toast says there is no more data.
        if (p > max) {
            Toast.makeText(getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
            isLoading = false;
        } else {
            OkHttpUtils.post()
                    .url("http://www.portal.example/?ct=azmall")
                    .addParams("uid", uid)
                    .addParams("p", String.valueOf(p))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtil2.showToast("网络连接失败,请稍后重试");
                            LoadingUtil.showLoading(getActivity(), false);
                            isLoading = false;
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            isLoading = false;
                            Map<String, String> data = JsonUtil.toMap(response);
                            // A page-1 response replaces the list and builds a new adapter,
                            // dropping any pages loaded before it; later pages are appended to the
                            // existing list.
                            if (p == 1) {
                                // 只在第一页，需要判断用户登录情况
                                String json;
                                if (!uid.equals("")) {
                                    json = data.get("user");
                                    Type userType = new TypeToken<ScoreMarketUser>() {
                                    }.getType();
                                    // The user object is parsed with Gson, while the goods below
                                    // are parsed with Fastjson.
                                    dataInfo = JsonUtil.fromJson(json, userType);
                                } else {
                                    dataInfo.setUser_id("0");
                                }
                                String pro = data.get("goods");
                                list = JSON.parseArray(pro, ScoreMarketProduct.class);
                                // Throws if p or max_p is missing or not a number.
                                currentPage = Integer.parseInt(data.get("p"));
                                max = Integer.parseInt(data.get("max_p"));
                                adapter = new ScoreProductAdapter(getContext(), list, dataInfo, currentPage, max, uid);
                                recycler.setAdapter(adapter);
                                LoadingUtil.showLoading(getActivity(), false);
                            } else {
                                String pro = data.get("goods");
                                List<ScoreMarketProduct> tempList = new ArrayList<>();
                                tempList = JSON.parseArray(pro, ScoreMarketProduct.class);
                                currentPage = Integer.parseInt(data.get("p"));
                                max = Integer.parseInt(data.get("max_p"));
                                list.addAll(tempList);
                                // The insert position is the adapter's count less the batch size:
                                // if the count is 30 after 10 new items are added, rows 20 to 29
                                // are reported as inserted.
                                adapter.notifyItemRangeInserted(adapter.getItemCount() - tempList.size(), tempList.size());
                            }
                        }

                    });
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads page 1 both when the fragment is hidden and when it is shown again, since hidden
        // is not checked.
        initData(1);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the recycler from taking focus, and page 1 is fetched again each time the fragment
        // resumes.
        recycler.setFocusable(false);
        initData(1);
    }
}
