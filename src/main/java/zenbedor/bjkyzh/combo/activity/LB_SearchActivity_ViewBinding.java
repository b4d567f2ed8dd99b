/*
 * Fills and clears the three view fields of an LB_SearchActivity, which ButterKnife.bind(this) in
 * that activity relies on. The one-argument constructor searches the activity window's decor view.
 * unbind nulls the fields and works only once; a second call throws IllegalStateException.
 */
package zenbedor.bjkyzh.combo.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zenbedor.bjkyzh.combo.R;

public class LB_SearchActivity_ViewBinding implements Unbinder {
    private LB_SearchActivity target;

    @UiThread
    public LB_SearchActivity_ViewBinding(LB_SearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LB_SearchActivity_ViewBinding(LB_SearchActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error that names the field when the id is missing
        // or the view has another type.
        target.titlebarTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titlebarTitle'", TextView.class);
        target.close = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'close'", LinearLayout.class);
        target.myRecycle = Utils.findRequiredViewAsType(source, R.id.myRecycle, "field 'myRecycle'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LB_SearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarTitle = null;
        target.close = null;
        target.myRecycle = null;
    }
}
