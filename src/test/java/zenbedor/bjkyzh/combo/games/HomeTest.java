/*
 * Drives the home screen of MainActivity under Robolectric. The first test checks the top banner,
 * the recommended grid and the mobile and H5 lists, and that the shortcut buttons start the
 * expected activities. The second test downloads three rows, deletes one saved file and checks
 * that only the tapped row goes back to its download label. page() reaches a list that lives in a
 * child fragment of the home ViewPager, and Rows.of lays out a RecyclerView so that its rows can
 * be read as children.
 */
package zenbedor.bjkyzh.combo.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

import java.util.List;

import zenbedor.bjkyzh.combo.AppTest;
import zenbedor.bjkyzh.combo.MainActivity;
import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.activity.GameActivity;
import zenbedor.bjkyzh.combo.activity.GamesXQActivity;
import zenbedor.bjkyzh.combo.activity.SortActivity;

public class HomeTest extends AppTest {
    /**
     * Gets the rows of one home page. findFragmentByTag returns null when no fragment has that
     * tag, and list.getView() then throws, so the page's fragment must already exist.
     */
    private static List<View> page(MainActivity main, int page) {
        // The lists are child fragments of the home fragment in main_content, so they are looked
        // up in its child fragment manager and not in the activity's.
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.main_content);
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives to each
        // page fragment it creates. For example, page 1 is the H5 list.
        Fragment list = home.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.home_viewpager + ":" + page);
        // Both pages use the same recycler id, so the search starts from this page's fragment view
        // so that the other page's list is not picked up.
        return Rows.of((RecyclerView) list.getView().findViewById(R.id.shouyou_recycler));
    }

    @Test
    public void homeShowsTheBannerRecommendedGamesAndMobileAndH5Lists() {
        MainActivity main = start(MainActivity.class);
        // The banner container holds its ViewPager as its first child. The test expects three
        // banner pages.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.home_top_banner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        click(banner.getChildAt(0));
        // getNextStartedActivity removes the intent it returns. The banner's start therefore does
        // not stay queued ahead of the later shortcut starts.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(GamesXQActivity.class.getName(), detail.getComponent().getClassName());
        // getIntExtra falls back to 0 here, so an intent that has no "type" extra fails this
        // check.
        assertEquals(1, detail.getIntExtra("type", 0));

        List<View> recommended = Rows.of((RecyclerView) main.findViewById(R.id.home_myGridView));
        assertEquals(4, recommended.size());
        assertEquals("星际远征", Rows.text(recommended.get(0), R.id.tuijian_game_name));
        // The first recommended game should offer 下载 (download), while the fourth should offer 打开
        // (open).
        assertEquals("下载", Rows.text(recommended.get(0), R.id.second_home_recommend_start));
        assertEquals("打开", Rows.text(recommended.get(3), R.id.second_home_recommend_start));

        List<View> mobile = page(main, 0);
        assertEquals(6, mobile.size());
        // The size label joins the package size and the download count: "56.3M | 12860人下载".
        assertEquals("56.3M | 12860人下载", Rows.text(mobile.get(0), R.id.second_home_hot_game_size));
        // Selecting the H5 tab moves the pager to page 1. That page is expected to hold three
        // rows, and its first row shows discount "5" and the tag "热门".
        click(main, R.id.home_h5);
        List<View> h5 = page(main, 1);
        assertEquals(3, h5.size());
        assertEquals("5", Rows.text(h5.get(0), R.id.second_home_hot_game_discount));
        assertEquals("热门", Rows.text(h5.get(0), R.id.second_home_hot_game_bq1));

        click(main, R.id.home_function_sort);
        assertEquals(SortActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, R.id.home_function_game);
        // GamesTest.page reads the game screen's list. Its first row changes from 星际远征 to 萌宠消消看
        // once the H5 tab is chosen.
        GameActivity games = follow(main, GameActivity.class);
        assertEquals("星际远征", Rows.text(GamesTest.page(games).get(0), R.id.second_home_hot_game_name));
        click(games, R.id.home_h5);
        assertEquals("萌宠消消看", Rows.text(GamesTest.page(games).get(0), R.id.second_home_hot_game_name));
        click(games, R.id.title_close);
        assertTrue(games.isFinishing());
    }

    @Test
    public void aDeletedDownloadTappedToInstallStartsOverAndTheOtherRowsKeepTheirGames() {
        // This runs before MainActivity starts, so the list is built afterwards.
        DownloadsTest.forgetDownloads();
        MainActivity main = start(MainActivity.class);
        int button = R.id.second_home_hot_game_start;
        // Rows 0, 1 and 3 are tapped and row 2 is left alone. page() is called again on each pass,
        // so every tap uses the children that are laid out at that moment and never a kept view.
        for (int row : new int[]{0, 1, 3}) click(page(main, 0).get(row).findViewById(button));
        // The condition holds once all three tapped buttons read 安装 (install).
        DownloadsTest.waitFor(() -> Rows.text(page(main, 0).get(0), button).equals("安装")
                && Rows.text(page(main, 0).get(1), button).equals("安装") && Rows.text(page(main, 0).get(3), button).equals("安装"));
        // The mobile list: 星际远征, 剑影江湖, 消消乐园, 铁壁防线 ...
        assertTrue(DownloadsTest.saved("星际远征").delete());
        // Tapping install for a game whose file has been deleted shows a toast and resets that row
        // to 下载. Row 1, whose file is still there, keeps 安装.
        click(page(main, 0).get(0).findViewById(button));
        assertEquals("文件已删除,请重新下载！", toast());
        assertEquals("下载", Rows.text(page(main, 0).get(0), button));
        assertEquals("安装", Rows.text(page(main, 0).get(1), button));
        // The recommended games: 星际远征, 剑影江湖, 铁壁防线, 萌宠消消看.
        RecyclerView recommended = main.findViewById(R.id.home_myGridView);
        // The same check runs in the recommended grid. Going by the comment's order, index 1 is
        // 剑影江湖, and index 2 is 铁壁防线, which was fetched through the mobile list's row 3. That game
        // must still show 安装 here.
        assertTrue(DownloadsTest.saved("剑影江湖").delete());
        click(Rows.of(recommended).get(1).findViewById(R.id.second_home_recommend_start));
        assertEquals("下载", Rows.text(Rows.of(recommended).get(1), R.id.second_home_recommend_start));
        assertEquals("安装", Rows.text(Rows.of(recommended).get(2), R.id.second_home_recommend_start));
    }
}
