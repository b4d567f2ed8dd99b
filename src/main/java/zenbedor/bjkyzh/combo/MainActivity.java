package zenbedor.bjkyzh.combo;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.xwdz.download.core.QuietDownloader;

import zenbedor.bjkyzh.combo.activity.BaseActivity;
import zenbedor.bjkyzh.combo.bean.Flag;
import zenbedor.bjkyzh.combo.deal.fragment.DealFragment;
import zenbedor.bjkyzh.combo.fragment.GiftFragment;
import zenbedor.bjkyzh.combo.fragment.GameFragment;
import zenbedor.bjkyzh.combo.fragment.MeFragment;
import zenbedor.bjkyzh.combo.fragment.ScoreMarketFragment;
import zenbedor.bjkyzh.combo.home.HomeFragment;
import zenbedor.bjkyzh.combo.util.AppUtils;
import zenbedor.bjkyzh.combo.util.LoadingUtil;
import zenbedor.bjkyzh.combo.util.UpdateChecker;

/**
 * The tab host: home, games, gifts, trading, points mall and "me".
 * The "flag" extra (see {@link Flag}) picks the tab; after a login, registration or logout the tabs are made anew.
 */
public class MainActivity extends BaseActivity {
    public static final int TAB_HOME = 0, TAB_GAME = 1, TAB_GIFT = 2, TAB_DEAL = 3, TAB_SCORE = 4, TAB_ME = 5;
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_game, R.id.tab_gift, R.id.tab_deal,
            R.id.tab_score, R.id.tab_me};

    private final Fragment[] tabs = new Fragment[TAB_IDS.length];
    private RadioGroup tabGroup;
    private int current = -1;
    private String currentTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.init(this);
        // The number of downloads that may run at once, as set in SelectActivity ("重启APP后生效").
        QuietDownloader.getImpl().setMaxDownloadTasks(PreferenceManager.getDefaultSharedPreferences(this).getInt("download_count", 1));
        setContentView(R.layout.act_main);
        tabGroup = findViewById(R.id.main_tabs);
        tabGroup.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < TAB_IDS.length; i++) {
                if (TAB_IDS[i] == checkedId) showTab(i);
            }
        });
        handleFlag(getIntent());
        // The silent check at start: a dialog only when there is a newer version.
        new UpdateChecker().checkUpdate(this);
        LoadingUtil.setLoading(this, false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleFlag(intent);
    }

    private void handleFlag(Intent intent) {
        String flag = intent.getStringExtra("flag");
        int tab = current < 0 ? TAB_HOME : current;
        if (Flag.Flag_loging.equals(flag) || Flag.Flag_regist.equals(flag) || Flag.Flag_logout.equals(flag)) {
            // The login state changed: every tab that shows it is made anew.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < tabs.length; i++) {
                if (tabs[i] != null) transaction.remove(tabs[i]);
                tabs[i] = null;
            }
            transaction.commitNow();
            current = -1;
            tab = TAB_ME;
        } else if (Flag.Flag_ME.equals(flag)) {
            tab = TAB_ME;
        } else if (Flag.Flag_ZX.equals(flag)) {
            tab = TAB_HOME;
        }
        if (tabGroup.getCheckedRadioButtonId() == TAB_IDS[tab]) {
            showTab(tab);
        } else {
            tabGroup.check(TAB_IDS[tab]);
        }
    }

    private void showTab(int index) {
        if (index == current) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0 && tabs[current] != null) transaction.hide(tabs[current]);
        if (tabs[index] == null) {
            tabs[index] = createTab(index);
            if (tabs[index] != null) transaction.add(R.id.main_content, tabs[index]);
        } else {
            transaction.show(tabs[index]);
        }
        transaction.commitNow();
        current = index;
    }

    /** The page of each tab; a tab whose page is not part of the app yet stays empty. */
    private Fragment createTab(int index) {
        switch (index) {
            case TAB_HOME:
                return new HomeFragment();
            case TAB_GIFT:
                return new GiftFragment();
            case TAB_GAME:
                return new GameFragment();
            case TAB_DEAL:
                return new DealFragment();
            case TAB_SCORE:
                return new ScoreMarketFragment();
            case TAB_ME:
                return new MeFragment();
            default:
                return null;
        }
    }

    /** Which kind of games the game tab shows: "1" mobile games, "2" H5 games. */
    public void setCurrentTag(String tag) {
        currentTag = tag;
    }
}
