/*
 * Fills the nine annotated view fields of AddressEditActivity from its layout and can release them
 * again. Each field is looked up by its resource id and cast to the declared widget type, so a
 * layout that lacks one of these ids, or uses another widget type, fails during binding rather
 * than later. unbind nulls every field after clearing the target.
 */
package zenbedor.bjkyzh.combo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zenbedor.bjkyzh.combo.R;

public class AddressEditActivity_ViewBinding implements Unbinder {
  private AddressEditActivity target;

  @UiThread
  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    // Uses the activity window's decor view as the search root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressEditActivity_ViewBinding(AddressEditActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message thrown when the view is missing or
    // has the wrong type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleClose = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'titleClose'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'phone'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address_address, "field 'address'", TextView.class);
    target.address1 = Utils.findRequiredViewAsType(source, R.id.address_address1, "field 'address1'", EditText.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.address_select, "field 'select'", RelativeLayout.class);
    target.radio = Utils.findRequiredViewAsType(source, R.id.address_radio, "field 'radio'", CheckBox.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.address_commit, "field 'commit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressEditActivity target = this.target;
    // Clearing target first makes any later call throw, so the views are nulled only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.titleClose = null;
    target.name = null;
    target.phone = null;
    target.address = null;
    target.address1 = null;
    target.select = null;
    target.radio = null;
    target.commit = null;
  }
}
