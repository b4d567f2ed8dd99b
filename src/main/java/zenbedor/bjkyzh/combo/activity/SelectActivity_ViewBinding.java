/*
 * Used by ButterKnife.bind for SelectActivity. It looks up each annotated view by id and stores it
 * in the activity's field, and unbind clears those fields again.
 */
package zenbedor.bjkyzh.combo.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zenbedor.bjkyzh.combo.R;

public class SelectActivity_ViewBinding implements Unbinder {
  private SelectActivity target;

  /**
   * Binds against the window's decor view, so the layout must already be set with setContentView
   * before this is called.
   */
  @UiThread
  public SelectActivity_ViewBinding(SelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if the id is missing or the view has the wrong type. The quoted
   * field name is used in that error message.
   */
  @UiThread
  public SelectActivity_ViewBinding(SelectActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titlrClose = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'titlrClose'", LinearLayout.class);
    target.about = Utils.findRequiredViewAsType(source, R.id.select_about, "field 'about'", RelativeLayout.class);
    target.update = Utils.findRequiredViewAsType(source, R.id.select_update, "field 'update'", RelativeLayout.class);
    target.updateTv = Utils.findRequiredViewAsType(source, R.id.select_update_tv, "field 'updateTv'", TextView.class);
    target.cache = Utils.findRequiredViewAsType(source, R.id.select_cache, "field 'cache'", RelativeLayout.class);
    target.cacheTv = Utils.findRequiredViewAsType(source, R.id.select_cache_tv, "field 'cacheTv'", TextView.class);
    target.downloadCountRoot = Utils.findRequiredViewAsType(source, R.id.select_download_count_root, "field 'downloadCountRoot'", RelativeLayout.class);
    target.downloadCount = Utils.findRequiredViewAsType(source, R.id.select_download_count, "field 'downloadCount'", TextView.class);
    target.netS = Utils.findRequiredViewAsType(source, R.id.select_net, "field 'netS'", Switch.class);
    target.deleteS = Utils.findRequiredViewAsType(source, R.id.select_delete, "field 'deleteS'", Switch.class);
  }

  /**
   * Only one unbind is allowed per binding. A second call finds target null and throws
   * IllegalStateException, and afterwards the activity's view fields are null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.titlrClose = null;
    target.about = null;
    target.update = null;
    target.updateTv = null;
    target.cache = null;
    target.cacheTv = null;
    target.downloadCountRoot = null;
    target.downloadCount = null;
    target.netS = null;
    target.deleteS = null;
  }
}
