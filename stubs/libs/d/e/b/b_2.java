package d.e.b;

import android.os.Environment;

import d.e.a.m.e_2;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for OkServer's OkDownload (jeasonlzy; the obfuscated com.lzy.okserver.OkDownload), which no registry
 * serves: the download tasks by tag, in memory. Files go to the external storage's "download" folder.
 */
public class b_2 {
    private static final b_2 INSTANCE = new b_2();
    private final Map<String, d.e.b.f.b_2> tasks = new LinkedHashMap<>();

    /** getInstance() */
    public static b_2 g() {
        return INSTANCE;
    }

    /** getTask(tag): the task, or null. */
    public synchronized d.e.b.f.b_2 a(String tag) {
        return tasks.get(tag);
    }

    /** request(tag, request): the task of that tag, made from the request if there is none yet. */
    public static d.e.b.f.b_2 a(String tag, d.e.a.n.b_2 request) {
        synchronized (INSTANCE) {
            d.e.b.f.b_2 task = INSTANCE.tasks.get(tag);
            if (task == null) {
                e_2 progress = new e_2();
                progress.c = tag;
                progress.url = request.getUrl();
                progress.request = request;
                progress.folder = new File(Environment.getExternalStorageDirectory(), "download").getPath();
                task = new d.e.b.f.b_2(progress);
                INSTANCE.tasks.put(tag, task);
            }
            return task;
        }
    }

    /** restore(progressList): a task for each Progress, reusing the task its tag already has. */
    public static List<d.e.b.f.b_2> a(List<e_2> progressList) {
        List<d.e.b.f.b_2> result = new ArrayList<>();
        synchronized (INSTANCE) {
            for (e_2 progress : progressList) {
                d.e.b.f.b_2 task = INSTANCE.tasks.get(progress.c);
                if (task == null) {
                    if (progress.request == null) {
                        progress.request = new d.e.a.n.b_2(progress.url);
                    }
                    task = new d.e.b.f.b_2(progress);
                    INSTANCE.tasks.put(progress.c, task);
                }
                result.add(task);
            }
        }
        return result;
    }
}
