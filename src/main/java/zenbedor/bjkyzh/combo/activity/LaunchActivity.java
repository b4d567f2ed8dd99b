/*
 * Splash screen that makes the status bar transparent on Lollipop and later and reads the "if_use"
 * preference. After a two-second delay it opens GuideActivity while that value is still the
 * default "0", or MainActivity otherwise. It finishes itself in both cases, so Back does not
 * return to it.
 */
package zenbedor.bjkyzh.combo.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.annotation.RequiresApi;

import zenbedor.bjkyzh.combo.MainActivity;
import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.util.LoadingUtil;

public class LaunchActivity extends BaseActivity {
    private static final long SPLASH_DELAY_MS = 2000;

    public SharedPreferences prefs;
    private String firstRunFlag;

    /**
     * The handler is created during construction on the main thread, so the delayed runnables run
     * on the UI thread, where starting activities and finishing are done.
     */
    Handler handler = new Handler();

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void setStatusBarTransparent() {
        // The layout-fullscreen flags let the content draw under the status and navigation bars,
        // and the transparent colour below lets that content show through.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_launch);
        LoadingUtil.show(this, false);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key gives "0", so a fresh install goes to the guide; nothing in this class
        // writes the key.
        firstRunFlag = prefs.getString("if_use", "0");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStatusBarTransparent();
        }

        if (firstRunFlag.equals("0")) {
            handler.postDelayed(() -> {
                startActivity(new Intent(LaunchActivity.this, GuideActivity.class));
                finish();
            }, SPLASH_DELAY_MS);
        } else {
            handler.postDelayed(() -> {
                startActivity(new Intent(LaunchActivity.this, MainActivity.class));
                finish();
            }, SPLASH_DELAY_MS);
        }
    }
}
