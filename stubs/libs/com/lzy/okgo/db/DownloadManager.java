package com.lzy.okgo.db;

import com.lzy.okgo.model.Progress;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for OkGo's DownloadManager (jeasonlzy), which no registry serves: keeps the saved downloads' Progress,
 * in memory only (by tag).
 */
public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();
    private final Map<String, Progress> saved = new LinkedHashMap<>();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    /** Every saved Progress, oldest first. */
    public synchronized List<Progress> getAll() {
        return new ArrayList<>(saved.values());
    }

    public synchronized void save(Progress progress) {
        saved.put(progress.tag, progress);
    }
}
