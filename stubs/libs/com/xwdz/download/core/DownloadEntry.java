package com.xwdz.download.core;

/**
 * Stand-in for the app's fork of QuietDownloader's DownloadEntry (xwdz), which no registry serves: one download,
 * identified by its URL. Two entries with the same id are equal, whatever their state.
 */
public class DownloadEntry {
    /**
     * The status. Apart from DOWNLOADING and CANCELLED, each constant is named by the label the buttons show for
     * it (its toString()): the action a tap on the button takes, or the state.
     */
    public enum DownloadStatus {
        /** not started */
        下载,
        /** queued: more downloads are running than may run at once */
        等待中,
        DOWNLOADING("暂停"),
        /** paused */
        继续,
        /** failed */
        重试,
        /** deleted from the downloader */
        CANCELLED("已取消"),
        /** complete */
        安装;

        private final String label;

        DownloadStatus() {
            this.label = null;
        }

        DownloadStatus(String label) {
            this.label = label;
        }

        @Override
        public String toString() {
            return label != null ? label : name();
        }
    }

    public final String url;
    /** the URL */
    public final String id;
    /** also the saved file's name */
    public final String name;
    /** icon URL */
    public final String icon;
    /** bytes downloaded */
    public long currentLength;
    /** total bytes (0 while unknown) */
    public long totalLength;
    public DownloadStatus status = DownloadStatus.下载;

    public DownloadEntry(String url, String name, String icon) {
        this.url = url;
        this.id = url;
        this.name = name;
        this.icon = icon;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DownloadEntry && id != null && id.equals(((DownloadEntry) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
