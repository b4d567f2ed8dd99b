/*
 * Binds ScoreMarketFragment's recycler and refresh-layout fields to views in the inflated layout
 * and nulls them in unbind; a second unbind throws because target is cleared first.
 */
package zenbedor.bjkyzh.combo.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zenbedor.bjkyzh.combo.R;

public class ScoreMarketFragment_ViewBinding implements Unbinder {
    private ScoreMarketFragment target;

    @UiThread
    public ScoreMarketFragment_ViewBinding(ScoreMarketFragment target, View source) {
        this.target = target;
        // Each lookup fails if the id is absent under source or the view is not of the named
        // class.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.score_recycler, "field 'recycler'", RecyclerView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.score_root, "field 'root'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScoreMarketFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes the check above reject any repeat call.
        this.target = null;
        target.recycler = null;
        target.root = null;
    }
}
