/*
 * Connects Games_OrderFragment's list and empty-state fields to views in an inflated layout. The
 * constructor looks both up by id and type and fails if either is absent. unbind sets them and the
 * stored target to null, so a second unbind throws an IllegalStateException.
 */
package zenbedor.bjkyzh.combo.fragment.frgmentModel;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zenbedor.bjkyzh.combo.R;

public class Games_OrderFragment_ViewBinding implements Unbinder {
  private Games_OrderFragment target;

  @UiThread
  public Games_OrderFragment_ViewBinding(Games_OrderFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'listview'", ListView.class);
    target.none = Utils.findRequiredViewAsType(source, R.id.order_linear, "field 'none'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Games_OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.none = null;
  }
}
