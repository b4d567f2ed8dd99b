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
    private final Map<String, e_2> entries = new LinkedHashMap<>();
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
    public List<e_2> queryAll() {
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
    public void download(e_2 entry) {
        e_2 known = entries.get(entry.c);
        if (known == null) {
            known = entry;
            entries.put(entry.c, entry);
        }
        if (known.i_3 == e_2.a.DOWNLOADING || known.i_3 == e_2.a.等待中) {
            return;
        }
        boolean resume = known.i_3 == e_2.a.继续 || known.i_3 == e_2.a.重试;
        if (!resume) {
            known.g = 0;
        }
        known.i_3 = e_2.a.等待中;
        Job job = new Job(known, fileOf(known), resume);
        jobs.put(known.c, job);
        changed(known);
        pool.execute(() -> download(job));
    }

    /** Stops the entry while it waits or runs. */
    public void pause(e_2 entry) {
        e_2 known = entries.get(entry.c);
        if (known == null || (known.i_3 != e_2.a.DOWNLOADING && known.i_3 != e_2.a.等待中)) {
            return;
        }
        stop(known.c);
        known.i_3 = e_2.a.继续;
        changed(known);
    }

    /**
     * Stops the entry, drops it from the downloader and deletes its file. The entry is left
     * CANCELLED; the watchers are not told, since the caller drops or replaces it itself.
     */
    public void deleteById(String id) {
        e_2 known = entries.remove(id);
        stop(id);
        if (known != null) {
            known.i_3 = e_2.a.CANCELLED;
            File file = fileOf(known);
            if (file.exists() && !file.delete()) {
                file.deleteOnExit();
            }
        }
    }

    private static File fileOf(e_2 entry) {
        return new File(new File(Environment.getExternalStorageDirectory(), "download/zenbedor"), entry.d);
    }

    private void stop(String id) {
        Job job = jobs.remove(id);
        if (job != null) {
            job.stop();
        }
    }

    /** Tells the watchers later, on the main thread, after the caller's code has run. */
    private void changed(e_2 entry) {
        main.post(() -> tell(entry));
    }

    private void tell(e_2 entry) {
        for (DataUpdatedWatcher watcher : new ArrayList<>(watchers)) {
            watcher.notifyUpdate(entry);
        }
    }

    /** Runs on a pool thread. */
    private void download(Job job) {
        if (job.stopped()) {
            return;
        }
        e_2 entry = job.entry;
        onMain(job, () -> {
            entry.i_3 = e_2.a.DOWNLOADING;
            tell(entry);
        });
        try {
            long size = job.run(client, new Request.Builder().url(entry.url), (done, total) -> onMain(job, () -> {
                entry.g = done;
                entry.h = Math.max(total, 0);
                tell(entry);
            }));
            if (size >= 0) {
                finish(job, size);
            }
        } catch (IOException | RuntimeException e) {
            onMain(job, () -> {
                jobs.remove(entry.c);
                entry.i_3 = e_2.a.重试;
                tell(entry);
            });
        }
    }

    private void finish(Job job, long size) {
        e_2 entry = job.entry;
        onMain(job, () -> {
            jobs.remove(entry.c);
            entry.g = size;
            entry.h = size;
            entry.i_3 = e_2.a.安装;
            tell(entry);
        });
    }

    /** Runs on the main thread if the job is still its entry's current one (not paused or deleted since). */
    private void onMain(Job job, Runnable r) {
        main.post(() -> {
            if (!job.stopped() && jobs.get(job.entry.c) == job) {
                r.run();
            }
        });
    }

    private static final class Job extends FileTransfer {
        final e_2 entry;

        Job(e_2 entry, File file, boolean resume) {
            super(file, resume);
            this.entry = entry;
        }
    }
}
