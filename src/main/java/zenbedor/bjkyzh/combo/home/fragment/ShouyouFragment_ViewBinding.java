/*
 * Stores the shouyou_recycler RecyclerView of source in ShouyouFragment.recyclerView when created,
 * and sets it back to null on the single unbind allowed.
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
 * Binds ShouyouFragment's list to its view by id and clears it on unbind.
 */
public class ShouyouFragment_ViewBinding implements Unbinder {
  private ShouyouFragment target;

  @UiThread
  public ShouyouFragment_ViewBinding(ShouyouFragment target, View source) {
    this.target = target;

    // The view is required: a missing id or a view of another type fails here, named by the quoted
    // field text.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.shouyou_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouyouFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
