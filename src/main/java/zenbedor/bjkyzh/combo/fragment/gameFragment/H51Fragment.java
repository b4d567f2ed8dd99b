/*
 * Shows a vertical list of games for one category id, fetched by a POST that sends sid and a fixed
 * system_type of 2. sid is carried in the fragment arguments, so onCreate can restore it after the
 * system recreates the fragment. Loading happens through lazyLoad and again each time the fragment
 * becomes visible after onCreate. Each successful response installs a new ShouyouAdapter that
 * receives 2 as its last argument.
 */
package zenbedor.bjkyzh.combo.fragment.gameFragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.fragment.frgmentModel.LazyFragment;
import zenbedor.bjkyzh.combo.home.adapters.ShouyouAdapter;
import zenbedor.bjkyzh.combo.home.beans.GameBean;
import zenbedor.bjkyzh.combo.util.JsonUtil;

public class H51Fragment extends LazyFragment {

    public static final String URL = "http://www.gameportal.example/?ct=azfenlei&ac=game";

    /**
     * Set in onCreate so that setUserVisibleHint only requests once the fragment has been created.
     */
    protected boolean isCreate = false;
    private List<GameBean> list;
    private int sid;
    @BindView(R.id.shouyou_recycler)
    RecyclerView recyclerView;
    private int type;
    /** For the system, which recreates the fragment with the arguments it was given. */
    public H51Fragment() {
    }

    /**
     * Stores sid both in the field and in the arguments bundle. Only the bundle carries over to an
     * instance built with the no-argument constructor.
     */
    public H51Fragment(int sid) {
        this.sid = sid;
        Bundle arguments = new Bundle();
        arguments.putInt("sid", sid);
        setArguments(arguments);
    }

    //初始化数据 需要传入2
    private void initSort() {
        // Each call sends a fresh request, and each successful response replaces the current
        // adapter.
        OkHttpUtils.post()
                .url(URL)
                .addParams("sid",String.valueOf(sid))
                .addParams("system_type","2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Map<String,String> map = JsonUtil.toMap(response);
                        // Only code "1" fills the list, with fastjson parsing the game value as a
                        // JSON array of GameBean. Other codes keep the current adapter and show a
                        // toast.
                        if(map.get("code").equals("1")){
                            list = JSON.parseArray(map.get("game"),GameBean.class);
                            ShouyouAdapter adpter = new ShouyouAdapter(getActivity(),
                                    R.layout.home_shouyou_game_item,list,2);

                            recyclerView.setAdapter(adpter);
                        }else {
                            Toast.makeText(getActivity(), "未查询到游戏", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    protected void lazyLoad() {
        initSort();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads sid back from the arguments, so every instance needs an arguments bundle holding
        // sid by the time onCreate runs.
        sid = getArguments().getInt("sid");
        isCreate = true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_shouyou, container, false);
        ButterKnife.bind(this, rootView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // The list needs a vertical layout manager before it can show items. Change animations are
        // also turned off so that changed items redraw without a cross-fade.
        recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility hints can arrive before onCreate, and isCreate skips those. A visible hint
        // after creation reloads the list.
        if (isVisibleToUser && isCreate) {
            initSort();
        }
    }
}
