/*
 * Single-method callback that receives a BaseDialogFragment instance.
 */
package zenbedor.bjkyzh.combo.util;

import zenbedor.bjkyzh.combo.fragment.BaseDialogFragment;

public interface DialogCallback {
    void onDialogFragment(BaseDialogFragment fragment);
}
