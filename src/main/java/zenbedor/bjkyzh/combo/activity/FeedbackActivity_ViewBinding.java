/*
 * Fills FeedbackActivity's five view fields from a view tree and nulls them on unbind. The
 * one-argument constructor uses the activity window's decor view as the root, and the other
 * accepts any root. The feedback input is typed as CustomEditText, while the phone input is a
 * plain EditText.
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
import zenbedor.bjkyzh.combo.ui.CustomEditText;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    // Each view is found by id and cast to the given class. The quoted field name is used in the
    // error raised when the view is absent or of another type.
    target.close = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'close'", LinearLayout.class);
    target.titlebarTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titlebarTitle'", TextView.class);
    target.feedEdit = Utils.findRequiredViewAsType(source, R.id.feed_edit, "field 'feedEdit'", CustomEditText.class);
    target.feedUserphone = Utils.findRequiredViewAsType(source, R.id.feed_userphone, "field 'feedUserphone'", EditText.class);
    target.btnTogo = Utils.findRequiredViewAsType(source, R.id.btn_togo, "field 'btnTogo'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the target before the fields means a second unbind throws rather than repeating the
    // work.
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.titlebarTitle = null;
    target.feedEdit = null;
    target.feedUserphone = null;
    target.btnTogo = null;
  }
}
