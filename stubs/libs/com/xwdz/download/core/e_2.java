package com.xwdz.download.core;

/**
 * Stand-in for the app's fork of QuietDownloader's DownloadEntry (xwdz), which no registry serves: one download,
 * identified by its URL. Two entries with the same id are equal, whatever their state.
 */
public class e_2 {
    /**
     * The status. Apart from DOWNLOADING and CANCELLED, each constant is named by the label the buttons show for
     * it (its toString()): the action a tap on the button takes, or the state.
     */
    public enum a {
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

        a() {
            this.label = null;
        }

        a(String label) {
            this.label = label;
        }

        @Override
        public String toString() {
            return label != null ? label : name();
        }
    }

    public final String url;
    /** id (the URL) */
    public final String c;
    /** name; also the saved file's name */
    public final String d;
    /** icon URL */
    public final String e;
    /** bytes downloaded */
    public long g;
    /** total bytes (0 while unknown) */
    public long h;
    /** status */
    public a i_3 = a.下载;

    public e_2(String url, String name, String icon) {
        this.url = url;
        this.c = url;
        this.d = name;
        this.e = icon;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof e_2 && c != null && c.equals(((e_2) o).c);
    }

    @Override
    public int hashCode() {
        return c == null ? 0 : c.hashCode();
    }
}
