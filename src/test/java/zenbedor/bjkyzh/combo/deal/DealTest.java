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

import backend.Trade;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import zenbedor.bjkyzh.combo.AppTest;
import zenbedor.bjkyzh.combo.R;

public class DealTest extends AppTest {

    /** Every text shown in the view and below it. */
    private static List<String> shown(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(shown(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private static List<String> shown(Activity activity) {
        return shown(activity.getWindow().getDecorView());
    }

    /** Taps the row of the picker's list that reads so. */
    private static void pick(Activity activity, String row) {
        ListView list = activity.findViewById(R.id.listview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).equals(row)) {
                list.performItemClick(null, i, i);
                settle();
                return;
            }
        }
        throw new AssertionError(row + " is not listed");
    }

    /** The listing form as the sub-account picker opens it. */
    private static DealAddActivity form(String uid, String xuid, String gid, String gname) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DealAddActivity.class);
        intent.putExtra("xuid", xuid).putExtra("gid", gid).putExtra("gname", gname).putExtra("uid", uid)
                .putExtra("paddress", "").putExtra("id", "0");
        return start(DealAddActivity.class, intent);
    }

    @Test
    public void sellASubAccount() {
        String uid = login();
        String xuid = Trade.addSubAccount(uid, "2", "3");
        ChooseXHActivity choose = start(ChooseXHActivity.class);
        assertEquals("请选择小号", text(choose, R.id.title_tv));
        pick(choose, "xh" + xuid);
        pick(choose, "王城守卫");
        DealAddActivity form = follow(choose, DealAddActivity.class);
        assertTrue(choose.isFinishing());
        assertEquals("王城守卫", text(form, R.id.deal_add_game));
        type(form, R.id.deal_add_title, "50级战士 装备齐全");
        type(form, R.id.deal_add_price, "88");
        click(form, R.id.deal_add_submit);
        assertEquals("发布成功", toast());
        assertTrue(form.isFinishing());
    }

    @Test
    public void noSubAccountToSell() {
        String uid = login();
        start(ChooseXHActivity.class);
        assertEquals("尚未建立过游戏小号", toast());

        String empty = Trade.addSubAccount(uid);
        String xuid = Trade.addSubAccount(uid, "1");
        ChooseXHActivity choose = start(ChooseXHActivity.class);
        pick(choose, "xh" + empty);
        assertEquals("该账号没有玩过任何游戏", toast());

        DealAddActivity form = form(uid, xuid, "1", "星辰传说");
        type(form, R.id.deal_add_title, "小号");
        click(form, R.id.deal_add_submit);
        assertEquals("请填写正确的价格", toast());
        assertFalse(form.isFinishing());
        type(form, R.id.deal_add_price, "10");
        click(form, R.id.deal_add_submit);
        assertEquals("发布成功", toast());
        // Its only sub-account that has played is on sale now; the other one is left.
        choose = start(ChooseXHActivity.class);
        assertEquals(1, ((ListView) choose.findViewById(R.id.listview)).getAdapter().getCount());
        form = form(uid, xuid, "1", "星辰传说");
        click(form, R.id.deal_add_submit);
        assertEquals("该小号不能出售", toast());
    }
}
