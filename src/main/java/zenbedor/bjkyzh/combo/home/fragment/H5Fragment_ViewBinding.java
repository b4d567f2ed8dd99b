/*
 * Fills H5Fragment.recyclerView from the shouyou_recycler view of the given root when constructed,
 * and empties it again on unbind.
 */
package zenbedor.bjkyzh.combo.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zenbedor.bjkyzh.combo.R;

/**
 * Binds H5Fragment's list to its view by id and clears it on unbind.
 */
public class H5Fragment_ViewBinding implements Unbinder {
  private H5Fragment target;

  @UiThread
  public H5Fragment_ViewBinding(H5Fragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.shouyou_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so any later unbind throws rather than running twice.
    this.target = null;

    target.recyclerView = null;
  }
}
