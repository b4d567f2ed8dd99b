/*
 * Three-tab "my games" screen whose pages are the collect, foot and download fragments in a
 * ViewPager. Headers and swipes stay in step: selecting a page calls the matching select method,
 * and tapping a header calls that method and moves the pager to the same index. Each select method
 * colours its own label primary and shows its indicator, while the other two labels turn black and
 * their indicators are hidden. The close button and Back both return to MainActivity with
 * Flag.Flag_ME. The stored user id is exposed through getUid and setUserId.
 */
package zenbedor.bjkyzh.combo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import zenbedor.bjkyzh.combo.MainActivity;
import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.adapter.GameFragmentAdapter;
import zenbedor.bjkyzh.combo.bean.Flag;
import zenbedor.bjkyzh.combo.fragment.CollectFragment;
import zenbedor.bjkyzh.combo.fragment.DownloadFragment;
import zenbedor.bjkyzh.combo.fragment.FootFragment;
import zenbedor.bjkyzh.combo.prefs.ApiUrls;
import zenbedor.bjkyzh.combo.util.LoadingUtil;

public class MyGameActivity extends BaseActivity {
    @BindView(R.id.title_close)
    LinearLayout titleClose;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.mygame_viewpager)
    ViewPager viewPager;
    @BindView(R.id.collect_text)
    TextView collectT;
    @BindView(R.id.collect_view)
    View collectV;
    @BindView(R.id.collect_layout)
    RelativeLayout collectL;
    @BindView(R.id.foot_text)
    TextView footT;
    @BindView(R.id.foot_view)
    View footV;
    @BindView(R.id.foot_layout)
    RelativeLayout footL;
    @BindView(R.id.down_text)
    TextView downT;
    @BindView(R.id.down_view)
    View downV;
    @BindView(R.id.down_layout)
    RelativeLayout downL;

    /**
     * Read from default preferences in onCreate; it is an empty string when none is stored.
     */
    private String userId;

    private void initViews() {
        // 默认选中第一个标签
        selectCollectTab();
        viewPager.setCurrentItem(0);
        titleClose.setOnClickListener(v -> backToMain());
        titleTv.setText("我的游戏");

        // 设置viewpager【左右滑动】
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new CollectFragment());
        fragments.add(new FootFragment());
        fragments.add(new DownloadFragment());

        GameFragmentAdapter pagerAdapter =
                new GameFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With three pages only positions 0 to 2 arrive here; adding a page needs a new
                // case, a header and a select method.
                switch (position) {
                    case 0:
                        selectCollectTab();
                        break;
                    case 1:
                        selectFootTab();
                        break;
                    case 2:
                        selectDownloadTab();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 设置顶部点击事件
        collectL.setOnClickListener(v -> {
            // The header is highlighted at once, and onPageSelected repeats it when setCurrentItem
            // actually changes the page.
            selectCollectTab();
            viewPager.setCurrentItem(0);
        });

        footL.setOnClickListener(v -> {
            selectFootTab();
            viewPager.setCurrentItem(1);
        });

        downL.setOnClickListener(v -> {
            selectDownloadTab();
            viewPager.setCurrentItem(2);
        });
    }

    /**
     * Returns the id read in onCreate until setUserId replaces it.
     */
    public String getUid() {
        return userId;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity, and backToMain then starts MainActivity in
        // its place.
        super.onBackPressed();
        backToMain();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_game);
        ButterKnife.bind(this);

        LoadingUtil.show(this, false);

        userId = PreferenceManager.getDefaultSharedPreferences(this).getString(ApiUrls.userIdKey, "");

        initViews();
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void backToMain() {
        Intent intent = new Intent(MyGameActivity.this, MainActivity.class);
        intent.putExtra("flag", Flag.Flag_ME);
        // CLEAR_TOP removes the activities above an existing MainActivity, and this activity
        // finishes right after starting it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Each select method sets all three headers, so the result does not depend on which tab was
     * shown before.
     */
    public void selectCollectTab() {
        collectT.setTextColor(getResources().getColor(R.color.colorPrimary));
        collectV.setVisibility(View.VISIBLE);
        downT.setTextColor(getResources().getColor(R.color.black));
        downV.setVisibility(View.GONE);
        footT.setTextColor(getResources().getColor(R.color.black));
        footV.setVisibility(View.GONE);
    }

    public void selectDownloadTab() {
        downT.setTextColor(getResources().getColor(R.color.colorPrimary));
        downV.setVisibility(View.VISIBLE);
        footT.setTextColor(getResources().getColor(R.color.black));
        footV.setVisibility(View.GONE);
        collectT.setTextColor(getResources().getColor(R.color.black));
        collectV.setVisibility(View.GONE);
    }

    public void selectFootTab() {
        footT.setTextColor(getResources().getColor(R.color.colorPrimary));
        footV.setVisibility(View.VISIBLE);
        downT.setTextColor(getResources().getColor(R.color.black));
        downV.setVisibility(View.GONE);
        collectT.setTextColor(getResources().getColor(R.color.black));
        collectV.setVisibility(View.GONE);
    }
}
