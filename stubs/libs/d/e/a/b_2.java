package d.e.a;

/**
 * Stand-in for OkGo (jeasonlzy; the obfuscated com.lzy.okgo.OkGo), which no registry serves: makes the GET
 * requests that OkDownload runs.
 */
public class b_2 {
    /** get(url). */
    public static d.e.a.n.b_2 b(String url) {
        return new d.e.a.n.b_2(url);
    }
}
