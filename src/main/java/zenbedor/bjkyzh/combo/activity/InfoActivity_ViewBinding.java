/*
 * Looks up InfoActivity's six views by id under a root view, casts each to its stated class and
 * stores it in the activity's fields. unbind sets the same fields, and its own target reference,
 * to null.
 */
package zenbedor.bjkyzh.combo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zenbedor.bjkyzh.combo.R;

public class InfoActivity_ViewBinding implements Unbinder {
  private InfoActivity target;

  /**
   * Defaults the root to the window's decor view, so it must run after the content layout is set.
   */
  @UiThread
  public InfoActivity_ViewBinding(InfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoActivity_ViewBinding(InfoActivity target, View source) {
    this.target = target;

    target.code = Utils.findRequiredViewAsType(source, R.id.select_versionCode, "field 'code'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.select_versionName, "field 'name'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.select_info, "field 'info'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // The quoted text matches the field name titlrClose as it is spelled, and appears only in the
    // error thrown for a missing or mistyped view.
    target.titlrClose = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'titlrClose'", LinearLayout.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.bottom_button, "field 'button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code = null;
    target.name = null;
    target.info = null;
    target.titleTv = null;
    target.titlrClose = null;
    target.button = null;
  }
}
