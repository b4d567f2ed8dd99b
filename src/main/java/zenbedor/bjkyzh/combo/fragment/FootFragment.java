/*
 * Shows the user's footprint entries plus recommendations in a vertical RecyclerView, using the
 * same load path as the collection screen but a different URL and the adapter tag "zuji".
 * onCreateView reads uid from MyGameActivity, builds the adapter on empty lists and calls
 * lazyLoad, which fetches once isShow and the inherited isVisible flag are set. Refetches
 * triggered from onResume do not turn the loading indicator on, unlike the initial load, though
 * both callbacks still turn it off.
 */
package zenbedor.bjkyzh.combo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.activity.MyGameActivity;
import zenbedor.bjkyzh.combo.fragment.frgmentModel.LazyFragment;
import zenbedor.bjkyzh.combo.home.adapters.CollectionAdapter;
import zenbedor.bjkyzh.combo.home.beans.CollectionBean;
import zenbedor.bjkyzh.combo.home.beans.CollectionItemBean;
import zenbedor.bjkyzh.combo.util.LoadingUtil;
import zenbedor.bjkyzh.combo.util.JsonUtil;

public class FootFragment extends LazyFragment {
    public static final String URL = "http://www.appsite.example/?ct=azshouyou&ac=zuji";

    @BindView(R.id.collect_recycler)
    RecyclerView recyclerView;

    private String uid;

    private CollectionAdapter adapter;

    private boolean isShow = false;

    private List<CollectionItemBean> list = new ArrayList<>();
    private List<CollectionBean> beans = new ArrayList<>();

    private void initData() {
        OkHttpUtils.post()
                .url(URL)
                .addParams("uid",uid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingUtil.setLoading(getActivity(),false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Map map =JsonUtil.toMap(response);
                        // Clears the previous entries first, so a code other than "1" refreshes
                        // the adapter with an empty beans list rather than the earlier data.
                        beans.clear();
                        if (((String) map.get("code")).equals("1")) {
                            beans =com.alibaba.fastjson.JSON.parseArray((String) map.get("list"),CollectionBean.class);
                        }
                        list =com.alibaba.fastjson.JSON.parseArray((String) map.get("tuijian"),CollectionItemBean.class);
                        adapter.refresh(beans,list);
                        LoadingUtil.setLoading(getActivity(),false);
                    }
                });
    }

    @Override
    protected void lazyLoad() {
        // isShow only becomes true in onCreateView, so recyclerView and adapter exist before any
        // fetch.
        if (isShow&&isVisible){
            LoadingUtil.setLoading(getActivity(),true);
            initData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View v=inflater.inflate(R.layout.fragment_collect,container,false);
        ButterKnife.bind(this,v);
        isShow = true;
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(manager);
        uid = ((MyGameActivity)getActivity()).getUid();
        adapter =new CollectionAdapter(getActivity(),beans,list,"zuji",uid);
        recyclerView.setAdapter(adapter);
        lazyLoad();
        return v;
    }
    /**
     * Counts only up to one, marking whether the first onResume has already happened.
     */
    private int resumeCount =0;

    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows onCreateView, whose lazyLoad already covers the initial fetch,
        // and every later resume refetches. Example: on create and show the count goes from 0 to 1
        // with no fetch here. On leaving and returning the count is 1, so initData runs.
        if (resumeCount ==0){
            resumeCount++;
        }else {
            initData();
        }
    }
}
