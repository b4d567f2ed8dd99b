/*
 * Checks the start-up path. LaunchActivity finishes after a delay and starts GuideActivity on a
 * first run, or MainActivity once the default preference "if_use" holds "1". The guide's enter
 * view on its last page writes that value and moves on to MainActivity. MainActivity shows an
 * update dialog at start, and it switches tabs by the "flag" extra of a new Intent.
 */
package zenbedor.bjkyzh.combo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RadioGroup;

import org.robolectric.RuntimeEnvironment;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import zenbedor.bjkyzh.combo.activity.GuideActivity;
import zenbedor.bjkyzh.combo.activity.LaunchActivity;
import zenbedor.bjkyzh.combo.bean.Flag;

public class StartTest extends AppTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Advances the main looper's clock by two seconds so work posted with a delay up to that runs,
     * then returns the Intent the launch screen started, which callers check by class name.
     */
    private Intent launchAndWait() {
        LaunchActivity launch = Robolectric.setupActivity(LaunchActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(launch.isFinishing());
        return shadowOf(launch).getNextStartedActivity();
    }

    @Test
    public void firstRunGoesThroughTheGuideToMain() {
        Intent next = launchAndWait();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        ViewPager pager = guide.findViewById(R.id.main_viewpager);
        View enter = guide.findViewById(R.id.now_in);
        assertEquals(3, pager.getAdapter().getCount());
        // Index 2 is the last of the three pages; visibility is checked only after idle() runs the
        // page-change callbacks.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();

        // The default "0" comes back when the key is absent, so this proves the click wrote "1",
        // the value the next test seeds to skip the guide.
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(context).getString("if_use", "0"));
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void laterRunGoesStraightToMain() {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("if_use", "1").apply();
        assertEquals(MainActivity.class.getName(), launchAndWait().getComponent().getClassName());
    }

    @Test
    public void mainOffersANewerVersionAtStart() {
        start(MainActivity.class);
        // start() settles the HTTP calls first, so the dialog built from the version answer is
        // already the latest one shown.
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals("更新", offer.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void mainShowsTheTabTheFlagAsksFor() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RadioGroup tabs = main.findViewById(R.id.main_tabs);
        assertEquals(R.id.tab_home, tabs.getCheckedRadioButtonId());

        // onNewIntent is called directly, as for a MainActivity already running; Flag_ZX brings
        // the home tab back.
        main.onNewIntent(new Intent(main, MainActivity.class).putExtra("flag", Flag.Flag_ME));
        assertEquals(R.id.tab_me, tabs.getCheckedRadioButtonId());
        main.onNewIntent(new Intent(main, MainActivity.class).putExtra("flag", Flag.Flag_ZX));
        assertEquals(R.id.tab_home, tabs.getCheckedRadioButtonId());
    }
}
