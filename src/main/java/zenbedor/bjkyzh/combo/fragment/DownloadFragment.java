/*
 * Renders the downloader's entries in a vertical list and keeps each row current. The watcher
 * receives updated entries, replaces the matching element in the same list handed to the adapter,
 * and redraws only that row. Becoming visible again triggers a full adapter refresh once onCreate
 * has run.
 */
package zenbedor.bjkyzh.combo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xwdz.download.core.DownloadEntry;
import com.xwdz.download.core.QuietDownloader;

import com.xwdz.download.notify.DataUpdatedWatcher;

import java.util.List;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.download.DownloadAdapter;

/**
 * Lists the entries returned by downloader.queryAll(). The watcher is registered in onResume and removed
 * in onDestroy.
 */
public class DownloadFragment extends Fragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private DownloadAdapter adapter;
    /**
     * Guards setUserVisibleHint, which a pager can call before this fragment is created.
     */
    private boolean isCreated = false;
    private QuietDownloader downloader;
    private List<DownloadEntry> entries;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreated = true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_download, container, false);
        ButterKnife.bind(this, v);

        downloader = QuietDownloader.getImpl();
        entries = downloader.queryAll();

        adapter = new DownloadAdapter(getActivity(),downloader, entries);
        // Change animations are turned off below, so each notifyItemChanged from the watcher
        // redraws its row in place instead of cross-fading.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        ((SimpleItemAnimator) (recyclerView.getItemAnimator())).setSupportsChangeAnimations(false);

        recyclerView.setAdapter(adapter);
        return v;
    }

    private DataUpdatedWatcher watcher = new DataUpdatedWatcher() {
        @Override
        public void notifyUpdate(DownloadEntry entry) {
            // indexOf relies on DownloadEntry.equals to pair the incoming entry with the stored
            // one. Entries not in the list loaded in onCreateView are ignored.
            int index = entries.indexOf(entry);

            if (index != -1) {
                // Removing and then inserting at the same index swaps in the new object without
                // shifting any other row, so index stays valid for the notify call.
                entries.remove(index);
                entries.add(index, entry);
                adapter.notifyItemChanged(index);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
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
        if (isVisibleToUser && isCreated) adapter.notifyDataSetChanged();
    }
}
