/*
 * Covers the game lists. These are MainActivity's games tab with its mobile and H5 switch and its
 * recommended, hot and new pages; a page shown again after its download is removed; search
 * suggestions and results; and categories, including one recreated by the system. page and names
 * take the fragment the pager's adapter returns for a position and read the rows of its
 * RecyclerView. show opens a page the way a user would who scrolls it before its games arrive.
 */
package zenbedor.bjkyzh.combo.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

import java.util.List;

import zenbedor.bjkyzh.combo.AppTest;
import zenbedor.bjkyzh.combo.MainActivity;
import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.activity.SearchActivity;
import zenbedor.bjkyzh.combo.activity.SearchArrActivity;
import zenbedor.bjkyzh.combo.activity.SortActivity;
import zenbedor.bjkyzh.combo.activity.SortItemActivity;
import zenbedor.bjkyzh.combo.download.DownloadAllActivity;
import zenbedor.bjkyzh.combo.fragment.GameFragment;
import zenbedor.bjkyzh.combo.fragment.frgmentModel.LazyFragment;

public class GamesTest extends AppTest {
    /** The rows of the current page of the games tab, or of GameActivity. */
    static List<View> page(Activity activity) {
        ViewPager pager = activity.findViewById(R.id.game_viewpager);
        // The adapter's getItem is expected to return the fragment already shown, since its view
        // is read right away. The rows sit in R.id.h5_recycler.
        Fragment page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        return Rows.of((RecyclerView) page.getView().findViewById(R.id.h5_recycler));
    }

    private static Fragment gameTab(MainActivity main) {
        // Returns the first GameFragment in the support manager, or null.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GameFragment) return fragment;
        }
        return null;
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

        // home_h5 is looked up in the GameFragment's own view. Switching to H5 sets the pager back
        // to item 0, and the rows then show "打开" instead of "下载".
        click(gameTab(main).getView().findViewById(R.id.home_h5));
        List<View> h5 = page(main);
        assertEquals(0, ((ViewPager) main.findViewById(R.id.game_viewpager)).getCurrentItem());
        assertEquals("萌宠消消看", Rows.text(h5.get(0), R.id.second_home_hot_game_name));
        assertEquals("打开", Rows.text(h5.get(0), R.id.second_home_hot_game_start));

        click(main, R.id.new_layout);
        List<View> newest = page(main);
        assertEquals("仙侠奇缘", Rows.text(newest.get(0), R.id.second_home_hot_game_name));
        // new_view becomes visible once the new page is selected.
        assertTrue(main.findViewById(R.id.new_view).getVisibility() == View.VISIBLE);
    }

    /** Opens the page from its tab as a user would who scrolls it before its games arrive. */
    private static void show(MainActivity main, int tab) {
        ViewPager pager = main.findViewById(R.id.game_viewpager);
        // The pages back at the screen's size after Rows.of's tall layout.
        for (int i = 0; i < pager.getChildCount(); i++) pager.getChildAt(i).requestLayout();
        // Lets those layouts run before the tab is clicked.
        settle();
        main.findViewById(tab).performClick();
        Fragment page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        ((RecyclerView) page.getView().findViewById(R.id.h5_recycler)).scrollBy(0, 400);
        settle();
    }

    private static String button(MainActivity main, String game) {
        // Returns the start label of the first row named game on the current page, or null when no
        // row matches.
        for (View row : page(main)) {
            if (Rows.text(row, R.id.second_home_hot_game_name).equals(game)) {
                return Rows.text(row, R.id.second_home_hot_game_start);
            }
        }
        return null;
    }

    @Test
    public void aPageShownAgainShowsItsGamesAsTheyAreNow() {
        // This class has no @Before of its own, so the downloader is cleared here by hand.
        DownloadsTest.forgetDownloads();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_game);
        click(main, R.id.hot_layout);
        // 剑影江湖 leads the hot page; the pages kept beside it follow its download too.
        click(page(main).get(0).findViewById(R.id.second_home_hot_game_start));
        DownloadsTest.waitFor(() -> "安装".equals(button(main, "剑影江湖")));
        RecyclerView downloads = start(DownloadAllActivity.class).findViewById(R.id.recyclerView);
        // Removes the only download, which is the manager's first row.
        click(Rows.of(downloads).get(0).findViewById(R.id.remove));
        // Each page, the hot one included, must show "下载" for 剑影江湖 again after the removal.
        for (int tab : new int[]{R.id.new_layout, R.id.hot_layout, R.id.rem_layout}) {
            show(main, tab);
            assertEquals("下载", button(main, "剑影江湖"));
        }
    }

    @Test
    public void searchSuggestsThenListsResultsAndSaysWhenNothingMatches() {
        SearchActivity search = start(SearchActivity.class);
        // One character gives two suggestions. Tapping the second starts a detail screen with id
        // "201".
        type(search, R.id.edittext, "消");
        settle();
        ListView suggestions = search.findViewById(R.id.listview);
        assertEquals(View.VISIBLE, suggestions.getVisibility());
        assertEquals(2, suggestions.getAdapter().getCount());
        click(suggestions.getAdapter().getView(1, null, suggestions).findViewById(R.id.super_text));
        assertEquals("201", shadowOf(search).getNextStartedActivity().getStringExtra("id"));

        ((EditText) search.findViewById(R.id.edittext)).onEditorAction(EditorInfo.IME_ACTION_GO);
        SearchArrActivity results = follow(search, SearchArrActivity.class);
        List<View> rows = Rows.of((RecyclerView) results.findViewById(R.id.detailed_listView));
        assertEquals(2, rows.size());
        assertEquals("消消乐园", Rows.text(rows.get(0), R.id.tv_fileName));
        // tv_txt joins the size and the comment count with four spaces.
        assertEquals("23.5M    66评论", Rows.text(rows.get(0), R.id.tv_txt));

        // No game matches this text, so after settling the only feedback is the toast.
        type(search, R.id.edittext, "不存在的游戏");
        settle();
        assertEquals("没有找到相关游戏", toast());
    }

    @Test
    public void categoryListsItsMobileAndH5Games() {
        SortActivity sort = start(SortActivity.class);
        assertEquals("游戏分类", text(sort, R.id.title_tv));
        List<View> categories = Rows.of((RecyclerView) sort.findViewById(R.id.sort_recycler));
        // Four categories. The first counts 3 games: two mobile ones on pager page 0 and one H5
        // one on page 1.
        assertEquals(4, categories.size());
        assertEquals("角色扮演", Rows.text(categories.get(0), R.id.sort_name));
        assertEquals("3款", Rows.text(categories.get(0), R.id.sort_num));

        click(categories.get(0).findViewById(R.id.sort_image));
        SortItemActivity category = follow(sort, SortItemActivity.class);
        assertEquals("角色扮演", text(category, R.id.title_tv));
        assertEquals(Arrays.asList("星际远征", "剑影江湖"), names(category, 0));
        click(category, R.id.home_h5);
        assertEquals(Arrays.asList("仙侠奇缘"), names(category, 1));
    }

    @Test
    public void aCategoryRecreatedBySystemListsTheSameGames() {
        // The category id here is an int extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SortItemActivity.class).putExtra("id", 1);
        ActivityController<SortItemActivity> category = Robolectric.buildActivity(SortItemActivity.class, intent).setup();
        settle();
        // recreate rebuilds the activity as the system would, so the fragments read below are the
        // restored ones.
        category.recreate();
        settle();
        click(category.get(), R.id.home_h5);
        List<String> names = new ArrayList<>();
        // Walks every LazyFragment the manager holds instead of using the adapter. After the
        // home_h5 click, the mobile page and the H5 page together must list all three games in
        // order.
        for (Fragment page : category.get().getSupportFragmentManager().getFragments()) {
            if (!(page instanceof LazyFragment)) continue;
            for (View row : Rows.of((RecyclerView) page.getView().findViewById(R.id.shouyou_recycler))) {
                names.add(Rows.text(row, R.id.second_home_hot_game_name));
            }
        }
        assertEquals(Arrays.asList("星际远征", "剑影江湖", "仙侠奇缘"), names);
    }

    private static List<String> names(SortItemActivity category, int page) {
        ViewPager pager = category.findViewById(R.id.home_viewpager);
        // Page 0 holds the mobile games and page 1 the H5 games, as
        // categoryListsItsMobileAndH5Games shows.
        Fragment fragment = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(page);
        List<String> names = new ArrayList<>();
        for (View row : Rows.of((RecyclerView) fragment.getView().findViewById(R.id.shouyou_recycler))) {
            names.add(Rows.text(row, R.id.second_home_hot_game_name));
        }
        return names;
    }
}
