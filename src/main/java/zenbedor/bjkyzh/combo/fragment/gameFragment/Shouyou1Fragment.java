/*
 * Shows the games of one category, given by `sid`, with per-game download state. The list loads
 * when LazyFragment calls lazyLoad, and again each time the fragment becomes visible after
 * onCreate. initSort posts the category id and builds `tuijianEntry` parallel to `list`, swapping
 * in entries the downloader already tracks. `watcher` then keeps those entries current while the
 * downloader is observed between onResume and onDestroy.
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

import com.xwdz.download.core.DownloadEntry;
import com.xwdz.download.core.QuietDownloader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import com.xwdz.download.notify.DataUpdatedWatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.fragment.frgmentModel.LazyFragment;
import zenbedor.bjkyzh.combo.home.adapters.ShouyouAdapter;
import zenbedor.bjkyzh.combo.home.beans.GameBean;
import zenbedor.bjkyzh.combo.util.JsonUtil;

/**
 * 按分类 id 加载的游戏列表
 */
@SuppressLint("ValidFragment")
public class Shouyou1Fragment extends LazyFragment {
    /**
     * Category endpoint; initSort adds `sid` and a fixed system_type of "1".
     */
    public static final String URL = "http://www.gamehub.example/?ct=azfenlei&ac=game";
    List<DownloadEntry> downloaderEntries;
    /**
     * Becomes true in onCreate; setUserVisibleHint reloads only after that.
     */
    protected boolean isCreate = false;
    ShouyouAdapter adapter;
    @BindView(R.id.shouyou_recycler)
    RecyclerView recyclerView;
    private List<GameBean> list;
    private int type;
    private QuietDownloader downloader;
    private int sid;
    /**
     * Index-aligned with `list`: position i is the download entry for game i, which the adapter
     * and `watcher` rely on.
     */
    private List<DownloadEntry> tuijianEntry = new ArrayList<>();

    /** For the system, which recreates the fragment with the arguments it was given. */
    public Shouyou1Fragment() {
    }

    /**
     * Stores `sid` in the arguments as well as the field, so onCreate can restore it when the
     * system recreates the fragment through the no-argument constructor.
     */
    public Shouyou1Fragment(int sid) {
        this.sid = sid;
        Bundle arguments = new Bundle();
        arguments.putInt("sid", sid);
        setArguments(arguments);
    }

    /**
     * Unlike the recommended list, this response holds "game" at the top level, so it is parsed
     * only once.
     */
    private void initSort() {
        OkHttpUtils.post()
                .url(URL)
                .addParams("sid", String.valueOf(sid))
                .addParams("system_type", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Map map = JsonUtil.toMap(response);
                        // Only code "1" fills the list; any other code shows a "no games" toast
                        // and leaves the current adapter as it is.
                        if (((String) map.get("code")).equals("1")) {
                            list = com.alibaba.fastjson.JSON.parseArray((String) map.get("game"), GameBean.class);
                            tuijianEntry.clear();
                            for (int i = 0; i < list.size(); i++) {
                                tuijianEntry.add(new DownloadEntry(list.get(i).getAurl(), list.get(i).getName(), list.get(i).getIcon()));
                            }
                            // Entries the downloader already tracks are matched by
                            // DownloadEntry.equals and replace the fresh entry at the same index,
                            // so existing progress is shown.
                            for (int j = 0; j < downloaderEntries.size(); j++) {
                                int index = tuijianEntry.indexOf(downloaderEntries.get(j));
                                if (index != -1) {
                                    tuijianEntry.remove(index);
                                    tuijianEntry.add(index, downloaderEntries.get(j));
                                }
                            }
                            // A new adapter is built on every load, using the item layout and a
                            // fixed type of 1.
                            adapter = new ShouyouAdapter(getActivity(), R.layout.home_shouyou_game_item, list, 1, tuijianEntry, downloader);
                            recyclerView.setAdapter(adapter);
                        } else {
                            Toast.makeText(getActivity(), "未查询到游戏", Toast.LENGTH_SHORT).show();

                        }
                    }
                });
    }

    /**
     * The hook LazyFragment calls to start loading; it delegates to initSort.
     */
    @Override
    protected void lazyLoad() {
        initSort();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads `sid` back from the arguments, which both constructors rely on being present.
        sid = getArguments().getInt("sid");
        isCreate = true;

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_shouyou, container, false);
        ButterKnife.bind(this, view);
        downloader = QuietDownloader.getImpl();
        downloaderEntries = downloader.queryAll();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        // Stops rows from flashing when `watcher` calls notifyItemChanged for each progress
        // update.
        animator.setSupportsChangeAnimations(false);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with addObserver in onResume, so the destroyed fragment stops receiving download
        // updates.
        downloader.removeObserver(watcher);
    }

    @Override
    public void onResume() {
        super.onResume();
        downloader.addObserver(watcher);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes that come before onCreate are ignored, because `isCreate` is still
        // false.
        if (isVisibleToUser && isCreate) {
            initSort();
        }
    }
    private DataUpdatedWatcher watcher = new DataUpdatedWatcher() {
        @Override
        public void notifyUpdate(DownloadEntry entry) {
            // Only entries already in the list react; the replacement keeps its index, so only
            // that row is redrawn.
            int index = tuijianEntry.indexOf(entry);
            if (index != -1) {
                tuijianEntry.remove(index);
                tuijianEntry.add(index, entry);
                adapter.notifyItemChanged(index);
            }
        }
    };
}
