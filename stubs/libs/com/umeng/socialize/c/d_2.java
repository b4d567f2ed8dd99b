package com.umeng.socialize.c;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for Umeng Share's SHARE_MEDIA under the short name some callers use (a separate enum with the same
 * constants, since an enum cannot be aliased).
 */
public enum d_2 {
    QQ,
    WEIXIN;

    public static d_2 of(SHARE_MEDIA platform) {
        return platform == null ? null : valueOf(platform.name());
    }

    public SHARE_MEDIA toShareMedia() {
        return SHARE_MEDIA.valueOf(name());
    }
}
