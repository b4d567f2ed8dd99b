/*
 * Checks MainActivity's me tab in two states, chosen by the "flag" extra. In the logged-out state,
 * most rows start LoginActivity. In the logged-in state, the header shows the user's name, the
 * sign-in button adds points once, and each row starts its own screen. Every test builds a new
 * MainActivity through meTab and reads what a tap started through assertOpens.
 */
package zenbedor.bjkyzh.combo.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import backend.Accounts;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import zenbedor.bjkyzh.combo.AppTest;
import zenbedor.bjkyzh.combo.MainActivity;
import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.activity.AboutActivity;
import zenbedor.bjkyzh.combo.activity.AccountBalanceActivity;
import zenbedor.bjkyzh.combo.activity.AntiAddictionActivity;
import zenbedor.bjkyzh.combo.activity.BindPhoneNumActivity;
import zenbedor.bjkyzh.combo.activity.GiftActivity;
import zenbedor.bjkyzh.combo.activity.LoginActivity;
import zenbedor.bjkyzh.combo.activity.MyGameActivity;
import zenbedor.bjkyzh.combo.activity.RealNameActivity;
import zenbedor.bjkyzh.combo.activity.ScoreActivity;
import zenbedor.bjkyzh.combo.activity.SelectActivity;
import zenbedor.bjkyzh.combo.activity.UserDataActivity;
import zenbedor.bjkyzh.combo.bean.Flag;

/** The "me" tab: its header, the daily sign-in and the rows that lead to the account's screens. */
public class MeTest extends AppTest {
    /**
     * The flag extra holds one of Flag's constants and decides which state the tab draws. Tests
     * that pass Flag_loging call login() first, so the tab and the backend's account agree.
     */
    private MainActivity meTab(String flag) {
        return start(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("flag", flag));
    }

    /**
     * Takes the next Intent from the activity's shadow queue, so each call uses up one started
     * activity. The rows are checked in the order they are tapped. A row that starts nothing
     * leaves next null and the assertion throws.
     */
    private void assertOpens(MainActivity main, int row, Class<?> screen) {
        click(main, row);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loggedOutRowsLeadToTheLogin() {
        MainActivity main = meTab(Flag.Flag_logout);
        assertOpens(main, R.id.me_frag_username, LoginActivity.class);
        assertOpens(main, R.id.me_frag_sign_in, LoginActivity.class);
        assertOpens(main, R.id.me_frag_game, LoginActivity.class);
        // Unlike the three rows above, the select row opens SelectActivity even with no account.
        assertOpens(main, R.id.me_frag_select, SelectActivity.class);
    }

    @Test
    public void signInOnceADayFromTheHeader() {
        String uid = login();
        MainActivity main = meTab(Flag.Flag_loging);
        assertEquals(Accounts.user(uid).user_name, text(main, R.id.me_frag_username));
        // Before the first tap, the logged-in header shows the account's user_name and the button
        // reads "签到".
        assertEquals("签到", text(main, R.id.me_frag_sign_in));

        // The first tap awards 10 points and relabels the button "已签到". The second tap only toasts
        // "今日已签到" and leaves points at "10".
        click(main, R.id.me_frag_sign_in);
        assertEquals("签到成功，积分+10", toast());
        assertEquals("已签到", text(main, R.id.me_frag_sign_in));
        assertEquals("10", Accounts.user(uid).points);
        click(main, R.id.me_frag_sign_in);
        assertEquals("今日已签到", toast());
        assertEquals("10", Accounts.user(uid).points);
    }

    @Test
    public void loggedInRowsOpenTheirScreens() {
        login();
        MainActivity main = meTab(Flag.Flag_loging);
        assertOpens(main, R.id.me_frag_username, UserDataActivity.class);
        assertOpens(main, R.id.me_frag_score, ScoreActivity.class);
        assertOpens(main, R.id.me_frag_pay, AccountBalanceActivity.class);
        assertOpens(main, R.id.me_frag_sign, GiftActivity.class);
        assertOpens(main, R.id.me_frag_game, MyGameActivity.class);
        assertOpens(main, R.id.me_frag_realname, RealNameActivity.class);
        assertOpens(main, R.id.me_frag_bind_phone, BindPhoneNumActivity.class);
        assertOpens(main, R.id.me_frag_anti_fraud, AntiAddictionActivity.class);
        assertOpens(main, R.id.me_frag_about, AboutActivity.class);
    }
}
