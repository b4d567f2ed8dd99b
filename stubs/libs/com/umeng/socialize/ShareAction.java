package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for Umeng Share's ShareAction, which no registry serves. Sharing is not available in this build:
 * open() reports onStart and then onError ("not available") to the callback, for the first platform offered.
 */
public class ShareAction {
    private final Activity activity;
    private final List<SHARE_MEDIA> platforms = new ArrayList<>();
    private UMWeb media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        platforms.clear();
        platforms.addAll(Arrays.asList(list));
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void open() {
        if (callback == null) {
            return;
        }
        SHARE_MEDIA platform = platforms.isEmpty() ? null : platforms.get(0);
        callback.onStart(platform);
        callback.onError(platform, new UnsupportedOperationException("not available"));
    }
}
