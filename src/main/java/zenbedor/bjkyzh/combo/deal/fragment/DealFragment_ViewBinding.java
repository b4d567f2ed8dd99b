/*
 * Binds the seven views the trade centre fragment uses by their ids and casts each one to the type
 * of its field. unbind sets them back to null. Each lookup is required and typed, so a missing id
 * or a view of the wrong class fails at bind time instead of when the fragment first uses the
 * field. The binder keeps its target only until unbind runs, and all view access goes through the
 * fragment's own fields.
 */
package zenbedor.bjkyzh.combo.deal.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zenbedor.bjkyzh.combo.R;

public class DealFragment_ViewBinding implements Unbinder {
  private DealFragment target;

  @UiThread
  public DealFragment_ViewBinding(DealFragment target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'back'", LinearLayout.class);
    target.know = Utils.findRequiredViewAsType(source, R.id.frag_deal_know, "field 'know'", RelativeLayout.class);
    target.troot = Utils.findRequiredViewAsType(source, R.id.title, "field 'troot'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.deal_listview, "field 'recyclerView'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.deal_root, "field 'root'", SmartRefreshLayout.class);
    target.floatingActionButton = Utils.findRequiredViewAsType(source, R.id.float_button, "field 'floatingActionButton'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealFragment target = this.target;
    // A second unbind throws, because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.know = null;
    target.troot = null;
    target.title = null;
    target.recyclerView = null;
    target.root = null;
    target.floatingActionButton = null;
  }
}
