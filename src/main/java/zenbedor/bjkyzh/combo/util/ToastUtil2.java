/*
 * Shows short toasts on the context AppUtils.getContext returns; resource ids become text first,
 * and every overload ends in ToastUtil.show.
 */
package zenbedor.bjkyzh.combo.util;

import androidx.annotation.StringRes;

/**
 * Short toasts on the application context (see AppUtils.init).
 */
public class ToastUtil2 {
    public static void show(CharSequence msg) {
        ToastUtil.show(AppUtils.getContext(), msg);
    }

    public static void show(@StringRes int resId) {
        show(AppUtils.getContext().getString(resId));
    }

    public static void showToast(CharSequence msg) {
        show(msg);
    }
}
