/*
 * Binds MyGameActivity's views. The constructor looks up each id in the source view and stores the
 * result in the matching field, and unbind sets every one of those fields to null. Besides the
 * title bar and the pager, it binds three tab groups (collect, foot and down), each made of a
 * text, an indicator view and a layout.
 */
package zenbedor.bjkyzh.combo.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zenbedor.bjkyzh.combo.R;

public class MyGameActivity_ViewBinding implements Unbinder {
  private MyGameActivity target;

  @UiThread
  public MyGameActivity_ViewBinding(MyGameActivity target) {
    // Without a source view, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGameActivity_ViewBinding(MyGameActivity target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws an exception naming the field when the id is missing or
    // the view is of another type.
    target.titleClose = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'titleClose'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.mygame_viewpager, "field 'viewPager'", ViewPager.class);
    target.collectT = Utils.findRequiredViewAsType(source, R.id.collect_text, "field 'collectT'", TextView.class);
    // The indicator views are plain View fields, so no type is checked.
    target.collectV = Utils.findRequiredView(source, R.id.collect_view, "field 'collectV'");
    target.collectL = Utils.findRequiredViewAsType(source, R.id.collect_layout, "field 'collectL'", RelativeLayout.class);
    target.footT = Utils.findRequiredViewAsType(source, R.id.foot_text, "field 'footT'", TextView.class);
    target.footV = Utils.findRequiredView(source, R.id.foot_view, "field 'footV'");
    target.footL = Utils.findRequiredViewAsType(source, R.id.foot_layout, "field 'footL'", RelativeLayout.class);
    target.downT = Utils.findRequiredViewAsType(source, R.id.down_text, "field 'downT'", TextView.class);
    target.downV = Utils.findRequiredView(source, R.id.down_view, "field 'downV'");
    target.downL = Utils.findRequiredViewAsType(source, R.id.down_layout, "field 'downL'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGameActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleClose = null;
    target.titleTv = null;
    target.viewPager = null;
    target.collectT = null;
    target.collectV = null;
    target.collectL = null;
    target.footT = null;
    target.footV = null;
    target.footL = null;
    target.downT = null;
    target.downV = null;
    target.downL = null;
  }
}
