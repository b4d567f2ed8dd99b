package zenbedor.bjkyzh.combo.gift;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import zenbedor.bjkyzh.combo.AppTest;
import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.activity.GiftActivity;
import zenbedor.bjkyzh.combo.activity.LB_SearchActivity;

public class GiftsTest extends AppTest {

    private static LB_SearchActivity search(String text) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LB_SearchActivity.class);
        intent.putExtra("text", text);
        return start(LB_SearchActivity.class, intent);
    }

    @Test
    public void searchFindsAGamesGifts() {
        LB_SearchActivity activity = search("仙剑");
        ListView list = activity.findViewById(R.id.myRecycle);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("新手礼包", ((TextView) list.getChildAt(0).findViewById(R.id.game_gift_name)).getText().toString());

        search("没有这个游戏");
        assertEquals("没有找到相关礼包", toast());
    }

    @Test
    public void claimWhileLoggedOutIsRefused() {
        ListView list = search("征途").findViewById(R.id.myRecycle);
        click(list.getChildAt(0).findViewById(R.id.game_gift_get));
        assertEquals("请先登录", toast());
    }

    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void myGiftsListTheCodesClaimed() {
        String uid = login();
        ListView list = search("三国").findViewById(R.id.myRecycle);
        click(list.getChildAt(0).findViewById(R.id.game_gift_get));
        String key = clipboard();
        assertEquals("礼包key  " + key + "  已经复制到剪贴板", toast());
        click(list.getChildAt(0).findViewById(R.id.game_gift_get));
        assertEquals("您已领取过该礼包", toast());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GiftActivity.class);
        intent.putExtra("uid", uid);
        ListView gifts = start(GiftActivity.class, intent).findViewById(R.id.gift_list);
        assertEquals(1, gifts.getAdapter().getCount());
        assertEquals(key, ((TextView) gifts.getChildAt(0).findViewById(R.id.gift_item_key)).getText().toString());
    }
}
