/*
 * Used by ButterKnife.bind for ServiceActivity. It looks up the six title and contact views by id
 * and assigns them to the activity's fields, and unbind sets them back to null.
 */
package zenbedor.bjkyzh.combo.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zenbedor.bjkyzh.combo.R;

public class ServiceActivity_ViewBinding implements Unbinder {
  private ServiceActivity target;

  /**
   * Binds against the window's decor view, so it depends on setContentView having already run.
   */
  @UiThread
  public ServiceActivity_ViewBinding(ServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing from the layout or has a different view type.
   */
  @UiThread
  public ServiceActivity_ViewBinding(ServiceActivity target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tv'", TextView.class);
    target.emailTv = Utils.findRequiredViewAsType(source, R.id.service_email, "field 'emailTv'", TextView.class);
    target.email2Tv = Utils.findRequiredViewAsType(source, R.id.service_email2, "field 'email2Tv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.service_phone, "field 'phoneTv'", TextView.class);
    target.qqTv = Utils.findRequiredViewAsType(source, R.id.service_qq, "field 'qqTv'", TextView.class);
    target.titleStop = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'titleStop'", LinearLayout.class);
  }

  /**
   * Clears target before nulling the fields. Calling unbind a second time throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.emailTv = null;
    target.email2Tv = null;
    target.phoneTv = null;
    target.qqTv = null;
    target.titleStop = null;
  }
}
