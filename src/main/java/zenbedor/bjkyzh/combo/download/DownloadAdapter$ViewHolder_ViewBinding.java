/*
 * Binds and unbinds the views of one download list row. ButterKnife.bind in
 * DownloadAdapter.ViewHolder finds this class for that holder, and its constructor fills the
 * holder's seven view fields from the row view. unbind reverses this, and a binding can be cleared
 * only once.
 */
package zenbedor.bjkyzh.combo.download;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zenbedor.bjkyzh.combo.R;

/**
 * Keeps the holder only so unbind can clear its fields; null means the binding is already cleared.
 */
public class DownloadAdapter$ViewHolder_ViewBinding implements Unbinder {private DownloadAdapter.ViewHolder holder;

    @UiThread
    public DownloadAdapter$ViewHolder_ViewBinding(DownloadAdapter.ViewHolder holder, View source) {
        this.holder = holder;

        // Each lookup fails with the quoted field name if the id is missing from the row layout or
        // the view has another type.
        holder.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        holder.remove = Utils.findRequiredViewAsType(source, R.id.remove, "field 'remove'", ImageView.class);
        holder.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        holder.downloadSize = Utils.findRequiredViewAsType(source, R.id.downloadSize, "field 'downloadSize'", TextView.class);
        holder.netSpeed = Utils.findRequiredViewAsType(source, R.id.netSpeed, "field 'netSpeed'", TextView.class);
        holder.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
        // The download field is bound to R.id.start, matching the @BindView on the holder.
        holder.download = Utils.findRequiredViewAsType(source, R.id.start, "field 'download'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DownloadAdapter.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.icon = null;
        holder.remove = null;
        holder.name = null;
        holder.downloadSize = null;
        holder.netSpeed = null;
        holder.pbProgress = null;
        holder.download = null;
    }
}
