/*
 * Fills and clears the title bar and list view fields of DownloadAllActivity. The one-argument
 * constructor uses the window's decor view as the search root, so it works once setContentView has
 * run. unbind nulls the three fields and may be called only once.
 */
package zenbedor.bjkyzh.combo.download;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zenbedor.bjkyzh.combo.R;

public class DownloadAllActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private DownloadAllActivity target;

    @UiThread
    public DownloadAllActivity_ViewBinding(DownloadAllActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DownloadAllActivity_ViewBinding(DownloadAllActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type stops binding with an error naming the field.
        target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", TextView.class);
        target.close = Utils.findRequiredViewAsType(source, R.id.title_close, "field 'close'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DownloadAllActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title = null;
        target.close = null;
        target.recyclerView = null;
    }
}
