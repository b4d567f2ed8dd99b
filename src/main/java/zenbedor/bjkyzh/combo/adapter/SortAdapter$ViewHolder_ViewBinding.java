/*
 * Binds a category row holder's image, name and count views by id when constructed, and sets them
 * to null on unbind. A second unbind throws IllegalStateException because the target reference is
 * cleared first.
 */
package zenbedor.bjkyzh.combo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zenbedor.bjkyzh.combo.R;

public class SortAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SortAdapter.ViewHolder target;

  @UiThread
  public SortAdapter$ViewHolder_ViewBinding(SortAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the expected
    // type.
    target.image = Utils.findRequiredViewAsType(source, R.id.sort_image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.sort_name, "field 'name'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.sort_num, "field 'num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.name = null;
    target.num = null;
  }
}
