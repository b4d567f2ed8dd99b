/*
 * OkDownload listener for one tag that repaints one AnimDownloadProgressButton on each progress
 * callback. The start, remove, finish and error hooks do nothing, so every visible change comes
 * through onProgress.
 */
package zenbedor.bjkyzh.combo.download;

import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;

import java.io.File;
import java.text.NumberFormat;

public class DownloadProgressListener extends DownloadListener {
	private AnimDownloadProgressButton button;
	private NumberFormat percentFormat;

	//初始化刷新回调 绑定到当前的下载监听
	public DownloadProgressListener(Object tag, AnimDownloadProgressButton button) {
		super(tag);
		this.button=button;
		percentFormat = NumberFormat.getPercentInstance();
		// With two fraction digits, a fraction of 0.4567 shows as 45.67% in most locales.
		percentFormat.setMinimumFractionDigits(2);
	}

	@Override
	public void onStart(Progress progress) {
	}

	@Override
	public void onProgress(Progress progress) {
		String message="onProgress: "+progress.fraction*100;
		// 状态: 0未开始 1等待中 2下载中 3暂停 4出错 5完成
		if (progress.status==Progress.LOADING) {
			button.setProgressText(percentFormat.format(progress.fraction), progress.fraction*100);
			// Only LOADING switches the button into its downloading state; the other branches
			// change only the text and fill.
			button.setState(AnimDownloadProgressButton.DOWNLOADING);
		}else if (progress.status==Progress.ERROR) {
			button.setProgressText("下载出错", progress.fraction*100);
		}else if (progress.status==Progress.FINISH) {
			button.setProgressText("安装", progress.fraction*100);
		}else if (progress.status==Progress.PAUSE) {
			button.setProgressText("继续", progress.fraction*100);
		}else if (progress.status==Progress.WAITING) {
			button.setProgressText("等待中", progress.fraction*100);
		}else if (progress.status==Progress.NONE) {
			button.setProgressText("继续", progress.fraction*100);
		}else {
			// Any status outside the listed ones draws a full bar with the continue label.
			button.setProgressText("继续", 100);
		}
	}


	@Override
	public void onRemove(Progress progress) {
	}


	@Override
	public void onFinish(File file, Progress progress) {
	}


	@Override
	public void onError(Progress progress) {
	}
}
