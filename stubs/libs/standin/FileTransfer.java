package standin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * What the two download stand-ins (OkServer's DownloadTask and the QuietDownloader fork) share: one file fetched
 * over okhttp3 on the caller's thread, continued with a Range request when resuming, and stoppable from any thread.
 */
public class FileTransfer {
    /** How often, at most, progress is reported. */
    private static final long REPORT_EVERY_MS = 200;

    public interface Progress {
        /** Bytes in the file so far, and the whole size (-1 when the server does not tell it). */
        void update(long done, long total);
    }

    public final File file;
    private final boolean resume;
    private volatile boolean stopped;
    private volatile Call call;

    public FileTransfer(File file, boolean resume) {
        this.file = file;
        this.resume = resume;
    }

    public boolean stopped() {
        return stopped;
    }

    public void stop() {
        stopped = true;
        Call running = call;
        if (running != null) {
            running.cancel();
        }
    }

    /** Fetches the request into the file; returns the file's size when it is whole, or -1 when stopped first. */
    public long run(OkHttpClient client, Request.Builder request, Progress progress) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        long from = resume && file.exists() ? file.length() : 0;
        if (from > 0) {
            request.header("Range", "bytes=" + from + "-");
        }
        call = client.newCall(request.build());
        if (stopped) {
            return -1;
        }
        try (Response response = call.execute()) {
            if (from > 0 && response.code() == 416) { // nothing left after "from": the file is whole
                return from;
            }
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + response.request().url());
            }
            boolean append = from > 0 && response.code() == 206;
            long done = append ? from : 0;
            ResponseBody body = response.body();
            long length = body.contentLength();
            long total = length < 0 ? -1 : done + length;
            long lastReport = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    if (stopped) {
                        return -1;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= REPORT_EVERY_MS) {
                        lastReport = now;
                        progress.update(done, total);
                    }
                }
            }
            return done;
        }
    }
}
