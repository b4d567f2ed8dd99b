/*
 * Tests the trade centre: its market list and paging, the rules page, listing a sub-account for
 * sale, the order counts and lists in the header, and the refusals of the sub-account picker and
 * listing form. texts walks a view tree and collects the text of every visible TextView, and
 * market uses it on every row of the market's RecyclerView. orders taps a header count, reads the
 * order list it opens, then goes back. Sub-accounts and purchases are seeded through Trade, while
 * listings go through DealAddActivity's form as a user would make them.
 */
package zenbedor.bjkyzh.combo.deal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;
import backend.Trade;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import zenbedor.bjkyzh.combo.AppTest;
import zenbedor.bjkyzh.combo.MainActivity;
import zenbedor.bjkyzh.combo.R;

public class DealTest extends AppTest {

    /** The texts of the visible views in this one and below it. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not VISIBLE returns nothing and its children are skipped, so hidden rows
        // and labels add no text.
        if (view.getVisibility() != View.VISIBLE) return texts;
        // Any TextView subclass, such as a Button, also contributes its text.
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The texts of every row of the trade centre's list, as the user sees them scrolling through it. */
    @SuppressWarnings("unchecked")
    private static List<String> market(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.deal_listview);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Building a new holder of each position's view type and binding it reaches every row,
            // including those off screen.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            texts.addAll(texts(row.itemView));
        }
        return texts;
    }

    /** Taps a count of the trade centre's header, reads the list of orders it opens, and goes back. */
    private static List<String> orders(MainActivity main, int count) {
        click(main, count);
        // The order list shows under R.id.text on the same activity; back then closes it, and
        // settle lets that finish before the next tap.
        List<String> rows = texts(main.findViewById(R.id.text));
        main.onBackPressed();
        settle();
        return rows;
    }

    /** MainActivity on its trade tab. */
    private static MainActivity tradeTab() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_deal);
        return main;
    }

    /** Taps the row of the picker's list that reads so. */
    private static void pick(Activity activity, String row) {
        ListView list = activity.findViewById(R.id.listview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items are compared by equals, so the adapter's items must equal the row's text
            // exactly.
            if (list.getAdapter().getItem(i).equals(row)) {
                // A null view with position and id both i is enough for the list's item click
                // listener.
                list.performItemClick(null, i, i);
                settle();
                return;
            }
        }
        // Fails with the missing row's text instead of tapping nothing.
        throw new AssertionError(row + " is not listed");
    }

    /** The listing form as the sub-account picker opens it. */
    private static DealAddActivity form(String uid, String xuid, String gid, String gname) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DealAddActivity.class);
        // These are the extras the picker is expected to send; paddress is empty and id is "0".
        intent.putExtra("xuid", xuid).putExtra("gid", gid).putExtra("gname", gname).putExtra("uid", uid)
                .putExtra("paddress", "").putExtra("id", "0");
        return start(DealAddActivity.class, intent);
    }

    private static void list(String uid, String xuid, String gid, String gname, String title) {
        DealAddActivity form = form(uid, xuid, gid, gname);
        type(form, R.id.deal_add_title, title);
        type(form, R.id.deal_add_price, "20");
        click(form, R.id.deal_add_submit);
        // Every caller relies on the listing being accepted; any refusal fails here.
        assertEquals("发布成功", toast());
    }

    @Test
    public void marketAndRules() {
        MainActivity main = tradeTab();
        assertEquals("交易中心", text(main, R.id.title_tv));
        // Each header count reads as the number, a newline, then its label; before any listing the
        // selling count is 0.
        assertEquals("0\n出售中", text(main, R.id.deal_head_selling));
        List<String> market = market(main);
        assertTrue(market.containsAll(Arrays.asList("开服老号 城主称号", "¥300", "王城守卫", "2026-11-12 16:30")));
        // A listing already sold must not appear in the market.
        assertFalse(market.contains("满级农场 稀有种子齐全")); // sold
        assertTrue(Backend.overTls.get("aztrade/"));
        click(main, R.id.frag_deal_know);
        DealKnowActivity know = follow(main, DealKnowActivity.class);
        assertEquals("交易须知", text(know, R.id.title_tv));

        // The trade centre Home opens, over https; back on it from another screen, its list scrolls while it reloads.
        ActivityController<DealActivity> trade = Robolectric.buildActivity(DealActivity.class).setup();
        settle();
        DealActivity deal = trade.get();
        assertTrue(market(deal).containsAll(Arrays.asList("开服老号 城主称号", "王城守卫")));
        assertTrue(Backend.overTls.get("aztrade/"));
        trade.pause().resume();
        ((RecyclerView) deal.findViewById(R.id.deal_listview)).scrollBy(0, 1000);
        settle();
        assertTrue(market(deal).containsAll(Arrays.asList("开服老号 城主称号", "王城守卫")));
        click(deal, R.id.title_close);
        assertTrue(deal.isFinishing());

        // A user's eight listings make a second page. Back on the tab from another screen, it shows the first
        // page once; after a drag past the last page, it still shows a new listing and the new counts.
        String uid = login();
        // Each round adds a sub-account that has played game 1 and lists it, giving eight listings
        // from one user.
        for (int i = 0; i < 8; i++) list(uid, Trade.addSubAccount(uid, "1"), "1", "星辰传说", "八个小号");
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        main = app.get();
        click(main, R.id.tab_deal);
        RecyclerView list = main.findViewById(R.id.deal_listview);
        // A first page of ten rows plus two further items makes 12.
        assertEquals(2 + 10, list.getAdapter().getItemCount());
        // pullUp drags the list inside deal_root to load the next page.
        pullUp(list, main.findViewById(R.id.deal_root));
        assertTrue(list.getAdapter().getItemCount() > 2 + 10);
        app.pause().resume();
        settle();
        // After resume the list is back to its first page only.
        assertEquals(2 + 10, list.getAdapter().getItemCount());
        pullUp(list, main.findViewById(R.id.deal_root));
        // The second pull is past the last page, so there is nothing more to load.
        pullUp(list, main.findViewById(R.id.deal_root));
        list(uid, Trade.addSubAccount(uid, "1"), "1", "星辰传说", "新上架的小号");
        app.pause().resume();
        settle();
        assertTrue(market(main).contains("新上架的小号"));
        // The eight listings plus the new one give 9 on sale.
        assertEquals("9\n出售中", text(main, R.id.deal_head_selling));
    }

    @Test
    public void sellASubAccount() {
        String uid = login();
        // The new sub-account has played games 2 and 3; its id is returned for the picker row and
        // the order row.
        String xuid = Trade.addSubAccount(uid, "2", "3");
        MainActivity main = tradeTab();
        click(main, R.id.float_button);
        ChooseXHActivity choose = follow(main, ChooseXHActivity.class);
        assertEquals("请选择小号", text(choose, R.id.title_tv));
        // The same list first shows sub-accounts and, after one is chosen, that sub-account's
        // games.
        pick(choose, "xh" + xuid);
        pick(choose, "王城守卫");
        DealAddActivity form = follow(choose, DealAddActivity.class);
        // The picker closes once it has opened the form.
        assertTrue(choose.isFinishing());
        assertEquals("王城守卫", text(form, R.id.deal_add_game));
        type(form, R.id.deal_add_title, "50级战士 装备齐全");
        type(form, R.id.deal_add_price, "88");
        click(form, R.id.deal_add_submit);
        assertEquals("发布成功", toast());
        assertTrue(form.isFinishing());

        main = tradeTab();
        assertEquals("1\n出售中", text(main, R.id.deal_head_selling));
        assertTrue(market(main).containsAll(Arrays.asList("50级战士 装备齐全", "¥88")));
        // The first four texts of the selling list, in order: title, status, the game and
        // sub-account separated by two spaces, and the price.
        assertEquals(Arrays.asList("50级战士 装备齐全", "出售中", "王城守卫  小号：xh" + xuid, "¥88"),
                orders(main, R.id.deal_head_selling).subList(0, 4));
    }

    @Test
    public void myOrders() {
        String uid = login();
        // Two sub-accounts, one for game 1 and one for game 4, each listed below.
        String sold = Trade.addSubAccount(uid, "1"), selling = Trade.addSubAccount(uid, "4");
        list(uid, sold, "1", "星辰传说", "法师小号");
        list(uid, selling, "4", "海岛物语", "农场小号");
        // Trade.buy takes the buyer then the sub-account: user 2002 buys the first listing, and
        // this user buys sub-account 50001.
        Trade.buy("2002", sold);
        Trade.buy(uid, "50001");

        MainActivity main = tradeTab();
        // One purchase and one sale give counts of 1 each.
        assertEquals("1\n已购买", text(main, R.id.deal_head_buy));
        assertEquals("1\n已出售", text(main, R.id.deal_head_soldout));
        List<String> all = orders(main, R.id.deal_head_all);
        assertTrue(all.containsAll(Arrays.asList("农场小号", "出售中", "法师小号", "已出售")));
        List<String> rows = orders(main, R.id.deal_head_selling);
        assertTrue(rows.contains("农场小号") && !rows.contains("法师小号"));
        rows = orders(main, R.id.deal_head_soldout);
        assertTrue(rows.containsAll(Arrays.asList("法师小号", "已出售")) && !rows.contains("农场小号"));
        rows = orders(main, R.id.deal_head_buy);
        assertTrue(rows.containsAll(Arrays.asList("60级法师 全套紫装", "已购买", "星辰传说  小号：xh50001", "¥128")));
        // What was bought is the buyer's to sell now.
        click(main, R.id.float_button);
        // pick throws when the row is missing, so reaching the end proves the bought sub-account
        // is offered for sale.
        pick(follow(main, ChooseXHActivity.class), "xh50001");
    }

    @Test
    public void noSubAccountToSell() {
        String uid = login();
        start(ChooseXHActivity.class);
        // With no sub-accounts the picker only toasts.
        assertEquals("尚未建立过游戏小号", toast());

        // A sub-account created with no games.
        String empty = Trade.addSubAccount(uid);
        String xuid = Trade.addSubAccount(uid, "1");
        ChooseXHActivity choose = start(ChooseXHActivity.class);
        pick(choose, "xh" + empty);
        assertEquals("该账号没有玩过任何游戏", toast());

        DealAddActivity form = form(uid, xuid, "1", "星辰传说");
        type(form, R.id.deal_add_title, "小号");
        click(form, R.id.deal_add_submit);
        // A missing price is refused and the form stays open.
        assertEquals("请填写正确的价格", toast());
        assertFalse(form.isFinishing());
        type(form, R.id.deal_add_price, "10");
        click(form, R.id.deal_add_submit);
        assertEquals("发布成功", toast());
        // Once on sale it can't be listed again, and it leaves the picker.
        form = form(uid, xuid, "1", "星辰传说");
        click(form, R.id.deal_add_submit);
        // The same sub-account cannot be listed twice.
        assertEquals("该小号不能出售", toast());
        choose = start(ChooseXHActivity.class);
        // Of the two sub-accounts, only the one with no games and not on sale is left in the
        // picker.
        assertEquals(1, ((ListView) choose.findViewById(R.id.listview)).getAdapter().getCount());
    }
}
