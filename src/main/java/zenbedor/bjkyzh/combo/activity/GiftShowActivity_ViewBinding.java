/*
 * Assigns GiftShowActivity's seven view fields, including the SmartRefreshLayout, by looking up
 * their ids under a root view and casting each to the class named in the call. unbind drops the
 * target and sets those fields to null, and a repeated unbind throws.
 */
package zenbedor.bjkyzh.combo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zenbedor.bjkyzh.combo.R;

public class GiftShowActivity_ViewBinding implements Unbinder {
  private GiftShowActivity target;

  /**
   * The activity's decor view is used as the root, so setContentView must already have run.
   */
  @UiThread
  public GiftShowActivity_ViewBinding(GiftShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id, or a view of a different class, throws with the quoted
   * field named in the message.
   */
  @UiThread
  public GiftShowActivity_ViewBinding(GiftShowActivity target, View source) {
    this.target = target;

    target.myRecycle = Utils.findRequiredViewAsType(source, R.id.myRecycle, "field 'myRecycle'", RecyclerView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_serach, "field 'btnSearch'", Button.class);
    target.lbSearch = Utils.findRequiredViewAsType(source, R.id.lb_serach, "field 'lbSearch'", EditText.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'close'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_gamelb, "field 'title'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.gift_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after the stored reference is already null.
    GiftShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myRecycle = null;
    target.btnSearch = null;
    target.lbSearch = null;
    target.text = null;
    target.close = null;
    target.title = null;
    target.smartRefreshLayout =  null;
  }
}
