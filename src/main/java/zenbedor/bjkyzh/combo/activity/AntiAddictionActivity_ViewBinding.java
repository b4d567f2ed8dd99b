/*
 * Finds the four views of AntiAddictionActivity by id and stores them in its fields, then nulls
 * them again on unbind. The one-argument constructor uses the window's decor view as the search
 * root, so it only finds views after setContentView has run.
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
import zenbedor.bjkyzh.combo.deal.util.AutoHeightImage;

public class AntiAddictionActivity_ViewBinding implements Unbinder {
  private AntiAddictionActivity target;

  @UiThread
  public AntiAddictionActivity_ViewBinding(AntiAddictionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AntiAddictionActivity_ViewBinding(AntiAddictionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent under source or the view is not of the
    // given class; the quoted field name appears in that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.anti_title, "field 'title'", RelativeLayout.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'close'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.anti_image, "field 'image'", AutoHeightImage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AntiAddictionActivity target = this.target;
    // unbind works once per binder. The first call clears target, so a second call reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.close = null;
    target.titleTv = null;
    target.image = null;
  }
}
