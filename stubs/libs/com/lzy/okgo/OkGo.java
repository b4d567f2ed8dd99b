package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;

/**
 * Stand-in for OkGo (jeasonlzy), which no registry serves: makes the GET requests that OkDownload runs.
 */
public class OkGo {
    public static GetRequest get(String url) {
        return new GetRequest(url);
    }
}
