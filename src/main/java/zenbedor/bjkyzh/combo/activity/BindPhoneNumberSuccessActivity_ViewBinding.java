/*
 * Looks up the six views of BindPhoneNumberSuccessActivity by id, assigns them to its fields and
 * nulls them on unbind. Only titlebarTitle and phonenumber are written by the activity's code, but
 * every field is still required, so each id must exist in the layout.
 */
package zenbedor.bjkyzh.combo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zenbedor.bjkyzh.combo.R;

public class BindPhoneNumberSuccessActivity_ViewBinding implements Unbinder {
  private BindPhoneNumberSuccessActivity target;

  @UiThread
  public BindPhoneNumberSuccessActivity_ViewBinding(BindPhoneNumberSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneNumberSuccessActivity_ViewBinding(BindPhoneNumberSuccessActivity target,
      View source) {
    this.target = target;

    // Each call throws when the id is missing or the view has another class; the quoted field name
    // identifies the failing binding in the message.
    target.titlebarClose = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'titlebarClose'", LinearLayout.class);
    target.titlebarTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titlebarTitle'", TextView.class);
    target.iconSuccess = Utils.findRequiredViewAsType(source, R.id.icon_success, "field 'iconSuccess'", ImageView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
    target.tvPhoneSuccess = Utils.findRequiredViewAsType(source, R.id.tv_phone_success, "field 'tvPhoneSuccess'", TextView.class);
    target.phonenumber = Utils.findRequiredViewAsType(source, R.id.phonenumber, "field 'phonenumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneNumberSuccessActivity target = this.target;
    // The second and later unbind calls throw here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarClose = null;
    target.titlebarTitle = null;
    target.iconSuccess = null;
    target.tvSuccess = null;
    target.tvPhoneSuccess = null;
    target.phonenumber = null;
  }
}
