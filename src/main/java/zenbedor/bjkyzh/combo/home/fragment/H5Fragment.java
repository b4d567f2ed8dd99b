/*
 * Shows the home page's h5 game list in a vertical RecyclerView. onCreateView inflates the layout,
 * binds the RecyclerView through ButterKnife, sets its layout manager and turns off change
 * animations, then calls initData. initData posts to the index address, and fastjson parses the
 * answer into Home. The games under data.h5list.game become the backing list of a new
 * ShouyouAdapter. A failed request, or an answer without that list, leaves the RecyclerView with
 * no adapter.
 */
package zenbedor.bjkyzh.combo.home.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.Call;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.home.adapters.ShouyouAdapter;
import zenbedor.bjkyzh.combo.home.beans.GameBean;
import zenbedor.bjkyzh.combo.home.beans.Home;

public class H5Fragment extends Fragment {
    public static final String URL = "http://www.gamecenter.example/?ct=azfenlei&ac=game";
    private int type;
    private int sid;
    @BindView(R.id.shouyou_recycler)
    RecyclerView recyclerView;
    /**
     * Set only on a successful response, and it is the same list object the adapter is given.
     */
    private List<GameBean> list;

    private void initData() {
        // The request is asynchronous, so the list is filled later, after onCreateView has already
        // returned the view.
        OkHttpUtils.post().url("http://www.gamecenter.example/?ct=azindex").build().execute(new com.zhy.http.okhttp.callback.StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // The raw response text is mapped onto Home, and the checks below walk data,
                // h5list and game in turn, so a missing level returns before any getter is called
                // on null.
                Home home = JSON.parseObject(response, Home.class);
                // An error answer has no data; without an h5 list there is nothing to show.
                if (home.getData() == null || home.getData().getH5list() == null || home.getData().getH5list().getGame() == null) {
                    return;
                }
                list = home.getData().getH5list().getGame();
                // A new adapter is built on every successful response and replaces any earlier
                // one.
                ShouyouAdapter adapter = new ShouyouAdapter(getActivity(), R.layout.home_shouyou_game_item, list, 2);
                recyclerView.setAdapter(adapter);
            }
        });
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_shouyou, container, false);
        // Binding must happen before recyclerView is used, because the annotated field is null
        // until then.
        ButterKnife.bind(this, view);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);

        // Change animations are turned off just below, so rows that are updated redraw in place
        // without a cross-fade; the cast works with the default animator, which is a
        // SimpleItemAnimator.
        recyclerView.setLayoutManager(manager);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Loading starts only after the layout manager is set, so the adapter can lay out rows as
        // soon as it is attached.
        initData();
        return view;
    }

}
