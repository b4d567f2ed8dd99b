package com.githang.statusbar;

import android.app.Activity;
import android.os.Build;

/**
 * Stand-in for StatusBarCompat (githang), which no registry serves: colours the status bar.
 */
public class StatusBarCompat {
    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(color);
        }
    }
}
