/*
 * Fills the recommendation row holder's fields from its row view and clears them again. It uses
 * the same six item_mygame ids as the entry holder's binding, since both holders inflate that
 * layout. ButterKnife.bind(this, view) in the holder's constructor finds this class by name;
 * unbind() nulls the fields and may run only once.
 */
package zenbedor.bjkyzh.combo.home.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zenbedor.bjkyzh.combo.R;

public class CollectionAdapter$TuijianHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; set to null by unbind() to mark the binding as cleared.
     */
    private CollectionAdapter.TuijianHolder target;

    @UiThread
    public CollectionAdapter$TuijianHolder_ViewBinding(CollectionAdapter.TuijianHolder target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type throws here, so the holder never sees a null
        // field after binding.
        target.image = Utils.findRequiredViewAsType(source, R.id.item_mygame_image, "field 'image'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.item_mygame_name, "field 'name'", TextView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.item_mygame_desc, "field 'desc'", TextView.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.item_mygame_delete, "field 'delete'", Button.class);
        target.show = Utils.findRequiredViewAsType(source, R.id.item_mygame_show, "field 'show'", Button.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.item_mygame_root, "field 'root'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionAdapter.TuijianHolder target = this.target;
        // Repeating unbind() fails here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each reference lets the row's views be collected independently of the holder.
        target.image = null;
        target.name = null;
        target.desc = null;
        target.delete = null;
        target.show = null;
        target.root = null;
    }
}
