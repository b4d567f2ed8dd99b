package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import standin.FileTransfer;

/**
 * Stand-in for OkServer's DownloadTask (jeasonlzy), which no registry serves: downloads one file over okhttp3 on a
 * background thread (at most three at a time; the others wait with status WAITING), resumes a paused or failed
 * download with a Range request, and reports to its listeners on the main thread. The progress and its status are
 * only changed on the main thread.
 */
public class DownloadTask {
    private static final ExecutorService POOL = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "OkDownload");
        t.setDaemon(true);
        return t;
    });
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public final Progress progress;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    private Job job;

    public DownloadTask(Progress progress) {
        this.progress = progress;
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    public DownloadTask extra1(Serializable extra) {
        progress.extra1 = extra;
        return this;
    }

    /** Keeps the progress in DownloadManager. */
    public DownloadTask save() {
        DownloadManager.getInstance().save(progress);
        return this;
    }

    /** Replaces the listener registered with the same tag. */
    public DownloadTask register(DownloadListener listener) {
        listeners.put(listener.tag, listener);
        return this;
    }

    /** Starts, or resumes after a pause or an error. Does nothing while waiting or loading. */
    public void start() {
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
            return;
        }
        File file = new File(progress.folder,
                progress.fileName != null ? progress.fileName : nameFromUrl(progress.url));
        progress.filePath = file.getPath();
        if (progress.status == Progress.FINISH && file.exists()) {
            report(() -> finished(file));
            return;
        }
        boolean resume = progress.status == Progress.PAUSE || progress.status == Progress.ERROR;
        progress.status = Progress.WAITING;
        progress.exception = null;
        Job started = new Job(file, resume);
        job = started;
        report(this::progressChanged);
        POOL.execute(() -> download(started));
    }

    /** Stops a waiting or running download; start() resumes it. */
    public void pause() {
        if (progress.status != Progress.WAITING && progress.status != Progress.LOADING) {
            return;
        }
        if (job != null) {
            job.stop();
            job = null;
        }
        progress.status = Progress.PAUSE;
        report(this::progressChanged);
    }

    private static String nameFromUrl(String url) {
        String path = url == null ? "" : url.replaceAll("[?#].*$", "");
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.isEmpty() ? "download" : name;
    }

    /** Runs on a pool thread. */
    private void download(Job job) {
        if (job.stopped()) {
            return;
        }
        onMain(job, () -> {
            progress.status = Progress.LOADING;
            for (DownloadListener l : snapshot()) {
                l.onStart(progress);
            }
            progressChanged();
        });
        try {
            long size = job.run(CLIENT, progress.request.newBuilder(), (done, total) -> onMain(job, () -> {
                sizes(done, total);
                progressChanged();
            }));
            if (size >= 0) {
                onMain(job, () -> {
                    sizes(size, size);
                    finished(job.file);
                });
            }
        } catch (IOException | RuntimeException e) {
            onMain(job, () -> {
                progress.status = Progress.ERROR;
                progress.exception = e;
                progressChanged();
                for (DownloadListener l : snapshot()) {
                    l.onError(progress);
                }
            });
        }
    }

    private void sizes(long current, long total) {
        progress.currentSize = current;
        progress.totalSize = total;
        progress.fraction = total > 0 ? Math.min(1f, current / (float) total) : 0f;
    }

    private void finished(File file) {
        progress.status = Progress.FINISH;
        progress.fraction = 1f;
        job = null;
        progressChanged();
        for (DownloadListener l : snapshot()) {
            l.onFinish(file, progress);
        }
    }

    private void progressChanged() {
        for (DownloadListener l : snapshot()) {
            l.onProgress(progress);
        }
    }

    private List<DownloadListener> snapshot() {
        return new ArrayList<>(listeners.values());
    }

    /** Runs on the main thread, later: listeners hear of a change after the caller's code has run. */
    private void report(Runnable r) {
        main.post(r);
    }

    /** Runs on the main thread if the job is still this task's current one (not paused since). */
    private void onMain(Job from, Runnable r) {
        main.post(() -> {
            if (from == job && !from.stopped()) {
                r.run();
            }
        });
    }

    private static final class Job extends FileTransfer {
        Job(File file, boolean resume) {
            super(file, resume);
        }
    }
}
