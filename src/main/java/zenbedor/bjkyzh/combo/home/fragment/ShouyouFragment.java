/*
 * Shows the home page's recommended game list and ties each row to the shared QuietDownloader.
 * onCreateView binds the view, takes a snapshot of every entry the downloader holds, and calls
 * initData, which posts to the index address and parses data.list.game. For each game it builds a
 * DownloadEntry from the download address, name and icon. It then swaps in any matching snapshot
 * entry, so rows start with their known download state, and passes both lists and the downloader
 * to a new ShouyouAdapter. The watcher is added in onResume and removed in onDestroy; it keeps
 * tuijianEntry current and refreshes the changed row.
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

import com.xwdz.download.core.DownloadEntry;
import com.xwdz.download.core.QuietDownloader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import com.xwdz.download.notify.DataUpdatedWatcher;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.home.adapters.ShouyouAdapter;
import zenbedor.bjkyzh.combo.home.beans.GameBean;
import zenbedor.bjkyzh.combo.home.beans.Home;

public class ShouyouFragment extends Fragment {
    private int type;
    private int sid;
    @BindView(R.id.shouyou_recycler)
    RecyclerView recyclerView;
    private List<GameBean> list;

    /**
     * Process-wide downloader from getImpl, set in onCreateView; onResume and onDestroy use it to
     * add and remove the watcher.
     */
    private QuietDownloader downloader;
    /**
     * Snapshot taken once in onCreateView before initData is called, so it is already set when
     * onResponse reads it.
     */
    List<DownloadEntry> entry;

    private void initData() {
        OkHttpUtils.post().url("http://www.gamecenter.example/?ct=azindex").build().execute(new com.zhy.http.okhttp.callback.StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Home home = com.alibaba.fastjson.JSON.parseObject(response, Home.class);
                // An error answer has no data; without a game list there is nothing to show.
                if (home.getData() == null || home.getData().getList() == null || home.getData().getList().getGame() == null) {
                    return;
                }
                list = home.getData().getList().getGame();
                // Cleared first so a later response rebuilds the list instead of appending to it,
                // which keeps index i of tuijianEntry matching index i of list.
                tuijianEntry.clear();
                for (int i = 0; i < list.size(); i++) {
                    tuijianEntry.add(new DownloadEntry(list.get(i).getAurl(), list.get(i).getName(), list.get(i).getIcon()));
                }
                // 用下载器中已有的条目替换对应的推荐条目
                for (int i = 0; i < entry.size(); i++) {
                    // indexOf matches through DownloadEntry.equals, so that method decides which
                    // snapshot entry counts as the same game.
                    int index = tuijianEntry.indexOf(entry.get(i));
                    if (index != -1) {
                        // Removing and inserting at the same index keeps positions aligned with
                        // list; for example, a snapshot entry that matches element 3 replaces
                        // element 3 and nothing shifts.
                        tuijianEntry.remove(index);
                        tuijianEntry.add(index, entry.get(i));
                    }
                }
                // Kept in a field so the watcher can notify single rows.
                adapter = new ShouyouAdapter(getContext(), R.layout.home_shouyou_game_item, list, 1, tuijianEntry, downloader);
                recyclerView.setAdapter(adapter);
            }
        });
    }

    ShouyouAdapter adapter;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_shouyou, container, false);
        ButterKnife.bind(this, view);

        downloader = QuietDownloader.getImpl();
        entry = downloader.queryAll();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        downloader.removeObserver(watcher);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Added on resume so download updates reach the rows on screen.
        downloader.addObserver(watcher);
    }

    private List<DownloadEntry> tuijianEntry = new ArrayList<>();
    /**
     * Runs for each update the downloader reports; entries that are not in the recommended list
     * are ignored.
     */
    private DataUpdatedWatcher watcher = new DataUpdatedWatcher() {
        @Override
        public void notifyUpdate(DownloadEntry entry) {
            int index = tuijianEntry.indexOf(entry);
            if (index != -1) {
                tuijianEntry.remove(index);
                tuijianEntry.add(index, entry);
                // Only the changed row is rebound, and the index is valid for the adapter because
                // tuijianEntry and list share positions.
                adapter.notifyItemChanged(index);
            }
        }
    };

}
