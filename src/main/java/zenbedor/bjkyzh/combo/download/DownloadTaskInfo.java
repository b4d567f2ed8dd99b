/*
 * Serializable bundle of app name, save path, URL and notification ID carried with a download
 * task.
 */
package zenbedor.bjkyzh.combo.download;

import java.io.Serializable;
import java.util.Random;

public class DownloadTaskInfo implements Serializable {

	private static final long serialVersionUID = 2072893447591548402L;
	public String appName;
	public String savePath;
	public String url;
	public int notificationId;

	/**
	 * nextInt(100) gives an ID from 0 to 99.
	 */
	public DownloadTaskInfo() {
		//使用随机数作为ID
		notificationId = new Random().nextInt(100);
	}
}
