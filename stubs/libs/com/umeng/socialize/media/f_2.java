package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for Umeng Share's UMImage under the short name some callers use.
 */
public class f_2 extends UMImage {
    public f_2(Context context, String url) {
        super(context, url);
    }
}
