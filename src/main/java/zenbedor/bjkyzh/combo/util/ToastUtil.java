package zenbedor.bjkyzh.combo.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts; a missing context (a fragment already detached) shows nothing.
 */
public class ToastUtil {
    public static void show(Context context, CharSequence msg) {
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(Context context, CharSequence msg) {
        show(context, msg);
    }
}
