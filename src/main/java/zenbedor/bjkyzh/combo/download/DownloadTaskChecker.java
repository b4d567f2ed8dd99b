/*
 * Reports whether any task restored from OkDownload's stored records carries the given tag. It
 * scans the whole list and needs a non-null title whenever a record exists.
 */
package zenbedor.bjkyzh.combo.download;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import java.util.List;

public class DownloadTaskChecker {
	//查找当前的下载列表中是否有tag相同的任务
	public boolean hasTaskNamed(String title) {
		List<DownloadTask> list= OkDownload.restore(DownloadManager.getInstance().getAll());
		if (!list.isEmpty()) {
			boolean isContains = false;
			for (int i = 0; i < list.size(); i++) {
				isContains |= title.equals(list.get(i).progress.tag);
			}
			return isContains;
		}else {
			return false;
		}
		
	}

}
