package zenbedor.bjkyzh.combo.gift;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import zenbedor.bjkyzh.combo.AppTest;
import zenbedor.bjkyzh.combo.R;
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
}
