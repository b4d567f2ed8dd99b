/*
 * Connects GamesXQActivity's view fields to views in a layout and later detaches them. The
 * constructor looks up each of sixteen ids under a root view through ButterKnife's Utils, casts
 * the result to the listed class and stores it in the matching field of the target. unbind
 * reverses this: it clears the stored target and sets every one of those fields back to null.
 * Binding must happen after the activity's layout has been set, because all lookups run at once in
 * the constructor.
 */
package zenbedor.bjkyzh.combo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zenbedor.bjkyzh.combo.R;

public class GamesXQActivity_ViewBinding implements Unbinder {
  private GamesXQActivity target;

  /**
   * Uses the window's decor view as the search root, so any id inside the activity's content
   * layout can be found.
   */
  @UiThread
  public GamesXQActivity_ViewBinding(GamesXQActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent or the view is not of the requested class, and the
   * quoted field text is used only in that error message. The class argument decides the cast, so
   * iv_game_xq_close is fetched as a LinearLayout.
   */
  @UiThread
  public GamesXQActivity_ViewBinding(GamesXQActivity target, View source) {
    this.target = target;

    target.iv_game_xq_close = Utils.findRequiredViewAsType(source, R.id.iv_game_xq_close, "field 'iv_game_xq_close'", LinearLayout.class);
    target.iv_game_xq_icon = Utils.findRequiredViewAsType(source, R.id.iv_game_xq_icon, "field 'iv_game_xq_icon'", ImageView.class);
    target.gameDownload =  Utils.findRequiredViewAsType(source, R.id.game_download, "field 'gameDownload'", ImageView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tv_game_name_title = Utils.findRequiredViewAsType(source, R.id.tv_game_name_title, "field 'tv_game_name_title'", TextView.class);
    target.tv_game_class = Utils.findRequiredViewAsType(source, R.id.tv_game_class, "field 'tv_game_class'", TextView.class);
    target.tv_game_size = Utils.findRequiredViewAsType(source, R.id.tv_game_size, "field 'tv_game_size'", TextView.class);
    target.downloadNum = Utils.findRequiredViewAsType(source, R.id.tv_game_download_num, "field 'downloadNum'", TextView.class);
    target.fanli = Utils.findRequiredViewAsType(source, R.id.game_fanli,"field 'fanli'", TextView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.act_game_fl, "field 'fl'", RelativeLayout.class);
    target.tab01Img = Utils.findRequiredViewAsType(source, R.id.id_tab01_img, "field 'tab01Img'", ImageView.class);
    target.tab02Img = Utils.findRequiredViewAsType(source, R.id.id_tab02_img, "field 'tab02Img'", ImageView.class);
    target.tab03Img = Utils.findRequiredViewAsType(source, R.id.id_tab03_img, "field 'tab03Img'", ImageView.class);
    target.collect = Utils.findRequiredViewAsType(source, R.id.game_xq_collect,"field 'collect'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.game_xq_share,"field 'share'", ImageView.class);
    target.start = Utils.findRequiredViewAsType(source,R.id.start,"field 'start'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GamesXQActivity target = this.target;
    // A second unbind fails here because the target was already cleared, so the fields are not
    // touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_game_xq_close = null;
    target.iv_game_xq_icon = null;
    target.gameDownload = null;
    target.tv_game_name = null;
    target.tv_game_name_title = null;
    target.tv_game_class = null;
    target.tv_game_size = null;
    target.downloadNum = null;
    target.fanli = null;
    target.fl = null;
    target.tab01Img = null;
    target.tab02Img = null;
    target.tab03Img = null;
    target.collect = null;
    target.share = null;
    target.start =null;
  }
}
