/*
 * Listens to download tasks under the tag "DownloadTaskListener" and acts only on success; start,
 * progress, removal and error are ignored.
 */
package zenbedor.bjkyzh.combo.download;

import java.io.File;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;
import zenbedor.bjkyzh.combo.util.AppUtils;

/** 下载任务监听器：下载完成后安装APK */
public class DownloadTaskListener extends DownloadListener {
	public DownloadTaskListener() {
		super("DownloadTaskListener");
	}

	@Override
	public void onStart(Progress progress) {
	}

	@Override
	public void onProgress(Progress progress) {
	}

	@Override
	public void onRemove(Progress progress) {
	}

	@Override
	public void onFinish(File file, Progress progress) {
		// The listener holds no context of its own, so the application-wide one from AppUtils goes
		// along with the finished file.
		PackageHelper.installApk(AppUtils.getContext(), file);
	}

	@Override
	public void onError(Progress progress) {
	}
}
