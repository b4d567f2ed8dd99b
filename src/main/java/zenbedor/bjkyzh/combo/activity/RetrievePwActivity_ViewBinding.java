/*
 * Connects a RetrievePwActivity instance to the views of its layout. The constructor looks up each
 * view by resource id under a root view, casts it to the stated class and stores it in a
 * package-visible field of the activity. unbind later sets every one of those fields back to null.
 * The one-argument constructor uses the window's decor view as that root, so it must run after the
 * activity's content view is set. The target reference also serves as the unbound flag, so a
 * binding can be unbound only once.
 */
package zenbedor.bjkyzh.combo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zenbedor.bjkyzh.combo.R;

public class RetrievePwActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind checks it to reject a second call.
   */
  private RetrievePwActivity target;

  @UiThread
  public RetrievePwActivity_ViewBinding(RetrievePwActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetrievePwActivity_ViewBinding(RetrievePwActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, when the id is absent
    // under source or the view is not of the given class, so binding stops at the first such id.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleClose = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'titleClose'", LinearLayout.class);
    // The ids ending in _1, _2 and _3 come in matching sets: an ImageView, a TextView and a
    // LinearLayout for each number, bound in that order across the three numbers.
    target.rp1Iv = Utils.findRequiredViewAsType(source, R.id.retrieve_pw_1_iv, "field 'rp1Iv'", ImageView.class);
    target.rp2Iv = Utils.findRequiredViewAsType(source, R.id.retrieve_pw_2_iv, "field 'rp2Iv'", ImageView.class);
    target.rp3Iv = Utils.findRequiredViewAsType(source, R.id.retrieve_pw_3_iv, "field 'rp3Iv'", ImageView.class);
    target.rp1Tv = Utils.findRequiredViewAsType(source, R.id.retrieve_pw_1_tv, "field 'rp1Tv'", TextView.class);
    target.rp2Tv = Utils.findRequiredViewAsType(source, R.id.retrieve_pw_2_tv, "field 'rp2Tv'", TextView.class);
    target.rp3Tv = Utils.findRequiredViewAsType(source, R.id.retrieve_pw_3_tv, "field 'rp3Tv'", TextView.class);
    target.rp1 = Utils.findRequiredViewAsType(source, R.id.retrieve_pw_1, "field 'rp1'", LinearLayout.class);
    target.rp2 = Utils.findRequiredViewAsType(source, R.id.retrieve_pw_2, "field 'rp2'", LinearLayout.class);
    target.rp3 = Utils.findRequiredViewAsType(source, R.id.retrieve_pw_3, "field 'rp3'", LinearLayout.class);
    // The input views follow: one EditText for _1, two EditTexts plus the getcode TextView for _2,
    // and two EditTexts for _3.
    target.rp1Et = Utils.findRequiredViewAsType(source, R.id.retrieve_pw_1_et, "field 'rp1Et'", EditText.class);
    target.rp2GetCode = Utils.findRequiredViewAsType(source, R.id.retrieve_pw_2_getcode, "field 'rp2GetCode'", TextView.class);
    target.rp2PhoneEt = Utils.findRequiredViewAsType(source, R.id.retrieve_pw_2_phone_et, "field 'rp2PhoneEt'", EditText.class);
    target.rp2CodeEt = Utils.findRequiredViewAsType(source, R.id.retrieve_pw_2_code_et, "field 'rp2CodeEt'", EditText.class);
    target.rp3NewEt = Utils.findRequiredViewAsType(source, R.id.retrieve_pw_3_newpw_et, "field 'rp3NewEt'", EditText.class);
    target.rp3VeEt = Utils.findRequiredViewAsType(source, R.id.retrieve_pw_3_vepw_et, "field 'rp3VeEt'", EditText.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.retrieve_pw_next, "field 'next'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetrievePwActivity target = this.target;
    // Clearing target before the fields means any later call throws here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.titleClose = null;
    target.rp1Iv = null;
    target.rp2Iv = null;
    target.rp3Iv = null;
    target.rp1Tv = null;
    target.rp2Tv = null;
    target.rp3Tv = null;
    target.rp1 = null;
    target.rp2 = null;
    target.rp3 = null;
    target.rp1Et = null;
    target.rp2GetCode = null;
    target.rp2PhoneEt = null;
    target.rp2CodeEt = null;
    target.rp3NewEt = null;
    target.rp3VeEt = null;
    target.next = null;
  }
}
