package com.lzy.okserver;

import android.os.Environment;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for OkServer's OkDownload (jeasonlzy), which no registry serves: the download tasks by tag, in memory.
 * Files go to the external storage's "download" folder.
 */
public class OkDownload {
    private static final OkDownload INSTANCE = new OkDownload();
    private final Map<String, DownloadTask> tasks = new LinkedHashMap<>();

    public static OkDownload getInstance() {
        return INSTANCE;
    }

    /** The task, or null. */
    public synchronized DownloadTask getTask(String tag) {
        return tasks.get(tag);
    }

    /** The task of that tag, made from the request if there is none yet. */
    public static DownloadTask request(String tag, GetRequest request) {
        synchronized (INSTANCE) {
            DownloadTask task = INSTANCE.tasks.get(tag);
            if (task == null) {
                Progress progress = new Progress();
                progress.tag = tag;
                progress.url = request.getUrl();
                progress.request = request;
                progress.folder = new File(Environment.getExternalStorageDirectory(), "download").getPath();
                task = new DownloadTask(progress);
                INSTANCE.tasks.put(tag, task);
            }
            return task;
        }
    }

    /** A task for each Progress, reusing the task its tag already has. */
    public static List<DownloadTask> restore(List<Progress> progressList) {
        List<DownloadTask> result = new ArrayList<>();
        synchronized (INSTANCE) {
            for (Progress progress : progressList) {
                DownloadTask task = INSTANCE.tasks.get(progress.tag);
                if (task == null) {
                    if (progress.request == null) {
                        progress.request = new GetRequest(progress.url);
                    }
                    task = new DownloadTask(progress);
                    INSTANCE.tasks.put(progress.tag, task);
                }
                result.add(task);
            }
        }
        return result;
    }
}
