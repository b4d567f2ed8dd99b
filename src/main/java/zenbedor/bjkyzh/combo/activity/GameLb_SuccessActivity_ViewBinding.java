/*
 * Binds the six views of GameLb_SuccessActivity's layout into its fields and releases them with
 * the same ButterKnife pattern. Lookups run once in the two-argument constructor, and unbind nulls
 * each field.
 */
package zenbedor.bjkyzh.combo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;

import zenbedor.bjkyzh.combo.R;

public class GameLb_SuccessActivity_ViewBinding implements Unbinder {
  private GameLb_SuccessActivity target;

  @UiThread
  public GameLb_SuccessActivity_ViewBinding(GameLb_SuccessActivity target) {
    // Defaults the search root to the window's decor view, so the activity's content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameLb_SuccessActivity_ViewBinding(GameLb_SuccessActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the quoted field
    // description in its message.
    target.tvSuccessTitle = Utils.findRequiredViewAsType(source, R.id.tv_success_title, "field 'tvSuccessTitle'", TextView.class);
    target.lbCardTitle = Utils.findRequiredViewAsType(source, R.id.lb_card_title, "field 'lbCardTitle'", TextView.class);
    target.lbCard = Utils.findRequiredViewAsType(source, R.id.lb_card, "field 'lbCard'", TextView.class);
    target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", AutoLinearLayout.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", Button.class);
    target.btnDownloader = Utils.findRequiredViewAsType(source, R.id.btn_downloader, "field 'btnDownloader'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameLb_SuccessActivity target = this.target;
    // A second unbind finds the target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSuccessTitle = null;
    target.lbCardTitle = null;
    target.lbCard = null;
    target.llCard = null;
    target.btnClose = null;
    target.btnDownloader = null;
  }
}
