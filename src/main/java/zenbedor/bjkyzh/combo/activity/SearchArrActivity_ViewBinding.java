/*
 * Binds SearchArrActivity's close image, title text and RecyclerView by resource id under a root
 * view, which defaults to the window's decor view. unbind sets those three fields back to null,
 * and unbinding twice throws IllegalStateException.
 */
package zenbedor.bjkyzh.combo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zenbedor.bjkyzh.combo.R;

public class SearchArrActivity_ViewBinding implements Unbinder {
  private SearchArrActivity target;

  @UiThread
  public SearchArrActivity_ViewBinding(SearchArrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchArrActivity_ViewBinding(SearchArrActivity target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong class, throws IllegalStateException naming the quoted
    // field, so the layout must hold all three ids.
    target.titlebarClose = Utils.findRequiredViewAsType(source, R.id.titlebar_close, "field 'titlebarClose'", ImageView.class);
    target.titlebarTitle = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titlebarTitle'", TextView.class);
    target.detailedListView = Utils.findRequiredViewAsType(source, R.id.detailed_listView, "field 'detailedListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchArrActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarClose = null;
    target.titlebarTitle = null;
    target.detailedListView = null;
  }
}
