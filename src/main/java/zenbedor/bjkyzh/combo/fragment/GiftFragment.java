/*
 * Shows a paged list of gift packs with a search box. On view creation it sizes the title bar for
 * the status bar, shows a loading indicator and requests page 1 from lbListUrl. The page-1
 * response builds a GameLBAdapter from three lists (love, xslb, lb). Each later page is requested
 * by pulling up and appends its lb items to the gifts list. Every response overwrites page and max
 * from its p and max_p fields, and isLoading stops a second pull from sending a request while one
 * is pending. The button and the keyboard action both pass the trimmed search text to
 * LB_SearchActivity.
 */
package zenbedor.bjkyzh.combo.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.activity.LB_SearchActivity;
import zenbedor.bjkyzh.combo.adapter.GameLBAdapter;
import zenbedor.bjkyzh.combo.bean.GiftHorizontal;
import zenbedor.bjkyzh.combo.bean.GiftVertical;
import zenbedor.bjkyzh.combo.prefs.ApiUrls;
import zenbedor.bjkyzh.combo.util.DensityUtils;
import zenbedor.bjkyzh.combo.util.JsonUtil;
import zenbedor.bjkyzh.combo.util.LoadingUtil;
import zenbedor.bjkyzh.combo.util.ToastUtil;

public class GiftFragment extends Fragment {
    @BindView(R.id.myRecycle)
    RecyclerView myRecycle;
    RecyclerView.LayoutManager layoutManager;
    @BindView(R.id.btn_serach)
    Button btnSearch;
    @BindView(R.id.lb_serach)
    EditText lbSearch;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.title_gamelb)
    RelativeLayout title;
    @BindView(R.id.gift_refresh)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Replaced wholesale by the page-1 response; gifts is the list handed to the adapter and the
     * one later pages are appended to.
     */
    List<GiftHorizontal> like = new ArrayList<>();
    List<GiftHorizontal> limitedGifts = new ArrayList<>();
    List<GiftVertical> gifts = new ArrayList<>();

    /**
     * Created only by a page-1 response whose code is 1; the later-page branch appends through it.
     */
    private GameLBAdapter adapter;

    /**
     * The last page the server reported, read from the response field p rather than incremented
     * locally.
     */
    private int page = 1;

    /**
     * Set only by the load-more listener before it requests page + 1. It is cleared on every
     * response, on every error and when no page is left, so a pull made while a request is pending
     * is ignored.
     */
    private boolean isLoading;
    /**
     * Starts at 1 so that the first request for page 1 passes the check in addData before any
     * max_p has arrived. For example, after a response with p = 2 and max_p = 3, a pull asks for
     * page 3; the next pull asks for page 4, which is greater than 3 and only shows the no-more
     * toast.
     */
    private int max = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_gift, container, false);
        ButterKnife.bind(this, view);
        // A status bar taller than 84 density-scaled units only gets a black colour. Otherwise the
        // title grows to the status bar height plus 132 scaled units, so its content sits below
        // the bar.
        if (LoadingUtil.getStatusBarHeight(getContext()) > DensityUtils.scaleForDensity(getActivity(),84)) {
            StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(R.color.black));
        }else{
            ViewGroup.LayoutParams layoutParams=title.getLayoutParams();
            layoutParams.height=LoadingUtil.getStatusBarHeight(getContext())+DensityUtils.scaleForDensity(getContext(),132);
            title.setLayoutParams(layoutParams);
        }
        // Hidden again in whichever callback the first request reaches.
        LoadingUtil.setLoading(getActivity(),true);
        layoutManager = new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false);
        myRecycle.setLayoutManager(layoutManager);
        initUi();
        // page is still 1 here, so the response takes the branch that builds the adapter.
        addData(page);



        return view;
    }

    private void initUi() {
        btnSearch.setOnClickListener((v)->{
            String trim = lbSearch.getText().toString().trim();
            // Blank or whitespace-only input shows a prompt toast instead of opening the search
            // screen.
            if (!TextUtils.isEmpty(lbSearch.getText().toString().trim())) {
                Intent intent = new Intent(getActivity(), LB_SearchActivity.class);
                intent.putExtra("text", trim);
                getActivity().startActivity(intent);
            } else {
                ToastUtil.showToast(getActivity(), "请输入搜索内容");
            }
        });
        // Pull-to-refresh, over-scroll and automatic load-more are all turned off, so only an
        // explicit pull at the bottom triggers the load-more listener.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableOverScrollDrag(false);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Closes the footer after 300 ms whether or not the request has finished; the footer
            // state is not tied to the network call.
            refreshLayout.finishLoadMore(300);
            // page advances when the next page arrives
            if (refreshLayout.isRefreshing()) {
                return;
            } else {
                if (!isLoading) {
                    isLoading = true;
                    addData(page + 1);
                }
            }

        });
        // Searches on every editor action, not only GO; GO additionally hides the keyboard.
        // Returning true consumes the action.
        lbSearch.setOnEditorActionListener((v,actionId,event)->{
            if (actionId == EditorInfo.IME_ACTION_GO) {
                InputMethodManager imm = (InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                }
            }
            String trim = lbSearch.getText().toString().trim();
            if (!TextUtils.isEmpty(lbSearch.getText().toString().trim())) {
                Intent intent = new Intent(getActivity(), LB_SearchActivity.class);
                intent.putExtra("text",trim);
                getActivity().startActivity(intent);
            } else {
                ToastUtil.showToast(getActivity(), "请输入搜索内容");
            }
            return true;
        });
    }

    /**
     * A requested page greater than max makes no request; it shows a toast and clears isLoading.
     */
    private void addData(int requestedPage) {
        if (requestedPage <= max) {
            OkHttpUtils
                    .post()
                    .url(ApiUrls.lbListUrl)
                    .addParams("p",String.valueOf(requestedPage))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // An error leaves page and max as they were, so the next pull asks for
                            // the same page again.
                            LoadingUtil.setLoading(getActivity(),false);
                            isLoading = false;
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Map map = JsonUtil.parseMap(response);
                            String code = (String) map.get("code");
                            LoadingUtil.setLoading(getActivity(),false);
                            isLoading = false;
                            // page and max are updated before code is checked. Integer.parseInt
                            // throws if p or max_p is missing or not numeric.
                            page = Integer.parseInt((String) map.get("p"));
                            max = Integer.parseInt((String) map.get("max_p"));
                            // The first page builds the adapter; later pages append gifts to it
                            if (page == 1) {
                                if (code.equals("1")) {
                                    like = JsonUtil.parseList((String) map.get("love"), GiftHorizontal.class);
                                    limitedGifts = JsonUtil.parseList((String) map.get("xslb"), GiftHorizontal.class);
                                    gifts = JsonUtil.parseList((String) map.get("lb"), GiftVertical.class);

                                    adapter = new GameLBAdapter(getActivity(), like, limitedGifts, gifts);
                                    myRecycle.setAdapter(adapter);
                                } else {
                                    // A failed first page swaps the list for the text view.
                                    text.setVisibility(View.VISIBLE);
                                    myRecycle.setVisibility(View.GONE);
                                }
                            } else {
                                // A later page is appended only when code is 1 and lb is not the
                                // literal text "null"; otherwise only page and max change.
                                if (code.equals("1") && !((String) map.get("lb")).equals("null")) {
                                    List<GiftVertical> moreGifts = new ArrayList<>();
                                    moreGifts = JsonUtil.parseList((String) map.get("lb"), GiftVertical.class);
                                    gifts.addAll(moreGifts);
                                    // The inserted range ends at the current item count. For
                                    // example, if the adapter now reports 25 items and 10 arrived,
                                    // positions 15 to 24 are notified.
                                    adapter.notifyItemRangeInserted(adapter.getItemCount() - moreGifts.size(), moreGifts.size());
                                }
                            }

                        }
                    });
        } else {
            Toast.makeText(getContext(), "没有更多礼包了", Toast.LENGTH_SHORT).show();
            isLoading = false;
        }
    }
}
