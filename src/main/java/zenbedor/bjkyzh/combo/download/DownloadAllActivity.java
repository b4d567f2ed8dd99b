/*
 * Shows every download known to the QuietDownloader singleton and keeps the rows live. onCreate
 * queries all entries into a list that the adapter shares. The watcher registered in onResume
 * replaces an entry in that list whenever the downloader reports a change and refreshes just that
 * row, and onDestroy unregisters it.
 */
package zenbedor.bjkyzh.combo.download;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xwdz.download.core.DownloadEntry;
import com.xwdz.download.core.QuietDownloader;
import com.xwdz.download.notify.DataUpdatedWatcher;

import java.util.List;

import zenbedor.bjkyzh.combo.R;

public class DownloadAllActivity extends AppCompatActivity {
    @BindView(R.id.title_close)
    LinearLayout close;
    @BindView(R.id.title_tv)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<DownloadEntry> downloads;
    private DownloadAdapter adapter;
    private QuietDownloader downloader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_all);
        ButterKnife.bind(this);
        downloader = QuietDownloader.getImpl();
        // This list object is handed to the adapter and edited by the watcher, so both see the
        // same rows.
        downloads = downloader.queryAll();

        title.setText("下载管理");

        close.setOnClickListener((v) -> {
            finish();
        });


        recyclerView.setLayoutManager(new LinearLayoutManager(DownloadAllActivity.this, RecyclerView.VERTICAL, false));
        ((androidx.recyclerview.widget.SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new DownloadAdapter(this, downloader, downloads);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        downloader.removeObserver(listener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is passed to addObserver() on every resume but to removeObserver() only once, in onDestroy.
        downloader.addObserver(listener);
    }

    private DataUpdatedWatcher listener = new DataUpdatedWatcher() {
        @Override
        public void notifyUpdate(DownloadEntry task) {
            // The lookup uses indexOf, so it relies on equals of DownloadEntry. Tasks not in the list are
            // ignored.
            int position = downloads.indexOf(task);
            if (position != -1) {
                downloads.remove(position);
                // Remove-then-add at the same index swaps in the new entry, like set, so later
                // binds and taps see its current status and lengths.
                downloads.add(position, task);
                adapter.notifyItemChanged(position);
            }
        }
    };

}
