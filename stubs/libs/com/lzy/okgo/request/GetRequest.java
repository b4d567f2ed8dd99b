package com.lzy.okgo.request;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Stand-in for OkGo's GetRequest (jeasonlzy), which no registry serves: a GET with headers and query parameters,
 * turned into an okhttp3 request by the download task.
 */
public class GetRequest {
    private final String url;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, List<String>> params = new LinkedHashMap<>();

    public GetRequest(String url) {
        this.url = url;
    }

    public GetRequest headers(String key, String value) {
        headers.put(key, value);
        return this;
    }

    /** Replaces an earlier value of the key unless isReplace is false. */
    public GetRequest params(String key, String value, boolean... isReplace) {
        boolean replace = isReplace == null || isReplace.length == 0 || isReplace[0];
        List<String> values = params.get(key);
        if (values == null || replace) {
            values = new ArrayList<>();
            params.put(key, values);
        }
        values.add(value);
        return this;
    }

    public String getUrl() {
        return url;
    }

    /** The okhttp3 request for this GET (throws IllegalArgumentException for a malformed URL). */
    public Request.Builder newBuilder() {
        HttpUrl parsed = HttpUrl.get(url);
        HttpUrl.Builder u = parsed.newBuilder();
        for (Map.Entry<String, List<String>> p : params.entrySet()) {
            for (String v : p.getValue()) {
                u.addQueryParameter(p.getKey(), v);
            }
        }
        Request.Builder r = new Request.Builder().url(u.build()).get();
        for (Map.Entry<String, String> h : headers.entrySet()) {
            r.header(h.getKey(), h.getValue());
        }
        return r;
    }
}
