package com.lzy.okgo.model;

import com.lzy.okgo.request.GetRequest;

import java.io.Serializable;

/**
 * Stand-in for OkGo's Progress (jeasonlzy), which no registry serves: the state of one download.
 */
public class Progress implements Serializable {
    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String tag;
    /** set when the download starts */
    public String filePath;
    /** 0-1 */
    public float fraction;
    /** NONE, WAITING, LOADING, PAUSE, ERROR or FINISH */
    public int status = NONE;

    public String url;
    public String folder;
    public String fileName;
    public long currentSize;
    /** -1 while unknown */
    public long totalSize = -1;
    public Serializable extra1;
    public Throwable exception;
    public transient GetRequest request;
}
