package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng Share's SHARE_MEDIA, which no registry serves: the platforms the callers offer.
 */
public enum SHARE_MEDIA {
    QQ,
    WEIXIN
}
