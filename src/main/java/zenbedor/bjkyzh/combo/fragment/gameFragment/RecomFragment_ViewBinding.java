/*
 * Connects RecomFragment.recyclerView to the h5_recycler view when constructed on the UI thread,
 * and disconnects it on the one unbind allowed.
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
 * Binds RecomFragment's list to its view by id and clears it on unbind.
 */
public class RecomFragment_ViewBinding implements Unbinder {
  private RecomFragment target;

  @UiThread
  public RecomFragment_ViewBinding(RecomFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.h5_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field lets the old view hierarchy be collected while the fragment instance
    // itself lives on.
    target.recyclerView = null;
  }
}
