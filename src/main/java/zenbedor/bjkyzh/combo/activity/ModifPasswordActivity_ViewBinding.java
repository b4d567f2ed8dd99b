/*
 * Binds the six view fields of ModifPasswordActivity from a source view, which defaults to the
 * activity window's decor view, and clears them again in unbind. ButterKnife.bind(this) in that
 * activity depends on these assignments, so each view must be present with its declared type.
 * unbind drops the target first and throws IllegalStateException on a repeat call.
 */
package zenbedor.bjkyzh.combo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zenbedor.bjkyzh.combo.R;

public class ModifPasswordActivity_ViewBinding implements Unbinder {
  private ModifPasswordActivity target;

  @UiThread
  public ModifPasswordActivity_ViewBinding(ModifPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifPasswordActivity_ViewBinding(ModifPasswordActivity target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field when the id is absent or belongs to a view
    // of another type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleClose = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'titleClose'", LinearLayout.class);
    target.oldPw = Utils.findRequiredViewAsType(source, R.id.old_pw, "field 'oldPw'", EditText.class);
    target.newPw = Utils.findRequiredViewAsType(source, R.id.new_pw, "field 'newPw'", EditText.class);
    target.vePw = Utils.findRequiredViewAsType(source, R.id.ve_pw, "field 'vePw'", EditText.class);
    target.mpCommit = Utils.findRequiredViewAsType(source, R.id.mp_commit, "field 'mpCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.titleClose = null;
    target.oldPw = null;
    target.newPw = null;
    target.vePw = null;
    target.mpCommit = null;
  }
}
