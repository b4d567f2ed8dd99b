/*
 * Connects GameFragment's annotated fields to views inside the inflated layout, and later clears
 * them. The constructor looks up each id in source and assigns it to the matching field. unbind
 * nulls the same fields and forgets the target, so a second unbind call throws.
 */
package zenbedor.bjkyzh.combo.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zenbedor.bjkyzh.combo.R;

public class GameFragment_ViewBinding implements Unbinder {
  private GameFragment target;

  @UiThread
  public GameFragment_ViewBinding(GameFragment target, View source) {
    this.target = target;

    // The Required lookups throw when an id is missing from the layout, giving the quoted field
    // name in the message. The AsType variants also fail if the view has a different class.
    target.h5 = Utils.findRequiredViewAsType(source, R.id.home_h5, "field 'h5'", TextView.class);
    target.shouyou = Utils.findRequiredViewAsType(source, R.id.home_shouyou, "field 'shouyou'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.game_search, "field 'search'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.game_viewpager, "field 'viewPager'", ViewPager.class);
    target.remL = Utils.findRequiredViewAsType(source, R.id.rem_layout, "field 'remL'", RelativeLayout.class);
    target.hotL = Utils.findRequiredViewAsType(source, R.id.hot_layout, "field 'hotL'", RelativeLayout.class);
    target.newL = Utils.findRequiredViewAsType(source, R.id.new_layout, "field 'newL'", RelativeLayout.class);
    target.remT = Utils.findRequiredViewAsType(source, R.id.rem_text, "field 'remT'", TextView.class);
    // The three indicator views are declared as plain View, so they need no type check.
    target.remV = Utils.findRequiredView(source, R.id.rem_view, "field 'remV'");
    target.hotT = Utils.findRequiredViewAsType(source, R.id.hot_text, "field 'hotT'", TextView.class);
    target.hotV = Utils.findRequiredView(source, R.id.hot_view, "field 'hotV'");
    target.newT = Utils.findRequiredViewAsType(source, R.id.new_text, "field 'newT'", TextView.class);
    target.newV = Utils.findRequiredView(source, R.id.new_view, "field 'newV'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameFragment target = this.target;
    // A null target means unbind already ran. this.target is cleared before the fields, so a
    // repeat call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.h5 = null;
    target.shouyou = null;
    target.search = null;
    target.viewPager = null;
    target.remL = null;
    target.hotL = null;
    target.newL = null;
    target.remT = null;
    target.remV = null;
    target.hotT = null;
    target.hotV = null;
    target.newT = null;
    target.newV = null;
    target.title = null;
  }
}
