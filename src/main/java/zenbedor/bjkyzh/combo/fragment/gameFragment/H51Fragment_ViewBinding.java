/*
 * The source view must already contain the layout when the binding is built, and unbind may come
 * only once, after which the binding holds no fragment.
 */
package zenbedor.bjkyzh.combo.fragment.gameFragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zenbedor.bjkyzh.combo.R;

/**
 * Binds H51Fragment's list to its view by id and clears it on unbind.
 */
public class H51Fragment_ViewBinding implements Unbinder {
  private H51Fragment target;

  @UiThread
  public H51Fragment_ViewBinding(H51Fragment target, View source) {
    this.target = target;

    // Throws if shouyou_recycler is missing or is not a RecyclerView, naming the field in the
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.shouyou_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H51Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the field is what makes a second unbind fail at the
    // check above.
    this.target = null;

    target.recyclerView = null;
  }
}
