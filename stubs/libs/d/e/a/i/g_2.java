package d.e.a.i;

import d.e.a.m.e_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for OkGo's DownloadManager (jeasonlzy; the obfuscated com.lzy.okgo.db.DownloadManager), which no
 * registry serves: keeps the saved downloads' Progress, in memory only (by tag).
 */
public class g_2 {
    private static final g_2 INSTANCE = new g_2();
    private final Map<String, e_2> saved = new LinkedHashMap<>();

    /** getInstance() */
    public static g_2 k() {
        return INSTANCE;
    }

    /** getAll(): every saved Progress, oldest first. */
    public synchronized List<e_2> h() {
        return new ArrayList<>(saved.values());
    }

    public synchronized void save(e_2 progress) {
        saved.put(progress.c, progress);
    }
}
