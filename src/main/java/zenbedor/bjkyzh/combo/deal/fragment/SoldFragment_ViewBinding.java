/*
 * Finds the five views the sold-orders fragment needs in its inflated layout and assigns them to
 * its fields. unbind sets them back to null. Every lookup is required, so a layout missing one of
 * the ids fails at bind time rather than later.
 */
package zenbedor.bjkyzh.combo.deal.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zenbedor.bjkyzh.combo.R;

public class SoldFragment_ViewBinding implements Unbinder {
  private SoldFragment target;

  @UiThread
  public SoldFragment_ViewBinding(SoldFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.text, "field 'listView'", ListView.class);
    target.selling = Utils.findRequiredView(source, R.id.selling_view, "field 'selling'");
    target.sold = Utils.findRequiredView(source, R.id.sold_view, "field 'sold'");
    target.bought = Utils.findRequiredView(source, R.id.bought_view, "field 'bought'");
    target.all = Utils.findRequiredView(source, R.id.all_view, "field 'all'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SoldFragment target = this.target;
    // Unbinding works only once: the first call drops the target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.selling = null;
    target.sold = null;
    target.bought = null;
    target.all = null;
  }
}
