/*
 * Shows the games of one category in two pages: the first page uses Shouyou1Fragment and the
 * second uses H51Fragment. Both fragments get the category id from the Intent. Two tab labels
 * above the pager follow the current page: swiping restyles the tabs, and tapping a tab restyles
 * it and switches the page. The starting page is chosen by the "system_type_game" preference.
 */
package zenbedor.bjkyzh.combo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.adapter.GameFragmentAdapter;
import zenbedor.bjkyzh.combo.fragment.gameFragment.H51Fragment;
import zenbedor.bjkyzh.combo.fragment.gameFragment.Shouyou1Fragment;
import zenbedor.bjkyzh.combo.util.LoadingUtil;

public class SortItemActivity extends BaseActivity {

    @BindView(R.id.title_close)
    LinearLayout close;
    @BindView(R.id.title_tv)
    TextView title;
    @BindView(R.id.home_h5)
    TextView h5;
    @BindView(R.id.home_shouyou)
    TextView shouyou;
    @BindView(R.id.home_viewpager)
    ViewPager viewPager;

    private int categoryId;
    private String gameName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sortitem);
        ButterKnife.bind(this);
        LoadingUtil.setLoading(this, false);

        // initData uses the views bound just above, so it must run after ButterKnife.bind.
        initView();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        // Falls back to id 0 when the Intent has no "id" extra.
        categoryId = intent.getIntExtra("id", 0);
        gameName = intent.getStringExtra("name");
        Shouyou1Fragment shouyou1Fragment = new Shouyou1Fragment(categoryId);
        H51Fragment h51Fragment = new H51Fragment(categoryId);

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(shouyou1Fragment);
        fragmentList.add(h51Fragment);

        GameFragmentAdapter adapter = new GameFragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab styling in step when the user swipes between pages. Index 0 is the
                // first fragment in the list, and index 1 is the second.
                switch (position) {
                    case 0:
                        selectShouyouTab();
                        break;
                    case 1:
                        selectH5Tab();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        shouyou.setOnClickListener(v -> {
            selectShouyouTab();
            viewPager.setCurrentItem(0);
        });
        h5.setOnClickListener(v -> {
            selectH5Tab();
            viewPager.setCurrentItem(1);
        });

        close.setOnClickListener(v -> finish());

        title.setText(gameName);

        // With the default "1", the first page is shown. With "2", the second page is shown. Any
        // other value leaves the pager on its first page and neither tab styled.
        String systemType = PreferenceManager.getDefaultSharedPreferences(this).getString("system_type_game", "1");
        if (systemType.equals("1")) {
            // Setting the page that is already current does not trigger onPageSelected, so the tab
            // is styled directly here as well.
            viewPager.setCurrentItem(0);
            selectShouyouTab();
        } else if (systemType.equals("2")) {
            viewPager.setCurrentItem(1);
            selectH5Tab();
        }
    }

    private void initView() {

    }

    /**
     * Gives the H5 label the selected look and the other label the unselected look.
     * selectShouyouTab does the mirror image, so exactly one tab looks selected after either call.
     */
    private void selectH5Tab() {
        h5.setBackground(getResources().getDrawable(R.drawable.tabrightselect));
        h5.setTextColor(getResources().getColor(R.color.white));

        shouyou.setTextColor(getResources().getColor(R.color.colorPrimary));
        shouyou.setBackground(getResources().getDrawable(R.drawable.tableft));
    }

    private void selectShouyouTab() {
        shouyou.setBackground(getResources().getDrawable(R.drawable.tableftselect));
        shouyou.setTextColor(getResources().getColor(R.color.white));

        h5.setTextColor(getResources().getColor(R.color.colorPrimary));
        h5.setBackground(getResources().getDrawable(R.drawable.tabright));
    }
}
