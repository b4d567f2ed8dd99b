/*
 * Looks up the nine views of the top row of the new-games list (three icons, three names and three
 * download buttons) and stores each one in the matching TopHolder field. unbind releases them
 * again. The constructor does every lookup at once, so a missing or wrongly typed view fails here
 * and not later during binding. unbind clears the target reference before it nulls the fields, so
 * a second call hits the null check and throws.
 */
package zenbedor.bjkyzh.combo.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.CircleImageView;
import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;

import zenbedor.bjkyzh.combo.R;

public class NewGameAdapter$TopHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null to mark this binding as used up.
   */
  private NewGameAdapter.TopHolder target;

  @UiThread
  public NewGameAdapter$TopHolder_ViewBinding(NewGameAdapter.TopHolder target, View source) {
    this.target = target;

    // Each lookup finds the view in source by id and casts it to the given class; the quoted field
    // name only labels the error message.
    target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'icon1'", CircleImageView.class);
    target.name1 = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
    target.start1 = Utils.findRequiredViewAsType(source, R.id.btn_start1, "field 'start1'", AnimDownloadProgressButton.class);
    target.icon2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'icon2'", CircleImageView.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    target.start2 = Utils.findRequiredViewAsType(source, R.id.btn_start2, "field 'start2'", AnimDownloadProgressButton.class);
    target.icon3 = Utils.findRequiredViewAsType(source, R.id.icon3, "field 'icon3'", CircleImageView.class);
    target.name3 = Utils.findRequiredViewAsType(source, R.id.name3, "field 'name3'", TextView.class);
    target.start3 = Utils.findRequiredViewAsType(source, R.id.btn_start3, "field 'start3'", AnimDownloadProgressButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGameAdapter.TopHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon1 = null;
    target.name1 = null;
    target.start1 = null;
    target.icon2 = null;
    target.name2 = null;
    target.start2 = null;
    target.icon3 = null;
    target.name3 = null;
    target.start3 = null;
  }
}
