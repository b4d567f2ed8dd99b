/*
 * Binds the four views of a recommended-game row holder to its fields, looking each one up by
 * resource id in the row view and casting it to the field's type. unbind works once: it drops the
 * holder reference and nulls every bound field.
 */
package zenbedor.bjkyzh.combo.home.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;

import zenbedor.bjkyzh.combo.R;

public class Home_TuiJianGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null here means the bindings are already cleared.
   */
  private Home_TuiJianGridViewAdapter.ViewHolder target;

  @UiThread
  public Home_TuiJianGridViewAdapter$ViewHolder_ViewBinding(Home_TuiJianGridViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.tuijianGameIcon = Utils.findRequiredViewAsType(source, R.id.tuijian_game_icon, "field 'tuijianGameIcon'", ImageView.class);
    target.tuijianGameName = Utils.findRequiredViewAsType(source, R.id.tuijian_game_name, "field 'tuijianGameName'", TextView.class);
    target.start = Utils.findRequiredViewAsType(source, R.id.second_home_recommend_start, "field 'start'", AnimDownloadProgressButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Home_TuiJianGridViewAdapter.ViewHolder target = this.target;
    // Makes unbind single-use, so a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.tuijianGameIcon = null;
    target.tuijianGameName = null;
    target.start = null;
  }
}
