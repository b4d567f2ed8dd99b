/*
 * Fills BuyHistoryActivity's four view fields from a view tree and clears them again on unbind.
 * The one-argument constructor uses the activity window's decor view as the root, and the
 * two-argument one accepts any root view. Each binding instance can be unbound once.
 */
package zenbedor.bjkyzh.combo.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zenbedor.bjkyzh.combo.R;

public class BuyHistoryActivity_ViewBinding implements Unbinder {
  private BuyHistoryActivity target;

  @UiThread
  public BuyHistoryActivity_ViewBinding(BuyHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyHistoryActivity_ViewBinding(BuyHistoryActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class. The quoted text names the
    // field in the error raised when the view is missing or has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'close'", LinearLayout.class);
    target.none = Utils.findRequiredViewAsType(source, R.id.buyhistory_linear, "field 'none'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.buyhistory_list, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target reference is cleared before the fields, so a second unbind fails at the null
    // check instead of running again.
    BuyHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.close = null;
    target.none = null;
    target.listView = null;
  }
}
