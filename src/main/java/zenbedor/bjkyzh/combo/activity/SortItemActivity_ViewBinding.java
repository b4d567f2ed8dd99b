/*
 * Used by ButterKnife.bind for SortItemActivity. It looks up the close button, the title, the two
 * tab labels and the ViewPager by id and assigns them, and unbind sets them back to null.
 */
package zenbedor.bjkyzh.combo.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zenbedor.bjkyzh.combo.R;

public class SortItemActivity_ViewBinding implements Unbinder {
  private SortItemActivity target;

  /**
   * Binds against the window's decor view, so the layout must already be set.
   */
  @UiThread
  public SortItemActivity_ViewBinding(SortItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing or has a different type. The pager is looked up as
   * androidx ViewPager.
   */
  @UiThread
  public SortItemActivity_ViewBinding(SortItemActivity target, View source) {
    this.target = target;

    target.close = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'close'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", TextView.class);
    target.h5 = Utils.findRequiredViewAsType(source, R.id.home_h5, "field 'h5'", TextView.class);
    target.shouyou = Utils.findRequiredViewAsType(source, R.id.home_shouyou, "field 'shouyou'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'viewPager'", ViewPager.class);
  }

  /**
   * Clears target before nulling the fields. A second unbind throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    SortItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.title = null;
    target.h5 = null;
    target.shouyou = null;
    target.viewPager = null;
  }
}
