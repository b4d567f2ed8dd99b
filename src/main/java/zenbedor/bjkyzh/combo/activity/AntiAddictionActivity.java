/*
 * Shows one of two fixed notice images with a matching title, chosen by the "type" extra of the
 * starting intent. onCreate inflates the layout, binds the views through ButterKnife, hides the
 * loading indicator and then calls setupView. setupView reads the bound fields, so binding has to
 * happen before it.
 */
package zenbedor.bjkyzh.combo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.deal.util.AutoHeightImage;
import zenbedor.bjkyzh.combo.util.DensityUtils;
import zenbedor.bjkyzh.combo.util.LoadingUtil;

/**
 * 防沉迷系统说明
 * 防诈骗声明
 */
public class AntiAddictionActivity extends AppCompatActivity {

    @BindView(R.id.anti_title)
    RelativeLayout title;
    @BindView(R.id.title_close)
    LinearLayout close;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.anti_image)
    AutoHeightImage image;


    /**
     * Turns on immersive mode, so the title bar would sit under the status bar; its height is
     * therefore set to the status-bar height plus the value DensityUtils.scaleForDensity returns
     * for 150.
     */
    private void setupView() {
        LoadingUtil.setImmersive(this);
        ViewGroup.LayoutParams lp=title.getLayoutParams();
        lp.height=LoadingUtil.getStatusBarHeight(this)+DensityUtils.scaleForDensity(this,150);
        title.setLayoutParams(lp);
        close.setOnClickListener(v -> {
            finish();
        });
        Intent intent = getIntent();
        // "1" selects the anti-addiction title and image, and "2" the anti-fraud ones. Any other
        // value leaves the title text and image as the layout defines them.
        if (intent.getStringExtra("type").equals("1")) {
            titleTv.setText("防沉迷系统说明");
            image.setImageResource(R.drawable.anti_add);
        }else if (intent.getStringExtra("type").equals("2")){
            titleTv.setText("防诈骗声明");
            image.setImageResource(R.drawable.anti_fraud);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anti_addiction);
        ButterKnife.bind(this);
        LoadingUtil.setLoading(this, false);
        setupView();
    }
}
