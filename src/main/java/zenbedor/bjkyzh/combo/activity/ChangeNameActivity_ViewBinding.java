/*
 * Fills ChangeNameActivity's title, input and button fields from a view tree and nulls them on
 * unbind. The one-argument constructor takes the activity window's decor view as the root. A
 * second unbind throws, because the first one clears the target.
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

public class ChangeNameActivity_ViewBinding implements Unbinder {
  private ChangeNameActivity target;

  @UiThread
  public ChangeNameActivity_ViewBinding(ChangeNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeNameActivity_ViewBinding(ChangeNameActivity target, View source) {
    this.target = target;

    // Each view is looked up by id and cast to the stated class. The quoted field name appears in
    // the error when the view is absent or of another type.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'titleBack'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.changeName = Utils.findRequiredViewAsType(source, R.id.user_data_name, "field 'changeName'", EditText.class);
    target.done = Utils.findRequiredViewAsType(source, R.id.change_name_done, "field 'done'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling the target before the fields makes a repeated unbind fail at the check.
    ChangeNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleTv = null;
    target.changeName = null;
    target.done = null;
  }
}
