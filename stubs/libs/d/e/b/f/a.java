package d.e.b.f;

import d.e.a.m.e_2;

import java.io.File;

/**
 * Stand-in for OkServer's DownloadListener (jeasonlzy; the obfuscated com.lzy.okserver.download.DownloadListener),
 * which no registry serves. A task keeps one listener per tag; all calls come on the main thread.
 */
public abstract class a {
    /** tag */
    public Object a;

    public a(Object tag) {
        this.a = tag;
    }

    /** onStart */
    public abstract void a(e_2 progress);

    /** onError */
    public abstract void b(e_2 progress);

    /** onProgress: on every change of status or size */
    public abstract void c(e_2 progress);

    /** onRemove (this stand-in removes no task, so it is not called) */
    public abstract void d(e_2 progress);

    /** onFinish */
    public abstract void a(File file, e_2 progress);
}
