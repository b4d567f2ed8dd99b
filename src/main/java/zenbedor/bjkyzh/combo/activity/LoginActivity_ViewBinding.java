/*
 * Assigns and releases the eight bound view fields of LoginActivity, which ButterKnife.bind(this)
 * in that activity depends on. Each field is found by id in the given source view, or in the
 * window's decor view for the one-argument constructor, and must exist with the declared type.
 * unbind clears the target reference first, so a second call throws IllegalStateException, and
 * then nulls every field.
 */
package zenbedor.bjkyzh.combo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zenbedor.bjkyzh.combo.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.etUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'etUser'", EditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    target.loginCheck = Utils.findRequiredViewAsType(source, R.id.login_check, "field 'loginCheck'", CheckBox.class);
    target.tvWjmm = Utils.findRequiredViewAsType(source, R.id.tv_wjmm, "field 'tvWjmm'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.tvRegUser = Utils.findRequiredViewAsType(source, R.id.tv_reg_user, "field 'tvRegUser'", TextView.class);
    target.tvRegPhone = Utils.findRequiredViewAsType(source, R.id.tv_reg_phone, "field 'tvRegPhone'", TextView.class);
    // The field named line is bound to the line1 id and is the separator that LoginActivity makes
    // visible next to phone registration.
    target.line = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUser = null;
    target.etPass = null;
    target.loginCheck = null;
    target.tvWjmm = null;
    target.btnLogin = null;
    target.tvRegUser = null;
    target.tvRegPhone = null;
    target.line = null;
  }
}
