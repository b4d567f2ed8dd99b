/*
 * Lists newly added games for the stored system type. It posts with type "new", pairs each game
 * with a DownloadEntry and substitutes any matching record already held by the downloader. Games,
 * entries and the downloader are then handed to a new GameAdapter. onCreateView reads the system
 * type and the downloader snapshot and triggers the first load. A watcher added in onResume and
 * removed in onDestroy keeps each download's entry current and refreshes just that row.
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

import com.alibaba.fastjson.JSON;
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

public class NewGameFragment extends Fragment {

    public static final String URL = "http://www.gameportal.example/?ct=azshouyou";

    private List<GameBean> list;
    @BindView(R.id.h5_recycler)
    RecyclerView recyclerView;
    private boolean isCreate;
    private String system;
    private SharedPreferences sp;
    private QuietDownloader downloader;//downloader对象 单例
    private GameAdapter adapter;


    /**
     * Kept aligned with list by index, which lets the watcher map an updated entry to its row.
     */
    private List<DownloadEntry> entries = new ArrayList<>();
    private List<DownloadEntry> downloaderEntries;
    private DataUpdatedWatcher watcher = new DataUpdatedWatcher() {
        @Override
        public void notifyUpdate(DownloadEntry entry) {

            // Equality on DownloadEntry decides the match. Entries for other downloads give -1 and
            // cause no refresh.
            int index = entries.indexOf(entry);
            if (index != -1) {
                // Replacing in place keeps every other row at its index, so only the one changed
                // item is redrawn.
                entries.remove(index);
                entries.add(index, entry);
                adapter.notifyItemChanged(index);
            }
        }
    };

    private void initData() {

        // Clears the shown rows before reloading. list is non-null only after a success, which
        // also assigned adapter.
        if (list != null) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
        OkHttpUtils.post().url(URL)
                .addParams("type", "new")
                .addParams("system_type", system)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Map<String, String> map = JsonUtil.toMap(response);

                if (map.get("code").equals("1")) {
                    // The response nests the games: data is itself parsed as a map, and its game
                    // value is the GameBean array.
                    Map<String, String> data = JsonUtil.toMap(map.get("data"));
                    list = JSON.parseArray(data.get("game"), GameBean.class);

                    entries.clear();
                    for (int j = 0; j < list.size(); j++) {
                        // One entry per game, from its aurl, name and icon, in the same order as
                        // list.
                        entries.add(new DownloadEntry(list.get(j).getAurl(), list.get(j).getName(), list.get(j).getIcon()));
                    }

                    //用下载器中已有的记录替换对应项
                    for (int l = 0; l < downloaderEntries.size(); l++) {
                        // For example, with five games, a stored record equal to the first game's
                        // entry gives index 0 and takes that slot.
                        int index = entries.indexOf(downloaderEntries.get(l));
                        if (index != -1) {
                            entries.remove(index);
                            entries.add(index, downloaderEntries.get(l));
                        }
                    }

                    // system is parsed as an int and defaults to "1" when the preference has no
                    // value.
                    adapter = new GameAdapter(getActivity(), list, Integer.parseInt(system),
                            entries, downloader);
                    recyclerView.setAdapter(adapter);
                } else {
                    Toast.makeText(getContext(), "未查询到游戏", Toast.LENGTH_SHORT).show();
                    // With a non-"1" code after an earlier success, this redraws the
                    // already-cleared list as empty.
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_h5, container, false);
        ButterKnife.bind(this, rootView);
        sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Read when the view is created, so later reloads keep using this value until the view is
        // created again.
        system = sp.getString("system_type_game", "1");
        downloader = QuietDownloader.getImpl();
        // Every initData call compares against this snapshot, so it must be taken before the first
        // load below.
        downloaderEntries = downloader.queryAll();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        initData();
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        downloader.removeObserver(watcher);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Adds the watcher so download updates reach this fragment; onDestroy removes it.
        downloader.addObserver(watcher);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before onCreate are skipped. Later visible hints reload using values
        // from onCreateView.
        if (isVisibleToUser && isCreate) {
            initData();
        }
    }

}
