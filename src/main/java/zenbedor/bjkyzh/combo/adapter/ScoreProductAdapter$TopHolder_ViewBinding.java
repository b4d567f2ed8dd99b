/*
 * Binds the score header holder's history button, avatar, name and points views by resource id,
 * and clears them again on unbind. The constructor needs the holder's inflated row as source. A
 * second unbind throws IllegalStateException, because the first call sets the target reference to
 * null before clearing the fields.
 */
package zenbedor.bjkyzh.combo.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zenbedor.bjkyzh.combo.R;

public class ScoreProductAdapter$TopHolder_ViewBinding implements Unbinder {
  private ScoreProductAdapter.TopHolder target;

  @UiThread
  public ScoreProductAdapter$TopHolder_ViewBinding(ScoreProductAdapter.TopHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view has a different type, so a
    // layout change fails here when the holder is built.
    target.history = Utils.findRequiredViewAsType(source, R.id.score_history, "field 'history'", Button.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.score_head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.score_name, "field 'name'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score_score, "field 'score'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreProductAdapter.TopHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.history = null;
    target.head = null;
    target.name = null;
    target.score = null;
  }
}
