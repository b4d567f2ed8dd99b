/*
 * Connects the view fields of GameAdapter.ViewHolder to the views of an inflated game row, and
 * clears them again on unbind. The constructor looks up each of the twelve views by id in source
 * and casts it to the field's type. A missing or mistyped view makes findRequiredViewAsType throw,
 * so these ids must match both the item layout and the @BindView ids in GameAdapter.ViewHolder.
 * unbind may run only once: it forgets the target first, then nulls every field.
 */
package zenbedor.bjkyzh.combo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;

import zenbedor.bjkyzh.combo.R;

public class GameAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Held until unbind so the fields can be cleared; null afterwards.
     */
    private GameAdapter.ViewHolder target;

    @UiThread
    public GameAdapter$ViewHolder_ViewBinding(GameAdapter.ViewHolder target, View source) {
        this.target = target;

        // The quoted field name only labels the exception message when a lookup fails.
        target.img = Utils.findRequiredViewAsType(source, R.id.second_home_hot_game_img, "field 'img'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.second_home_hot_game_name, "field 'name'", TextView.class);
        target.size = Utils.findRequiredViewAsType(source, R.id.second_home_hot_game_size, "field 'size'", TextView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.second_home_hot_game_desc, "field 'desc'", TextView.class);
        target.start = Utils.findRequiredViewAsType(source, R.id.second_home_hot_game_start, "field 'start'", AnimDownloadProgressButton.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.second_home_hot_game_root, "field 'root'", RelativeLayout.class);
        target.discount = Utils.findRequiredViewAsType(source, R.id.second_home_hot_game_discount, "field 'discount'", TextView.class);
        target.bq1 = Utils.findRequiredViewAsType(source, R.id.second_home_hot_game_bq1, "field 'bq1'", TextView.class);
        target.bq2 = Utils.findRequiredViewAsType(source, R.id.second_home_hot_game_bq2, "field 'bq2'", TextView.class);
        target.bq3 = Utils.findRequiredViewAsType(source, R.id.second_home_hot_game_bq3, "field 'bq3'", TextView.class);
        target.disCountRoot = Utils.findRequiredViewAsType(source, R.id.second_home_hot_game_discount_root, "field 'disCountRoot'", RelativeLayout.class);
        target.bottom = Utils.findRequiredViewAsType(source, R.id.item_bottom_layout, "field 'bottom'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GameAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the holder drop its references to the row's views.
        target.img = null;
        target.name = null;
        target.size = null;
        target.desc = null;
        target.start = null;
        target.root = null;
        target.discount = null;
        target.bq1 = null;
        target.bq2 = null;
        target.bq3 = null;
        target.disCountRoot = null;
        target.bottom = null;
    }
}
