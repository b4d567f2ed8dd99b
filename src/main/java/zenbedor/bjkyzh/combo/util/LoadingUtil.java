/*
 * Keeps one overlay per activity in a weak-keyed map. The overlay is built on first use and added
 * over the whole window decor view, and setLoading toggles its visibility; show, showLoading and
 * setup all route to setLoading. The remaining methods are independent helpers: the status-bar
 * height, a transparent status bar from Lollipop on, margins, and the ViewPager height.
 */
package zenbedor.bjkyzh.combo.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The per-screen loading indicator, and status-bar and layout helpers.
 * The indicator is laid over the window's decor view, so it outlives setContentView.
 */
public class LoadingUtil {
    /**
     * Keyed by activity, so each activity gets exactly one overlay, which later calls reuse.
     */
    private static final Map<Activity, View> overlays = new WeakHashMap<>();

    /** Creates the indicator for the activity, so that it is in place before the content. */
    public static void init(Activity activity) {
        // A new overlay starts visible, so after init the indicator shows until
        // setLoading(activity, false) is called.
        overlay(activity);
    }

    /** Shows or hides the activity's loading indicator; ignores a gone or finishing activity. */
    public static void setLoading(Activity activity, boolean show) {
        // Skipping finishing or destroyed activities keeps an overlay from being created or shown
        // on a window that is going away.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        overlay(activity).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public static void show(Activity activity, boolean show) {
        setLoading(activity, show);
    }

    public static void showLoading(Activity activity, boolean show) {
        setLoading(activity, show);
    }

    public static void setup(Activity activity, boolean show) {
        setLoading(activity, show);
    }

    private static View overlay(Activity activity) {
        View overlay = overlays.get(activity);
        // First use for this activity: a translucent black layer with a centred spinner is added,
        // filling the decor view.
        if (overlay == null) {
            FrameLayout layer = new FrameLayout(activity);
            layer.setBackgroundColor(0x33000000);
            // Being clickable, the shown layer takes taps so the screen below cannot be used while
            // loading.
            layer.setClickable(true);
            layer.addView(new ProgressBar(activity), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            ((ViewGroup) activity.getWindow().getDecorView()).addView(layer, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Stored so later calls reuse this layer instead of stacking another one.
            overlays.put(activity, layer);
            overlay = layer;
        }
        // Raised on every call so the layer stays above decor-view siblings added after it.
        overlay.bringToFront();
        return overlay;
    }

    /** The status bar's height in pixels. */
    public static int getStatusBarHeight(Context context) {
        // Looked up by name among the framework's resources; an id of 0 means not found, which
        // gives a height of 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Lays the content under a transparent status bar. */
    public static void setTranslucentStatusBar(Activity activity) {
        // setStatusBarColor needs Lollipop, so earlier versions and a null activity are left
        // unchanged.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // setStatusBarColor has no effect while the translucent flag is set, and it needs the
        // draws-system-bar-backgrounds flag.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Content now extends under the status bar, so top views may need a top margin of
        // getStatusBarHeight via setMargins.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setTranslucentStatus(Activity activity) {
        setTranslucentStatusBar(activity);
    }

    public static void setImmersive(Activity activity) {
        setTranslucentStatusBar(activity);
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // Only views with margin-capable layout params are changed; any other view, or one with no
        // params, is left as it is.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
            // Editing the params in place does not start a new layout by itself.
            view.requestLayout();
        }
    }

    public static void setViewPagerHeight(Context context, ViewPager pager, int height) {
        // Assumes the pager already has layout params; height is in pixels, and setting the params
        // again makes the pager lay out anew.
        ViewGroup.LayoutParams params = pager.getLayoutParams();
        params.height = height;
        pager.setLayoutParams(params);
    }
}
