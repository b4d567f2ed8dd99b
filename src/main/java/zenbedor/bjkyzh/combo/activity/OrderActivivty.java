/*
 * Shows two order pages in a ViewPager, each with a clickable tab: coin top-ups first and game
 * orders second. Tab clicks move the pager and page changes recolour the tabs, so the two stay in
 * step.
 */
package zenbedor.bjkyzh.combo.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.fragment.frgmentModel.FragmentAdapter;
import zenbedor.bjkyzh.combo.fragment.frgmentModel.Games_OrderFragment;
import zenbedor.bjkyzh.combo.fragment.frgmentModel.Ptb_OrderFragment;
import zenbedor.bjkyzh.combo.prefs.ApiUrls;
import zenbedor.bjkyzh.combo.util.LoadingUtil;

/**
 * 充值记录: the stored user's coin top-ups and game orders, one page each.
 */
public class OrderActivivty extends BaseActivity {
    private String uid;
    private ViewPager viewPager;
    private TextView ptbTab;
    private TextView gameTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_order);
        LoadingUtil.setLoading(this, false);
        // Empty when no user id is stored.
        uid = PreferenceManager.getDefaultSharedPreferences(this).getString(ApiUrls.userIdKey, "");

        ((TextView) findViewById(R.id.title_tv)).setText("充值记录");
        findViewById(R.id.title_close).setOnClickListener(v -> finish());
        viewPager = findViewById(R.id.order_viewpager);
        ptbTab = findViewById(R.id.order_ptb_tab);
        gameTab = findViewById(R.id.order_game_tab);

        // The coin page comes first: it shows the loading indicator when it is made, and only its
        // own answer hides it again.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new Ptb_OrderFragment());
        fragments.add(new Games_OrderFragment());
        // The list order sets the page index: 0 is coins and 1 is games, matching the tab clicks
        // and the colouring.
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Runs both for swipes and for setCurrentItem calls from tab clicks.
                selectTab(position);
            }
        });
        ptbTab.setOnClickListener(v -> viewPager.setCurrentItem(0));
        gameTab.setOnClickListener(v -> viewPager.setCurrentItem(1));
        // The listener does not fire for the page shown first, so tab 0 is coloured here.
        selectTab(0);
    }

    /**
     * Returns the user id that was read at creation.
     */
    public String getCurrentUid() {
        return uid;
    }

    private void selectTab(int position) {
        // The selected tab takes the primary colour and the other tab turns black.
        ptbTab.setTextColor(getResources().getColor(position == 0 ? R.color.colorPrimary : R.color.black));
        gameTab.setTextColor(getResources().getColor(position == 1 ? R.color.colorPrimary : R.color.black));
    }
}
