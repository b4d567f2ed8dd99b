/*
 * Wires the views of the GameLBDataActivity layout into that activity's fields, and clears them
 * again, in the ButterKnife binding pattern. The two-argument constructor looks up each view under
 * a root view and casts it to its declared type. unbind nulls every field and forgets the target,
 * so a second unbind call throws.
 */
package zenbedor.bjkyzh.combo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zenbedor.bjkyzh.combo.R;

public class GameLBDataActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. Null afterwards marks the binding as already cleared.
   */
  private GameLBDataActivity target;

  @UiThread
  public GameLBDataActivity_ViewBinding(GameLBDataActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content
    // layout can be found. The content view must already be set, or the required lookups below
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameLBDataActivity_ViewBinding(GameLBDataActivity target, View source) {
    this.target = target;

    // Each lookup is required. ButterKnife throws an IllegalStateException naming the quoted field
    // if the id is not under source or the view is not of the given class, so layout and field
    // types must stay in step.
    target.close = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'close'", LinearLayout.class);
    target.titlebarTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titlebarTitle'", TextView.class);
    target.gameLbData = Utils.findRequiredViewAsType(source, R.id.game_lb_data, "field 'gameLbData'", ImageView.class);
    target.gameLbName = Utils.findRequiredViewAsType(source, R.id.game_lb_name, "field 'gameLbName'", TextView.class);
    target.gameLbDataSy = Utils.findRequiredViewAsType(source, R.id.game_lb_data_sy, "field 'gameLbDataSy'", TextView.class);
    target.gameLbXqProgress = Utils.findRequiredViewAsType(source, R.id.game_lb_xq_progress, "field 'gameLbXqProgress'", ProgressBar.class);
    target.tvBfb = Utils.findRequiredViewAsType(source, R.id.tv_bfb, "field 'tvBfb'", TextView.class);
    target.btnTogo = Utils.findRequiredViewAsType(source, R.id.btn_togo, "field 'btnTogo'", Button.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", TextView.class);
    target.tvTj = Utils.findRequiredViewAsType(source, R.id.tv_tj, "field 'tvTj'", TextView.class);
    target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", TextView.class);
    target.tvXq = Utils.findRequiredViewAsType(source, R.id.tv_xq, "field 'tvXq'", TextView.class);
    target.line4 = Utils.findRequiredViewAsType(source, R.id.line4, "field 'line4'", TextView.class);
    target.tvFf = Utils.findRequiredViewAsType(source, R.id.tv_ff, "field 'tvFf'", TextView.class);
    target.gameItemLbGridview = Utils.findRequiredViewAsType(source, R.id.game_item_lb_gridview, "field 'gameItemLbGridview'", GridView.class);
    target.gameItemLbGridviewRoot = Utils.findRequiredViewAsType(source, R.id.game_item_lb_gridview_root, "field 'gameItemLbGridviewRoot'", LinearLayout.class);
    target.buttonGameData = Utils.findRequiredViewAsType(source, R.id.button_gameData, "field 'buttonGameData'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameLBDataActivity target = this.target;
    // Guards against double unbinding. The first call nulls the target field, so any later call
    // reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views. Code that reads these
    // fields after unbind sees null.
    target.close = null;
    target.titlebarTitle = null;
    target.gameLbData = null;
    target.gameLbName = null;
    target.gameLbDataSy = null;
    target.gameLbXqProgress = null;
    target.tvBfb = null;
    target.btnTogo = null;
    target.line1 = null;
    target.tvTime = null;
    target.line2 = null;
    target.tvTj = null;
    target.line3 = null;
    target.tvXq = null;
    target.line4 = null;
    target.tvFf = null;
    target.gameItemLbGridview = null;
    target.gameItemLbGridviewRoot = null;
    target.buttonGameData = null;
  }
}
