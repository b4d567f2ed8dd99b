/*
 * RecyclerView row holder that binds its views with ButterKnife and keeps the row's tag and
 * OkDownload task. It turns a Progress snapshot into button text and fill for that row, and
 * DownloadViewProgressListener calls updateProgress on each callback.
 */
package zenbedor.bjkyzh.combo.download;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadTask;

import java.text.NumberFormat;

public class DownloadViewHolder extends RecyclerView.ViewHolder {
	private NumberFormat percentFormat;
	public DownloadViewHolder(View view) {
		super(view);
		ButterKnife.bind(this,view);
		percentFormat = NumberFormat.getPercentInstance();
		// With two fraction digits, 0.125 displays as 12.50%.
		percentFormat.setMinimumFractionDigits(2);
	}


	public DownloadTask task;
	public String tag;

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setTask(DownloadTask task) {
		this.task = task;
	}

	public void updateProgress(Progress progress, AnimDownloadProgressButton button) {
		// 刷新按钮显示的下载状态 (0未开始 1等待中 2下载中 3暂停 4出错 5完成)
		if (progress.status == Progress.LOADING) {
			button.setProgressText(percentFormat.format(progress.fraction), progress.fraction*100);
			// Only the LOADING branch switches the button's state.
			button.setState(AnimDownloadProgressButton.DOWNLOADING);
            // 显示下载进度状态

        } else if (progress.status == Progress.ERROR) {
        	button.setProgressText("下载出错", progress.fraction*100);

        } else if (progress.status == Progress.FINISH) {
        	button.setProgressText("安装", progress.fraction*100);

        } else if (progress.status == Progress.PAUSE) {
        	button.setProgressText("继续", progress.fraction*100);

        } else if (progress.status == Progress.WAITING) {
        	button.setProgressText("等待中", progress.fraction*100);

        } else if (progress.status == Progress.NONE) {
        	// Here NONE shows the download label, where the other listeners show continue. Any
        	// status not listed leaves the button as it was.
        	button.setProgressText("下载", progress.fraction*100);
        }
	}
	
}
