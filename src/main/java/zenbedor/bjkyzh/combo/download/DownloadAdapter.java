/*
 * Lists download entries in a RecyclerView, one row per DownloadEntry, in a list the caller owns
 * and keeps updating. Each bind draws the icon, name, megabyte counts and percentage, and wires
 * the row's button to pause, install or resume the task through QuietDownloader. Removal pauses
 * the task, then polls until it has left the DOWNLOADING state before deleting it from the
 * downloader and from the shared list, keeping a loading indicator up in between.
 */
package zenbedor.bjkyzh.combo.download;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.xwdz.download.core.DownloadEntry;
import com.xwdz.download.core.QuietDownloader;

import java.util.List;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.util.ApkInstaller;
import zenbedor.bjkyzh.combo.util.LoadingUtil;

public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.ViewHolder> {
    private Activity activity;
    /**
     * Shared by reference with the activity, which swaps in updated entries; removals here shrink
     * that same list.
     */
    private List<DownloadEntry> downloads;
    private QuietDownloader downloader;
    private SharedPreferences prefs;

    public DownloadAdapter(Activity activity, QuietDownloader downloader, List<DownloadEntry> downloads) {
        this.activity = activity;
        this.downloads = downloads;
        this.downloader = downloader;
    }

    @Override
    public DownloadAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_download_manager, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(DownloadAdapter.ViewHolder holder, int position) {
        Glide.with(activity).load(downloads.get(position).icon).into(holder.icon);
        holder.name.setText(downloads.get(position).name);
        // Integer division truncates to decimal megabytes: with integer lengths, 2,500,000 of
        // 10,000,000 bytes shows 2/10M.
        holder.downloadSize.setText(downloads.get(position).currentLength / 1000 / 1000 + "/" + downloads.get(position).totalLength / 1000 / 1000 + "M");
        holder.netSpeed.setText(String.format("%.2f", downloads.get(position).currentLength * 1.f / downloads.get(position).totalLength * 100) + "%");
        // The same ratio cast to int truncates, so 25.9% draws progress 25.
        holder.pbProgress.setProgress((int) (downloads.get(position).currentLength * 1.f / downloads.get(position).totalLength * 100));
        // Only DOWNLOADING gets a fixed label; every other status shows its own toString.
        switch (downloads.get(position).status) {
            case DOWNLOADING:
                holder.download.setText("暂停");
                break;
            default:
                holder.download.setText(downloads.get(position).status.toString());
                break;
        }
        // The row's task, taken at bind time: a tap before the rows are rebound still acts on it.
        DownloadEntry task = downloads.get(position);
        // Status is read at tap time, not bind time, so the action follows the latest state of the
        // captured task. CANCELLED taps do nothing, and any state not matched earlier starts the
        // download again.
        holder.download.setOnClickListener(view -> {
            if (task.status == DownloadEntry.DownloadStatus.DOWNLOADING) {
                downloader.pause(task);
            } else if (task.status == DownloadEntry.DownloadStatus.安装) {
                // Once the install step completes, the record and its row are dropped so the
                // finished task leaves the list.
                ApkInstaller.install(activity, task.name, () -> {
                    downloader.deleteById(task.id);
                    downloads.remove(task);
                    notifyDataSetChanged();
                });
            } else if (task.status != DownloadEntry.DownloadStatus.CANCELLED) {
                downloader.download(task);
            }
        });
        holder.remove.setOnClickListener(view -> {
            // The indicator stays on until removeDownload finally deletes the task, which may take
            // several retries.
            LoadingUtil.setLoading(activity, true);
                downloader.pause(task);
                removeDownload(task);
        });
    }
    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return downloads == null ? 0 : downloads.size();
    }

    private void removeDownload(DownloadEntry task) {
        // The task is deleted only after its status has left DOWNLOADING. Each retry runs 200 ms
        // later on the looper of the calling thread, here the UI thread.
        if (task.status != DownloadEntry.DownloadStatus.DOWNLOADING) {
            downloader.deleteById(task.id);
            downloads.remove(task);
            notifyDataSetChanged();
            LoadingUtil.setLoading(activity, false);
        } else {
            // still downloading: pause again and retry shortly
            downloader.pause(task);
            new Handler().postDelayed(() -> removeDownload(task), 200);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.remove)
        ImageView remove;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.downloadSize)
        TextView downloadSize;
        @BindView(R.id.netSpeed)
        TextView netSpeed;
        @BindView(R.id.pbProgress)
        ProgressBar pbProgress;
        @BindView(R.id.start)
        Button download;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
