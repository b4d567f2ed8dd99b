/*
 * Common setup for activities that extend it: it paints the status bar in the primary color, shows
 * the loading indicator, initialises LoadingUtil and locks portrait orientation. Subclasses must
 * hide the indicator themselves once they are ready.
 */
package zenbedor.bjkyzh.combo.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.githang.statusbar.StatusBarCompat;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.util.LoadingUtil;

/**
 * 基类
 */
public class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.colorPrimary));
        LoadingUtil.setLoading(this,true);
        LoadingUtil.init(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

}
