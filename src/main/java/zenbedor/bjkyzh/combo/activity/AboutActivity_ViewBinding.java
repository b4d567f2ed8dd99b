/*
 * Binds each annotated view field of AboutActivity to the view with its id, and clears those
 * fields again on unbind. The one-argument constructor searches the activity's decor view and the
 * two-argument one searches any given root. Binding must therefore happen after setContentView has
 * inflated the layout.
 */
package zenbedor.bjkyzh.combo.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zenbedor.bjkyzh.combo.R;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, and the
    // quoted field name goes into that error message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.pcTv = Utils.findRequiredViewAsType(source, R.id.about_pc_tv, "field 'pcTv'", TextView.class);
    target.wechatTv = Utils.findRequiredViewAsType(source, R.id.about_wechat_tv, "field 'wechatTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.about_phone_tv, "field 'phoneTv'", TextView.class);
    target.emailTv = Utils.findRequiredViewAsType(source, R.id.about_email_tv, "field 'emailTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.about_address_tv, "field 'addressTv'", TextView.class);
    target.cTv = Utils.findRequiredViewAsType(source, R.id.about_c, "field 'cTv'", TextView.class);
    target.companyTv = Utils.findRequiredViewAsType(source, R.id.about_company, "field 'companyTv'", TextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    target.titlrClose = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'titlrClose'", LinearLayout.class);
    target.wechat = Utils.findRequiredViewAsType(source, R.id.about_wechat, "field 'wechat'", RelativeLayout.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.about_phone, "field 'phone'", RelativeLayout.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.about_email, "field 'email'", RelativeLayout.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.about_address, "field 'address'", RelativeLayout.class);
    target.pc = Utils.findRequiredViewAsType(source, R.id.about_pc, "field 'pc'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.titleTv = null;
    target.pcTv = null;
    target.wechatTv = null;
    target.phoneTv = null;
    target.emailTv = null;
    target.addressTv = null;
    target.cTv = null;
    target.companyTv = null;
    target.version = null;
    target.titlrClose = null;
    target.wechat = null;
    target.phone = null;
    target.email = null;
    target.address = null;
    target.pc = null;
  }
}
