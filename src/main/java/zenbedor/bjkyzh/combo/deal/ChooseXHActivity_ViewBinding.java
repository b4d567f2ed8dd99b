/*
 * Binds the three annotated views of the sub-account chooser by id, checking each one's type, and
 * nulls them again on unbind. The one-argument constructor searches the activity's window decor
 * view, so it must run after setContentView, as ChooseXHActivity.onCreate does.
 */
package zenbedor.bjkyzh.combo.deal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zenbedor.bjkyzh.combo.R;

public class ChooseXHActivity_ViewBinding implements Unbinder {

    private ChooseXHActivity target;

    @UiThread
    public ChooseXHActivity_ViewBinding(ChooseXHActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseXHActivity_ViewBinding(ChooseXHActivity target, View source) {
        this.target = target;

        target.close = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'close'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseXHActivity target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.close = null;
        target.title = null;
        target.listView = null;
    }
}
