/*
 * Assigns each view-bound field of ProductActivity from a root view by resource id, and nulls them
 * all again on unbind. The one-argument constructor uses the activity window's decor view as that
 * root. findRequiredView and findRequiredViewAsType throw when an id is missing from the layout or
 * the view has the wrong type, so every listed id must exist in the inflated layout.
 */
package zenbedor.bjkyzh.combo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zenbedor.bjkyzh.combo.R;

public class ProductActivity_ViewBinding implements Unbinder {
  private ProductActivity target;

  @UiThread
  public ProductActivity_ViewBinding(ProductActivity target) {
    // The decor view covers the whole window, so ids from setContentView's layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductActivity_ViewBinding(ProductActivity target, View source) {
    this.target = target;

    target.close = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'close'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'name'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.product_score, "field 'score'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.product_share, "field 'share'", LinearLayout.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.product_select, "field 'select'", RelativeLayout.class);
    target.introduce = Utils.findRequiredViewAsType(source, R.id.product_introduce, "field 'introduce'", RelativeLayout.class);
    // These two are looked up as plain Views, so no type cast is checked.
    target.introduceView = Utils.findRequiredView(source, R.id.product_introduce_view, "field 'introduceView'");
    target.tip = Utils.findRequiredViewAsType(source, R.id.product_tip, "field 'tip'", RelativeLayout.class);
    target.tipView = Utils.findRequiredView(source, R.id.product_tip_view, "field 'tipView'");
    target.tipLinear = Utils.findRequiredViewAsType(source, R.id.product_tip_linear, "field 'tipLinear'", LinearLayout.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.product_tip_desc, "field 'desc'", TextView.class);
    target.link = Utils.findRequiredViewAsType(source, R.id.product_tip_link, "field 'link'", TextView.class);
    target.tipImage = Utils.findRequiredViewAsType(source, R.id.product_tip_image, "field 'tipImage'", ImageView.class);
    target.selectTv = Utils.findRequiredViewAsType(source, R.id.product_select_tv, "field 'selectTv'", TextView.class);
    target.get = Utils.findRequiredViewAsType(source, R.id.product_get, "field 'get'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.title = null;
    target.image = null;
    target.name = null;
    target.score = null;
    target.share = null;
    target.select = null;
    target.introduce = null;
    target.introduceView = null;
    target.tip = null;
    target.tipView = null;
    target.tipLinear = null;
    target.desc = null;
    target.link = null;
    target.tipImage = null;
    target.selectTv = null;
    target.get = null;
  }
}
