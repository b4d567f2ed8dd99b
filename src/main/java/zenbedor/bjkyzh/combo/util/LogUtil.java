/*
 * Writes msg at debug level under tag through android.util.Log.
 */
package zenbedor.bjkyzh.combo.util;

import android.util.Log;

/**
 * Debug log.
 */
public class LogUtil {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
