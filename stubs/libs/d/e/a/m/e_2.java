package d.e.a.m;

import java.io.Serializable;

/**
 * Stand-in for OkGo's Progress (jeasonlzy; the obfuscated com.lzy.okgo.model.Progress), which no registry serves:
 * the state of one download. The callers read tag (c), filePath (f), fraction (h) and status (p).
 */
public class e_2 implements Serializable {
    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    /** tag */
    public String c;
    /** filePath: set when the download starts */
    public String f;
    /** fraction, 0-1 */
    public float h;
    /** status: NONE, WAITING, LOADING, PAUSE, ERROR or FINISH */
    public int p = NONE;

    public String url;
    public String folder;
    public String fileName;
    public long currentSize;
    /** -1 while unknown */
    public long totalSize = -1;
    public Serializable extra1;
    public Throwable exception;
    public transient d.e.a.n.b_2 request;
}
