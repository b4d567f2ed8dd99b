/*
 * Connects RegisterActivity's nine layout views to its fields and releases them. Construction
 * looks up each id in a root view, checks its type and assigns it. A missing or mistyped view
 * makes findRequiredViewAsType throw, naming the field through its description string. unbind
 * detaches the target before nulling the fields, so a second call finds null and throws instead of
 * touching the activity again.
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

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Defaults the search root to the activity's decor view, which contains whatever
        // setContentView installed.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
        this.target = target;

        target.titlebarTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titlebarTitle'", TextView.class);
        target.close = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'close'", LinearLayout.class);
        target.loginUserName = Utils.findRequiredViewAsType(source, R.id.login_user_name, "field 'loginUserName'", EditText.class);
        target.btnYzm = Utils.findRequiredViewAsType(source, R.id.btn_yzm, "field 'btnYzm'", TextView.class);
        target.regPawdIcon = Utils.findRequiredViewAsType(source, R.id.reg_pawd_icon, "field 'regPawdIcon'", ImageView.class);
        target.regPawd = Utils.findRequiredViewAsType(source, R.id.reg_pawd, "field 'regPawd'", EditText.class);
        target.rlRegPswd = Utils.findRequiredViewAsType(source, R.id.rl_reg_pswd, "field 'rlRegPswd'", RelativeLayout.class);
        target.btnSuccess = Utils.findRequiredViewAsType(source, R.id.btn_success, "field 'btnSuccess'", Button.class);
        target.regCode = Utils.findRequiredViewAsType(source, R.id.reg_code, "field 'regCode'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        // Guards against unbinding twice: the first call clears this.target, so any later call
        // lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarTitle = null;
        target.close = null;
        target.loginUserName = null;
        target.btnYzm = null;
        target.regPawdIcon = null;
        target.regPawd = null;
        target.rlRegPswd = null;
        target.btnSuccess = null;
        target.regCode = null;
    }
}
