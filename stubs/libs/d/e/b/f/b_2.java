package d.e.b.f;

import android.os.Handler;
import android.os.Looper;

import d.e.a.m.e_2;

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
 * Stand-in for OkServer's DownloadTask (jeasonlzy; the obfuscated com.lzy.okserver.download.DownloadTask), which
 * no registry serves: downloads one file over okhttp3 on a background thread (at most three at a time; the others
 * wait with status WAITING), resumes a paused or failed download with a Range request, and reports to its
 * listeners on the main thread. The progress and its status are only changed on the main thread.
 */
public class b_2 {
    private static final ExecutorService POOL = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "OkDownload");
        t.setDaemon(true);
        return t;
    });
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** progress */
    public final e_2 c;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<Object, a> listeners = new LinkedHashMap<>();
    private Job job;

    public b_2(e_2 progress) {
        this.c = progress;
    }

    /** fileName(name) */
    public b_2 a(String fileName) {
        c.fileName = fileName;
        return this;
    }

    /** extra1(value) */
    public b_2 a(Serializable extra) {
        c.extra1 = extra;
        return this;
    }

    /** save(): keeps the progress in DownloadManager. */
    public b_2 d() {
        d.e.a.i.g_2.k().save(c);
        return this;
    }

    /** register(listener): replaces the listener registered with the same tag. */
    public b_2 a(a listener) {
        listeners.put(listener.a, listener);
        return this;
    }

    /** start(): starts, or resumes after a pause or an error. Does nothing while waiting or loading. */
    public void e() {
        if (c.p == e_2.WAITING || c.p == e_2.LOADING) {
            return;
        }
        File file = new File(c.folder, c.fileName != null ? c.fileName : nameFromUrl(c.url));
        c.f = file.getPath();
        if (c.p == e_2.FINISH && file.exists()) {
            report(() -> finished(file));
            return;
        }
        boolean resume = c.p == e_2.PAUSE || c.p == e_2.ERROR;
        c.p = e_2.WAITING;
        c.exception = null;
        Job started = new Job(file, resume);
        job = started;
        report(this::progressChanged);
        POOL.execute(() -> download(started));
    }

    /** pause(): stops a waiting or running download; start() resumes it. */
    public void a() {
        if (c.p != e_2.WAITING && c.p != e_2.LOADING) {
            return;
        }
        if (job != null) {
            job.stop();
            job = null;
        }
        c.p = e_2.PAUSE;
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
            c.p = e_2.LOADING;
            for (a l : snapshot()) {
                l.a(c);
            }
            progressChanged();
        });
        try {
            long size = job.run(CLIENT, c.request.newBuilder(), (done, total) -> onMain(job, () -> {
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
                c.p = e_2.ERROR;
                c.exception = e;
                progressChanged();
                for (a l : snapshot()) {
                    l.b(c);
                }
            });
        }
    }

    private void sizes(long current, long total) {
        c.currentSize = current;
        c.totalSize = total;
        c.h = total > 0 ? Math.min(1f, current / (float) total) : 0f;
    }

    private void finished(File file) {
        c.p = e_2.FINISH;
        c.h = 1f;
        job = null;
        progressChanged();
        for (a l : snapshot()) {
            l.a(file, c);
        }
    }

    private void progressChanged() {
        for (a l : snapshot()) {
            l.c(c);
        }
    }

    private List<a> snapshot() {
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
