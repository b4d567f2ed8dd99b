package com.lzy.okserver.download;

import com.lzy.okgo.model.Progress;

import java.io.File;

/**
 * Stand-in for OkServer's DownloadListener (jeasonlzy), which no registry serves. A task keeps one listener per
 * tag; all calls come on the main thread.
 */
public abstract class DownloadListener {
    public Object tag;

    public DownloadListener(Object tag) {
        this.tag = tag;
    }

    public abstract void onStart(Progress progress);

    public abstract void onError(Progress progress);

    /** On every change of status or size. */
    public abstract void onProgress(Progress progress);

    /** This stand-in removes no task, so it is not called. */
    public abstract void onRemove(Progress progress);

    public abstract void onFinish(File file, Progress progress);
}
