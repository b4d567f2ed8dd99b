package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.c.d_2;

/**
 * Stand-in for Umeng Share's UMShareListener, which no registry serves. Callers override either the SHARE_MEDIA
 * methods or those taking its short-named twin d_2; ShareAction calls the SHARE_MEDIA ones, which pass on to the
 * d_2 ones unless overridden.
 */
public interface UMShareListener {
    default void onStart(SHARE_MEDIA platform) {
        onStart(d_2.of(platform));
    }

    default void onResult(SHARE_MEDIA platform) {
        onResult(d_2.of(platform));
    }

    default void onError(SHARE_MEDIA platform, Throwable t) {
        onError(d_2.of(platform), t);
    }

    default void onCancel(SHARE_MEDIA platform) {
        onCancel(d_2.of(platform));
    }

    default void onStart(d_2 platform) {
    }

    default void onResult(d_2 platform) {
    }

    default void onError(d_2 platform, Throwable t) {
    }

    default void onCancel(d_2 platform) {
    }
}
