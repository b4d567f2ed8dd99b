/*
 * Drives the wallet screens through their taps: the coin balance and its top-up page, the top-up
 * amount picker, and the order records split into coin and game pages. Each test logs a fresh user
 * in with AppTest's login and seeds coins or purchases through the backend's Pay calls. It then
 * starts the screen with start, taps with click, follows any activity the tap launched with
 * follow, and checks the result through text, toast, shared preferences or the Accounts record.
 * Nothing is shared between tests beyond what login sets up.
 */
package zenbedor.bjkyzh.combo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.Accounts;
import backend.Pay;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import zenbedor.bjkyzh.combo.AppTest;
import zenbedor.bjkyzh.combo.MainActivity;
import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.bean.Flag;

public class PayTest extends AppTest {
    @Test
    public void balanceShowsCoinsAndTopUpOpensThePayPage() {
        // The returned uid keys every Pay call and Accounts lookup below, and it also appears in
        // the pay page's address.
        String uid = login();
        Pay.recharge(uid, 30);
        // As MeFragment's balance row opens it.
        AccountBalanceActivity balance = start(AccountBalanceActivity.class);
        // The balance row shows the recharged amount as a bare integer string, so 30 coins must
        // read "30".
        assertEquals("30", text(balance, R.id.tv_balance));

        click(balance, R.id.go_to_pay);
        BrowserActivity page = follow(balance, BrowserActivity.class);
        WebView web = page.findViewById(R.id.browser_webview);
        // The uid is appended as the last query parameter, so the expected address changes with
        // every login.
        assertEquals("https://www.gamebox.example/?ct=h5apppay&uid=" + uid, shadowOf(web).getLastLoadedUrl());

        click(balance, R.id.title_close);
        // Closing the balance screen is expected to start MainActivity rather than only finish,
        // carrying the flag that selects the me tab.
        Intent back = shadowOf(balance).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(Flag.Flag_ME, back.getStringExtra("flag"));
    }

    @Test
    public void topUpTakesAListedOrTypedAmountAndComesBackUnpaid() {
        String uid = login();
        MyPayActivity pay = start(MyPayActivity.class);
        RecyclerView amounts = pay.findViewById(R.id.pay_list);
        // A RecyclerView creates no view holders until it is measured and laid out; without these
        // two calls findViewHolderForAdapterPosition would return null.
        amounts.measure(0, 0);
        amounts.layout(0, 0, 1080, 1000);

        click(pay, R.id.pay_go);
        // Submitting before any amount is chosen must only toast, without starting a payment.
        assertEquals("请选择充值金额", toast());

        // Adapter position 2 holds the listed "30" amount, as the next assertion checks.
        View thirty = amounts.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("30", ((TextView) thirty.findViewById(R.id.tv)).getText().toString());
        click(thirty);
        click(pay, R.id.pay_go);
        assertEquals("支付未完成", toast());
        // The unpaid attempt still leaves pay_type stored as "0" in the default preferences.
        assertEquals("0", PreferenceManager.getDefaultSharedPreferences(pay).getString("pay_type", null));

        // A typed amount replaces the listed one: the stand-in refuses 0 where it took 30.
        EditText other = amounts.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.et);
        other.setText("0");
        click(pay, R.id.pay_go);
        assertEquals("充值金额错误", toast());

        // Every failed or unpaid attempt keeps the screen open and leaves the user's coin at "0".
        assertFalse(pay.isFinishing());
        assertEquals("0", Accounts.user(uid).coin);
    }

    /**
     * Fragments come back in the order the activity added them; the tests treat index 0 as the
     * coin records and index 1 as the game records.
     */
    private ListView page(OrderActivivty orders, int index) {
        Fragment fragment = orders.getSupportFragmentManager().getFragments().get(index);
        return fragment.getView().findViewById(R.id.order_list);
    }

    private String row(ListView list, int position, int id) {
        // Passing a null convertView makes the adapter inflate and bind a new row, so the list
        // need not be laid out first.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void recordsListTheUsersCoinAndGameOrders() {
        String uid = login();
        Pay.recharge(uid, 50);
        Pay.buy(uid, "星际远征", "http://www.gamecenter.example/img/xjyz.png", 6);
        // The explicit Intent carries no extras; the activity is expected to find the user from
        // the login alone.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivivty.class);
        OrderActivivty orders = start(OrderActivivty.class, intent);

        ListView coins = page(orders, 0);
        assertEquals(1, coins.getAdapter().getCount());
        assertEquals("趣币充值", row(coins, 0, R.id.order_game_name));
        assertEquals("50元", row(coins, 0, R.id.order_game_money));

        // Fragment 1 is read only after its tab has been tapped, as in noRecordsShowTheEmptyView.
        click(orders, R.id.order_game_tab);
        ListView games = page(orders, 1);
        assertEquals(1, games.getAdapter().getCount());
        assertEquals("星际远征", row(games, 0, R.id.order_game_name));
        assertEquals("6元", row(games, 0, R.id.order_game_money));
    }

    @Test
    public void noRecordsShowTheEmptyView() {
        login();
        OrderActivivty orders = start(OrderActivivty.class);
        click(orders, R.id.order_game_tab);
        // Both pages, coin and game, must show their empty view when the user has no records.
        for (int i = 0; i < 2; i++) {
            View none = orders.getSupportFragmentManager().getFragments().get(i).getView().findViewById(R.id.order_linear);
            assertEquals(View.VISIBLE, none.getVisibility());
        }
    }
}
