/*
 * Loads the recommended game list and shows it with per-game download state. initData posts to URL
 * and builds `entries` as a list parallel to `list`, one DownloadEntry per game. It then swaps in
 * any entry the downloader already tracks, so existing progress shows. When the downloader reports
 * an update, `watcher` replaces the matching entry and redraws that row. onCreateView must run
 * first, because the response handler reads `system`, `downloader` and `downloaderEntries`, which
 * it sets.
 */
package zenbedor.bjkyzh.combo.fragment.gameFragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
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
import zenbedor.bjkyzh.combo.adapter.GameAdapter;
import zenbedor.bjkyzh.combo.home.beans.GameBean;
import zenbedor.bjkyzh.combo.util.JsonUtil;

public class RecomFragment extends Fragment {
    /**
     * Endpoint for the recommended list; initData adds type=recom and the saved system type as
     * POST parameters.
     */
    public static final String URL = "http://www.gamehub.example/?ct=azshouyou";
    @BindView(R.id.h5_recycler)
    RecyclerView recyclerView;
    /**
     * Kept index-aligned with `list`: position i holds the download entry for game i, which both
     * the adapter and `watcher` rely on.
     */
    private List<DownloadEntry> entries = new ArrayList<>();
    private List<GameBean> list;
    private GameAdapter adapter;
    private String system;
    private QuietDownloader downloader;
    /**
     * Snapshot of the downloader's entries, taken once in onCreateView; later reloads reuse this
     * same snapshot.
     */
    private List<DownloadEntry> downloaderEntries;
    /**
     * Set in onCreate so that setUserVisibleHint, which can be called before creation, only
     * reloads once the fragment exists.
     */
    private boolean isCreate;
    private SharedPreferences sp;

    /**
     * Empties the current list and redraws before the request, so stale rows are not shown while
     * the new answer is pending.
     */
    private void initData() {
        if (list != null) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
        OkHttpUtils
                .post()
                .url(URL)
                .addParams("type", "recom")
                .addParams("system_type", system)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                        Map map = JsonUtil.toMap(response);
                        // A code of "1" means success; any other code shows a "no games" toast and
                        // redraws whatever adapter already exists.
                        if (((String) map.get("code")).equals("1")) {
                            // The game array sits inside a nested JSON string under "data", so it
                            // is parsed a second time.
                            Map data = JsonUtil.toMap((String) map.get("data"));
                            list = com.alibaba.fastjson.JSON.parseArray((String) data.get("game"), GameBean.class);
                            entries.clear();
                            for (int i = 0; i <list.size(); i++) {
                                entries.add(new DownloadEntry(list.get(i).getAurl(), list.get(i).getName(), list.get(i).getIcon()));
                            }
                            // Matching uses DownloadEntry.equals, and a match replaces the fresh
                            // entry in place. For example, if the downloader holds an entry equal
                            // to the third game's, index 2 then holds the downloader's object,
                            // which carries its saved status.
                            for(int j=0;j<downloaderEntries.size();j++){
                                int index=entries.indexOf(downloaderEntries.get(j));
                                if(index!=-1){
                                    entries.remove(index);
                                    entries.add(index,downloaderEntries.get(j));
                                }
                            }
                            // A new adapter is built on each load. `system` must be a numeric
                            // string here, or parseInt throws.
                            adapter = new GameAdapter(getActivity(), list, Integer.parseInt(system), entries, downloader);
                            recyclerView.setAdapter(adapter);
                        } else {
                            Toast.makeText(getContext(), "未查询到游戏", Toast.LENGTH_SHORT).show();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreate = true;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_h5, container, false);
        ButterKnife.bind(this, view);
        sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // The stored system type defaults to "1" when it is unset; it is sent as system_type and
        // also given to the adapter.
        system = sp.getString("system_type_game", "1");
        downloader = QuietDownloader.getImpl();
        downloaderEntries = downloader.queryAll();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        // Turning off change animations stops rows from flashing when `watcher` calls
        // notifyItemChanged for each progress update.
        animator.setSupportsChangeAnimations(false);
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with addObserver in onResume, so the downloader stops calling into this fragment
        // once it is destroyed.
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
        if (isVisibleToUser && isCreate) {
            initData();
        }
    }
    private DataUpdatedWatcher watcher = new DataUpdatedWatcher() {
        @Override
        public void notifyUpdate(DownloadEntry entry) {
            // Looked up by equals, so only games in the current list react. The entry is replaced
            // at the same index to keep it aligned with `list`.
            int index = entries.indexOf(entry);
            if (index != -1) {
                entries.remove(index);
                entries.add(index, entry);
                adapter.notifyItemChanged(index);
            }
        }
    };
}
