/*
 * Binds the nine annotated view fields of AccountRgActivity, including both password fields and
 * their toggle icons, to views found by id, and clears them on unbind. Constructing it with only
 * the activity searches the activity's decor view, so setContentView must already have run.
 */
package zenbedor.bjkyzh.combo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zenbedor.bjkyzh.combo.R;

public class AccountRgActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null means the bindings have been cleared.
   */
  private AccountRgActivity target;

  @UiThread
  public AccountRgActivity_ViewBinding(AccountRgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountRgActivity_ViewBinding(AccountRgActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the error.
    target.titlebarTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titlebarTitle'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'close'", LinearLayout.class);
    target.loginUserName = Utils.findRequiredViewAsType(source, R.id.login_user_name, "field 'loginUserName'", EditText.class);
    target.regPawdIcon = Utils.findRequiredViewAsType(source, R.id.reg_pawd_icon, "field 'regPawdIcon'", ImageView.class);
    target.regPawdIcon1 = Utils.findRequiredViewAsType(source, R.id.reg_pawd_icon1, "field 'regPawdIcon1'", ImageView.class);
    target.regPawd = Utils.findRequiredViewAsType(source, R.id.reg_pawd, "field 'regPawd'", EditText.class);
    target.rlRegPswd = Utils.findRequiredViewAsType(source, R.id.rl_reg_pswd, "field 'rlRegPswd'", RelativeLayout.class);
    target.btnSuccess = Utils.findRequiredViewAsType(source, R.id.btn_success, "field 'btnSuccess'", Button.class);
    target.regCode = Utils.findRequiredViewAsType(source, R.id.reg_code, "field 'regCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountRgActivity target = this.target;
    // Unbinding twice throws here rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views held by the activity.
    target.titlebarTitle = null;
    target.close = null;
    target.loginUserName = null;
    target.regPawdIcon = null;
    target.regPawdIcon1 = null;
    target.regPawd = null;
    target.rlRegPswd = null;
    target.btnSuccess = null;
    target.regCode = null;
  }
}
