/*
 * Wires the home screen's view fields to views in its layout and later clears them again. The
 * constructor looks up each required view by id under the given root view and stores it straight
 * into the matching field of the fragment. unbind() drops the fragment reference and nulls every
 * one of those fields. Build one binding per inflated view tree and call unbind() once when that
 * tree goes away; a second call throws.
 */
package zenbedor.bjkyzh.combo.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.stx.xhb.xbanner.XBanner;

import zenbedor.bjkyzh.combo.R;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields were filled; it becomes null once unbind() runs, which is how a
     * repeated unbind() is detected.
     */
    private HomeFragment target;

    /**
     * Must run on the main thread. Every lookup is required: if source lacks one of the ids, or
     * the view found there has another type, ButterKnife throws and names the field from the
     * description string, so after construction none of the sixteen fields is null.
     */
    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.home_top_banner, "field 'banner'", XBanner.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.home_top_title, "field 'title'", RelativeLayout.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.home_top_search, "field 'search'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.home_top_toolbar, "field 'toolbar'", Toolbar.class);
        target.game = Utils.findRequiredViewAsType(source, R.id.home_function_game, "field 'game'", RelativeLayout.class);
        target.sort = Utils.findRequiredViewAsType(source, R.id.home_function_sort, "field 'sort'", RelativeLayout.class);
        target.gift = Utils.findRequiredViewAsType(source, R.id.home_function_gift, "field 'gift'", RelativeLayout.class);
        target.rank = Utils.findRequiredViewAsType(source, R.id.home_function_rank, "field 'rank'", RelativeLayout.class);
        target.service = Utils.findRequiredViewAsType(source, R.id.home_function_service, "field 'service'", RelativeLayout.class);
        target.h5 = Utils.findRequiredViewAsType(source, R.id.home_h5, "field 'h5'", TextView.class);
        target.shouyou = Utils.findRequiredViewAsType(source, R.id.home_shouyou, "field 'shouyou'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'viewPager'", ViewPager.class);
        target.listmore = Utils.findRequiredViewAsType(source, R.id.more, "field 'listmore'", TextView.class);
        target.tujianmore = Utils.findRequiredViewAsType(source, R.id.tuijian_more, "field 'tujianmore'", TextView.class);
        target.homeMyGridView = Utils.findRequiredViewAsType(source, R.id.home_myGridView, "field 'homeMyGridView'", RecyclerView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    }

    /**
     * Subclasses that override this must call it, as CallSuper demands.
     */
    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // A second call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field lets the old view tree be collected while the fragment object
        // itself lives on.
        target.banner = null;
        target.title = null;
        target.search = null;
        target.toolbar = null;
        target.game = null;
        target.sort = null;
        target.gift = null;
        target.rank = null;
        target.service = null;
        target.h5 = null;
        target.shouyou = null;
        target.viewPager = null;
        target.listmore = null;
        target.tujianmore = null;
        target.homeMyGridView = null;
        target.appBarLayout = null;
    }
}
