/*
 * Shows an OkDownload task's state on an AnimDownloadProgressButton and acts on button taps. Both
 * public methods look up the task by tag. handleDownloadClick only redraws the button.
 * handleDownloadClickWithInfo pauses, installs, opens, resumes or creates the task. After that,
 * live progress comes from the DownloadProgressListener registered on the task, so refreshButton
 * only paints a snapshot and has no LOADING branch.
 */
package zenbedor.bjkyzh.combo.download;

import android.content.Context;

import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;

import zenbedor.bjkyzh.combo.util.DownloadPrerequisiteChecker;

/**
 * 封装按钮在下载中/暂停/安装等状态下显示的文字
 */
public class DownloadButtonHelper {

    // <----- 刷新按钮文字 ----->

    /** 刷新按钮文字 */
    public void refreshButton(Context context, Progress progress, final AnimDownloadProgressButton button) {
        // 将状态显示在按钮上 (0未开始 1等待中 3暂停 4出错 5完成)
        if (progress.status == Progress.ERROR) {
            // The second argument is a percent, so a fraction of 0.42 fills the bar to 42.
            button.setProgressText("下载出错", progress.fraction*100);

        } else if (progress.status == Progress.FINISH) {
        	File file=new File(progress.filePath);
        	// If the finished file's package is already on the device, the button shows the open
        	// label with no progress value; otherwise it offers install.
        	if (PackageHelper.isApkInstalled(context, file)) {
        		button.setCurrentText("打开");
			}else {
				button.setProgressText("安装", progress.fraction*100);
			}

        } else if (progress.status == Progress.PAUSE) {
            button.setProgressText("继续", progress.fraction*100);

        } else if (progress.status == Progress.WAITING) {
            button.setProgressText("等待中", progress.fraction*100);

        } else if (progress.status == Progress.NONE) {
            button.setProgressText("继续", progress.fraction*100);
        }
    }

    /** 根据任务tag刷新按钮显示 */
    public void handleDownloadClick(Context context, String tag, AnimDownloadProgressButton button) {
        // 已经存在相同tag的数据，直接刷新界面显示即可
        DownloadTask task = OkDownload.getInstance().getTask(tag);
        // With no task for this tag the button shows the plain download label. With a task, only a
        // LOADING one gets a listener so later progress keeps moving the bar.
        if (task != null) {
            refreshButton(context, task.progress, button);
            if (task.progress.status == Progress.LOADING) {
                // 显示下载进度状态
                task.register(new DownloadProgressListener( task.progress.tag,  button));
            } else {
                // 显示最终状态(暂停/出错/完成)
                refreshButton(context, task.progress, button);
            }
        }else {
        	button.setCurrentText("下载");
		}

    }

    /** 根据任务状态暂停、安装、打开或开始下载 */
    public void handleDownloadClickWithInfo(Context context,
                                            String tag,
                                            String filePath,
                                            String fileUrl,
                                            AnimDownloadProgressButton button) {

		// 已经存在相同tag的数据，直接刷新界面显示即可
		DownloadTask task = OkDownload.getInstance().getTask(tag);

		if (task != null) {

			Progress data = task.progress;

			// A tap pauses a running task, and the listener then paints the paused state.
			if (data.status == Progress.LOADING) {
				// 显示下载进度状态
				task.pause();
                task.register(new DownloadProgressListener(task.progress.tag,  button));

            } else if (data.status == Progress.FINISH) {
				// 安装本地文件，如果已安装则启动程序
				//如果已安装应用中有该app
				File file=new File(data.filePath);
				if (PackageHelper.isApkInstalled(context, file)) {
					new PackageHelper().launchApp(context, task.progress.filePath);
				}else {
					PackageHelper.installApk(context, new File(task.progress.filePath));
				}
            } else {
				// 继续下载
				new DownloadPrerequisiteChecker().check(context);
				// Every other status, such as NONE, WAITING, PAUSE or ERROR, resumes the same task
				// after the prerequisite check.
				task.start();
				task.register(new DownloadProgressListener(task.progress.tag,  button));
            }
        } else {
			// 保存DownloadTaskInfo对象，在下载时将该对象传递给DownloadTask
			new DownloadPrerequisiteChecker().check(context);
			// The tag doubles as the request URL, so callers pass the download address as the tag.
			GetRequest request = OkGo.get(tag).headers("aaa", "111")
					.params("bbb", "222");
            // task_info is attached as extra1, so the URL and name stay with the task.
            DownloadTaskInfo task_info = new DownloadTaskInfo();
			task_info.url = fileUrl;
			task_info.appName = filePath;

			// save() records the task before start(), and both listeners are registered first so
			// the first progress callbacks reach them.
			OkDownload.request(tag, request).fileName(filePath).extra1(task_info).save().register(new DownloadTaskListener()).register(new DownloadProgressListener(tag, button)).start();

		}
    }
}
