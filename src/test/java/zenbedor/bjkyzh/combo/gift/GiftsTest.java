/*
 * Covers gifts: the gift centre's paged list, search, claiming a code from a gift's detail page
 * and from a game's gift tab, refusal while logged out, and the codes listed under My Gifts.
 * Claimed codes are read back from the system clipboard and compared with the toast and with the
 * screens that show them. login() returns the user id, which the last test passes to GiftActivity.
 */
package zenbedor.bjkyzh.combo.gift;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import zenbedor.bjkyzh.combo.AppTest;
import zenbedor.bjkyzh.combo.MainActivity;
import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.activity.GameLBDataActivity;
import zenbedor.bjkyzh.combo.activity.GameLb_SuccessActivity;
import zenbedor.bjkyzh.combo.activity.GamesXQActivity;
import zenbedor.bjkyzh.combo.activity.GiftActivity;
import zenbedor.bjkyzh.combo.activity.GiftShowActivity;
import zenbedor.bjkyzh.combo.activity.LB_SearchActivity;

public class GiftsTest extends AppTest {

    private static MainActivity giftTab() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_gift);
        return main;
    }

    /**
     * Starts the search screen directly, with the query in the "text" extra, and skips the gift
     * centre.
     */
    private static LB_SearchActivity search(String text) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LB_SearchActivity.class);
        intent.putExtra("text", text);
        return start(LB_SearchActivity.class, intent);
    }

    /**
     * getPrimaryClip gives null when nothing has been copied, so this is only called after a claim
     * has succeeded.
     */
    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void giftCentreListsTheGiftsAndLoadsTheNextPage() {
        MainActivity main = giftTab();
        RecyclerView list = main.findViewById(R.id.myRecycle);
        // The count is 2 plus the gifts. One pull-up adds three gifts (7 to 10), and a second
        // pull-up only gives the "no more gifts" toast.
        assertEquals(2 + 5, list.getAdapter().getItemCount());
        pullUp(main.findViewById(R.id.myRecycle), main.findViewById(R.id.gift_refresh));
        assertEquals(2 + 8, list.getAdapter().getItemCount());
        pullUp(main.findViewById(R.id.myRecycle), main.findViewById(R.id.gift_refresh));
        assertEquals("没有更多礼包了", toast());
    }

    @Test
    public void searchFromTheGiftCentreFindsAGamesGifts() {
        MainActivity main = giftTab();
        click(main, R.id.btn_serach);
        // An empty search box gives the toast "请输入搜索内容" and starts no search.
        assertEquals("请输入搜索内容", toast());
        type(main, R.id.lb_serach, "剑影");
        click(main, R.id.btn_serach);
        // The started search screen is expected to list three gifts, with 新手礼包 first.
        ListView list = follow(main, LB_SearchActivity.class).findViewById(R.id.myRecycle);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("新手礼包", ((TextView) list.getChildAt(0).findViewById(R.id.game_gift_name)).getText().toString());

        search("没有这个游戏");
        assertEquals("没有找到相关礼包", toast());
    }

    @Test
    public void giftDetailClaimsACodeAndShowsIt() {
        login();
        GiftShowActivity centre = start(GiftShowActivity.class);
        RecyclerView list = centre.findViewById(R.id.myRecycle);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the list is scrolled to position 3 (2 + 1) and settled before the lookup.
        list.scrollToPosition(2 + 1);
        settle();
        click(list.findViewHolderForAdapterPosition(2 + 1).itemView);
        GameLBDataActivity detail = follow(centre, GameLBDataActivity.class);
        assertEquals("剑影江湖 等级礼包", text(detail, R.id.game_lb_name));
        // The claim lowers the remaining count from 3 to 2 on the detail screen, and the code
        // shown on the success screen is the one that was copied.
        assertEquals("剩余：3", text(detail, R.id.game_lb_data_sy));

        click(detail, R.id.btn_togo);
        GameLb_SuccessActivity success = follow(detail, GameLb_SuccessActivity.class);
        assertEquals(clipboard(), text(success, R.id.lb_card));
        assertEquals("剩余：2", text(detail, R.id.game_lb_data_sy));
        click(detail, R.id.button_gameData);
        // The detail page's game button opens the game with id "102".
        assertEquals("102", follow(detail, GamesXQActivity.class).getGid());
    }

    @Test
    public void claimFromAGamesGiftTab() {
        login();
        GamesXQActivity game = start(GamesXQActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GamesXQActivity.class).putExtra("id", "101"));
        // id_tab02 is the game's gift tab. Game 101 is expected to list two gifts, and the second
        // one is claimed.
        click(game, R.id.id_tab02);
        ListView list = game.findViewById(R.id.list_gift);
        assertEquals(2, list.getAdapter().getCount());
        click(list.getChildAt(1).findViewById(R.id.game_gift_get));
        assertEquals("礼包key  " + clipboard() + "  已经复制到剪贴板", toast());
    }

    @Test
    public void claimWhileLoggedOutIsRefused() {
        ListView list = search("星际").findViewById(R.id.myRecycle);
        // No login() is done here, so the claim is answered with 请先登录 (log in first).
        click(list.getChildAt(0).findViewById(R.id.game_gift_get));
        assertEquals("请先登录", toast());
    }

    @Test
    public void myGiftsListTheCodesClaimed() {
        String uid = login();
        ListView list = search("三国").findViewById(R.id.myRecycle);
        click(list.getChildAt(0).findViewById(R.id.game_gift_get));
        String key = clipboard();
        assertEquals("礼包key  " + key + "  已经复制到剪贴板", toast());
        // Claiming the same gift a second time gives 您已领取过该礼包 (already claimed) and yields no new
        // code.
        click(list.getChildAt(0).findViewById(R.id.game_gift_get));
        assertEquals("您已领取过该礼包", toast());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GiftActivity.class);
        intent.putExtra("uid", uid);
        ListView gifts = start(GiftActivity.class, intent).findViewById(R.id.gift_list);
        // My Gifts for this uid then lists exactly one gift, the key that was copied.
        assertEquals(1, gifts.getAdapter().getCount());
        assertEquals(key, ((TextView) gifts.getChildAt(0).findViewById(R.id.gift_item_key)).getText().toString());
    }
}
