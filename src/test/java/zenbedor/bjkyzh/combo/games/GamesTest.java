package zenbedor.bjkyzh.combo.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

import java.util.List;

import zenbedor.bjkyzh.combo.AppTest;
import zenbedor.bjkyzh.combo.MainActivity;
import zenbedor.bjkyzh.combo.R;

public class GamesTest extends AppTest {
    /** The rows of the games tab's current page. */
    private static List<View> page(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.game_viewpager);
        Fragment tab = main.getSupportFragmentManager().getFragments().get(0);
        Fragment page = tab.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.game_viewpager + ":" + pager.getCurrentItem());
        return Rows.of((RecyclerView) page.getView().findViewById(R.id.h5_recycler));
    }

    @Test
    public void gamesTabSwitchesBetweenMobileAndH5AndItsPages() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_game);
        List<View> recommended = page(main);
        assertEquals(3, recommended.size());
        assertEquals("星际远征", Rows.text(recommended.get(0), R.id.second_home_hot_game_name));
        assertEquals("下载", Rows.text(recommended.get(0), R.id.second_home_hot_game_start));

        click(main, R.id.hot_layout);
        List<View> hot = page(main);
        assertEquals("剑影江湖", Rows.text(hot.get(0), R.id.second_home_hot_game_name));
        assertEquals("30512人玩过", Rows.text(hot.get(0), R.id.second_home_hot_game_size));
        assertEquals(6, hot.size());

        click(main, R.id.home_h5);
        List<View> h5 = page(main);
        assertEquals(0, ((ViewPager) main.findViewById(R.id.game_viewpager)).getCurrentItem());
        assertEquals("萌宠消消看", Rows.text(h5.get(0), R.id.second_home_hot_game_name));
        assertEquals("打开", Rows.text(h5.get(0), R.id.second_home_hot_game_start));

        click(main, R.id.new_layout);
        List<View> newest = page(main);
        assertEquals("仙侠奇缘", Rows.text(newest.get(0), R.id.second_home_hot_game_name));
        assertTrue(main.findViewById(R.id.new_view).getVisibility() == View.VISIBLE);
    }
}
