/*
 * Binds the list view with id list_gift from a source view into a MainTab02's listGift field.
 * unbind clears that field and drops the held target.
 */
package zenbedor.bjkyzh.combo.fragment.frgmentModel;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zenbedor.bjkyzh.combo.R;

public class MainTab02_ViewBinding implements Unbinder {
  private MainTab02 target;

  @UiThread
  public MainTab02_ViewBinding(MainTab02 target, View source) {
    this.target = target;

    target.listGift = Utils.findRequiredViewAsType(source, R.id.list_gift, "field 'listGift'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTab02 target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listGift = null;
  }
}
