package com.xwdz.download.core;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.xwdz.download.core.DownloadEntry.DownloadStatus;
import com.xwdz.download.notify.DataUpdatedWatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import standin.FileTransfer;


/**
 * Stand-in for the app's fork of QuietDownloader (xwdz), which no registry serves: downloads entries over okhttp3
 * on background threads (at most three at a time unless set otherwise; the others wait), saving each to
 * external storage/download/zenbedor/&lt;name&gt; (where ApkInstaller looks), resumes a paused or failed one with a
 * Range request, and tells the watchers of every change on the main thread. Entries are kept in memory. Call it
 * on the main thread; entries' statuses and sizes are only changed there.
 */
public class QuietDownloader {
    private static final QuietDownloader INSTANCE = new QuietDownloader();

    private final ExecutorService pool = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "QuietDownloader");
        t.setDaemon(true);
        return t;
    });
    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, DownloadEntry> entries = new LinkedHashMap<>();
    private final Map<String, Job> jobs = new LinkedHashMap<>();
    private final List<DataUpdatedWatcher> watchers = new ArrayList<>();

    public static QuietDownloader getImpl() {
        return INSTANCE;
    }

    /** How many downloads may run at once; the others wait. */
    public void setMaxDownloadTasks(int max) {
        java.util.concurrent.ThreadPoolExecutor threads = (java.util.concurrent.ThreadPoolExecutor) pool;
        if (max > threads.getMaximumPoolSize()) {
            threads.setMaximumPoolSize(max);
            threads.setCorePoolSize(max);
        } else {
            threads.setCorePoolSize(max);
            threads.setMaximumPoolSize(max);
        }
    }

    public int getMaxDownloadTasks() {
        return ((java.util.concurrent.ThreadPoolExecutor) pool).getMaximumPoolSize();
    }

    /** A new list of the downloader's entries, oldest first; the caller may change it. */
    public List<DownloadEntry> queryAll() {
        return new ArrayList<>(entries.values());
    }

    /** Adding a watcher twice keeps one. */
    public void addObserver(DataUpdatedWatcher watcher) {
        if (!watchers.contains(watcher)) {
            watchers.add(watcher);
        }
    }

    public void removeObserver(DataUpdatedWatcher watcher) {
        watchers.remove(watcher);
    }

    /**
     * Starts the entry from zero bytes, or resumes it after a pause or an error. Does nothing while it
     * waits or runs.
     */
    public void download(DownloadEntry entry) {
        DownloadEntry known = entries.get(entry.id);
        if (known == null) {
            known = entry;
            entries.put(entry.id, entry);
        }
        if (known.status == DownloadStatus.DOWNLOADING || known.status == DownloadStatus.等待中) {
            return;
        }
        boolean resume = known.status == DownloadStatus.继续 || known.status == DownloadStatus.重试;
        if (!resume) {
            known.currentLength = 0;
        }
        known.status = DownloadStatus.等待中;
        Job job = new Job(known, fileOf(known), resume);
        jobs.put(known.id, job);
        changed(known);
        pool.execute(() -> transfer(job));
    }

    /** Stops the entry while it waits or runs. */
    public void pause(DownloadEntry entry) {
        DownloadEntry known = entries.get(entry.id);
        if (known == null || (known.status != DownloadStatus.DOWNLOADING && known.status != DownloadStatus.等待中)) {
            return;
        }
        stop(known.id);
        known.status = DownloadStatus.继续;
        changed(known);
    }

    /**
     * Stops the entry, drops it from the downloader and deletes its file. The entry is left
     * CANCELLED; the watchers are not told, since the caller drops or replaces it itself.
     */
    public void deleteById(String id) {
        DownloadEntry known = entries.remove(id);
        stop(id);
        if (known != null) {
            known.status = DownloadStatus.CANCELLED;
            File file = fileOf(known);
            if (file.exists() && !file.delete()) {
                file.deleteOnExit();
            }
        }
    }

    private static File fileOf(DownloadEntry entry) {
        return new File(new File(Environment.getExternalStorageDirectory(), "download/zenbedor"), entry.name);
    }

    private void stop(String id) {
        Job job = jobs.remove(id);
        if (job != null) {
            job.stop();
        }
    }

    /** Tells the watchers later, on the main thread, after the caller's code has run. */
    private void changed(DownloadEntry entry) {
        main.post(() -> tell(entry));
    }

    private void tell(DownloadEntry entry) {
        for (DataUpdatedWatcher watcher : new ArrayList<>(watchers)) {
            watcher.notifyUpdate(entry);
        }
    }

    /** Runs on a pool thread. */
    private void transfer(Job job) {
        if (job.stopped()) {
            return;
        }
        DownloadEntry entry = job.entry;
        onMain(job, () -> {
            entry.status = DownloadStatus.DOWNLOADING;
            tell(entry);
        });
        try {
            long size = job.run(client, new Request.Builder().url(entry.url), (done, total) -> onMain(job, () -> {
                entry.currentLength = done;
                entry.totalLength = Math.max(total, 0);
                tell(entry);
            }));
            if (size >= 0) {
                finish(job, size);
            }
        } catch (IOException | RuntimeException e) {
            onMain(job, () -> {
                jobs.remove(entry.id);
                entry.status = DownloadStatus.重试;
                tell(entry);
            });
        }
    }

    private void finish(Job job, long size) {
        DownloadEntry entry = job.entry;
        onMain(job, () -> {
            jobs.remove(entry.id);
            entry.currentLength = size;
            entry.totalLength = size;
            entry.status = DownloadStatus.安装;
            tell(entry);
        });
    }

    /** Runs on the main thread if the job is still its entry's current one (not paused or deleted since). */
    private void onMain(Job job, Runnable r) {
        main.post(() -> {
            if (!job.stopped() && jobs.get(job.entry.id) == job) {
                r.run();
            }
        });
    }

    private static final class Job extends FileTransfer {
        final DownloadEntry entry;

        Job(DownloadEntry entry, File file, boolean resume) {
            super(file, resume);
            this.entry = entry;
        }
    }
}
