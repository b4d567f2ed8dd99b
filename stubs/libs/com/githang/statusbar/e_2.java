package com.githang.statusbar;

import android.app.Activity;

/**
 * Stand-in for StatusBarCompat under the short name some callers use.
 */
public class e_2 {
    public static void a(Activity activity, int color) {
        StatusBarCompat.setStatusBarColor(activity, color);
    }
}
