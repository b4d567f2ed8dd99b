package zenbedor.bjkyzh.combo.download;

import android.content.Context;

import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;

import d.e.a.m.e_2;
import d.e.b.f.b_2;

import java.io.File;

import zenbedor.bjkyzh.combo.util.DownloadPrerequisiteChecker;

/**
 * 封装按钮在下载中/暂停/安装等状态下显示的文字
 */
public class DownloadButtonHelper {

    // <----- 刷新按钮文字 ----->

    /** 刷新按钮文字 */
    public void refreshButton(Context context, e_2 progress, final AnimDownloadProgressButton button) {
        // 将状态显示在按钮上 (0未开始 1等待中 3暂停 4出错 5完成)
        if (progress.p == 4) {
            button.a("下载出错", progress.h*100);

        } else if (progress.p == 5) {
        	File file=new File(progress.f);
        	if (PackageHelper.isApkInstalled(context, file)) {
        		button.setCurrentText("打开");
			}else {
				button.a("安装", progress.h*100);
			}

        } else if (progress.p == 3) {
            button.a("继续", progress.h*100);

        } else if (progress.p == 1) {
            button.a("等待中", progress.h*100);

        } else if (progress.p == 0) {
            button.a("继续", progress.h*100);
        }
    }

    /** 根据任务tag刷新按钮显示 */
    public void handleDownloadClick(Context context, String tag, AnimDownloadProgressButton button) {
        // 已经存在相同tag的数据，直接刷新界面显示即可
        b_2 task = d.e.b.b_2.g().a(tag);
        if (task != null) {
            refreshButton(context, task.c, button);
            if (task.c.p == 2) {
                // 显示下载进度状态
                task.a(new DownloadProgressListener( task.c.c,  button));
            } else {
                // 显示最终状态(暂停/出错/完成)
                refreshButton(context, task.c, button);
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
		b_2 task = d.e.b.b_2.g().a(tag);

		if (task != null) {

			e_2 data = task.c;

			if (data.p == 2) {
				// 显示下载进度状态
				task.a();
                task.a(new DownloadProgressListener(task.c.c,  button));

            } else if (data.p == 5) {
				// 安装本地文件，如果已安装则启动程序
				//如果已安装应用中有该app
				File file=new File(data.f);
				if (PackageHelper.isApkInstalled(context, file)) {
					new PackageHelper().launchApp(context, task.c.f);
				}else {
					PackageHelper.installApk(context, new File(task.c.f));
				}
            } else {
				// 继续下载
				new DownloadPrerequisiteChecker().check(context);
				task.e();
				task.a(new DownloadProgressListener(task.c.c,  button));
            }
        } else {
			// 保存DownloadTaskInfo对象，在下载时将该对象传递给DownloadTask
			new DownloadPrerequisiteChecker().check(context);
			d.e.a.n.b_2 request = (d.e.a.n.b_2) ((d.e.a.n.b_2) d.e.a.b_2.b(tag).a("aaa", "111"))
					.a("bbb", "222", new boolean[0]);
            DownloadTaskInfo task_info = new DownloadTaskInfo();
			task_info.url = fileUrl;
			task_info.appName = filePath;

			d.e.b.b_2.a(tag, request).a(filePath).a(task_info).d().a(new DownloadTaskListener()).a(new DownloadProgressListener(tag, button)).e();

		}
    }
}
