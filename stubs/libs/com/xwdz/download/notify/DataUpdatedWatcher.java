package com.xwdz.download.notify;

import com.xwdz.download.core.DownloadEntry;

/**
 * Stand-in for QuietDownloader's DataUpdatedWatcher (xwdz), which no registry serves: told on the main thread of
 * every change of an entry's status or size.
 */
public abstract class DataUpdatedWatcher {
    public abstract void notifyUpdate(DownloadEntry entry);
}
