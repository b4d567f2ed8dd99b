/*
 * Used by ButterKnife.bind for SortActivity. It finds the close button and the title text by id
 * and stores them in the activity, and unbind clears them again.
 */
package zenbedor.bjkyzh.combo.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zenbedor.bjkyzh.combo.R;

public class SortActivity_ViewBinding implements Unbinder {
  private SortActivity target;

  /**
   * Binds against the window's decor view, so the layout must be set first.
   */
  @UiThread
  public SortActivity_ViewBinding(SortActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SortActivity_ViewBinding(SortActivity target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view has a different type.
    target.close = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'close'", LinearLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tv'", TextView.class);
  }

  /**
   * Clears target before nulling the fields, so a second unbind throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    SortActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.tv = null;
  }
}
