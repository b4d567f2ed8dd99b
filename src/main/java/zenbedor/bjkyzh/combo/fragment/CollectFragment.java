/*
 * Shows the user's collected entries plus a recommendation list in a vertical RecyclerView, loaded
 * by one POST that sends the host activity's uid. onCreateView binds the views, reads uid from
 * MyGameActivity, builds the adapter on two empty lists, then calls lazyLoad. lazyLoad fetches
 * only once isShow and the inherited isVisible flag are both true. The response callback parses
 * both lists from the JSON map and passes them to adapter.refresh. Either callback clears the
 * loading indicator that lazyLoad turned on.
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

public class CollectFragment extends LazyFragment {
    public static final String URL = "http://www.appsite.example/?ct=azshouyou&ac=shoucang";

    @BindView(R.id.collect_recycler)
    RecyclerView recyclerView;

    /**
     * Set from MyGameActivity in onCreateView. initData posts it, so it must be read before the
     * first fetch.
     */
    private String uid;

    private CollectionAdapter adapter;

    /**
     * Stays false until onCreateView, so lazyLoad starts no fetch before recyclerView and adapter
     * are set.
     */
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
                        // Only a code of "1" replaces beans, and any other code keeps the previous
                        // list. The tuijian list is parsed whatever the code is.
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
        // Casts the host, so this fragment needs a MyGameActivity as its activity.
        uid = ((MyGameActivity)getActivity()).getUid();
        adapter =new CollectionAdapter(getActivity(),beans,list,"shoucang",uid);
        recyclerView.setAdapter(adapter);
        lazyLoad();
        return v;
    }
}
