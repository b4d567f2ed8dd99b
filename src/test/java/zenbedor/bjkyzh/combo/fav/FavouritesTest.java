/*
 * Covers the My games screens: favouriting a game from its page or from the recommendations,
 * removing it from either place or from the favourites screen, the footprints of viewed games, and
 * the login prompt for a logged-out user. The helpers open a game's page by id, find a page's
 * RecyclerView by fragment class, and read its rows' names through Rows.of. entries stops at the
 * first row without a name, so it counts only the user's own games, while row searches every row
 * and also finds recommendations. Each test checks the result on screen and, where it matters, in
 * Favourites.of for the user.
 */
package zenbedor.bjkyzh.combo.fav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.Favourites;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Dispatcher;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import zenbedor.bjkyzh.combo.AppTest;
import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.activity.CollectionActivity;
import zenbedor.bjkyzh.combo.activity.GamesXQActivity;
import zenbedor.bjkyzh.combo.activity.LoginActivity;
import zenbedor.bjkyzh.combo.activity.MyGameActivity;
import zenbedor.bjkyzh.combo.activity.ProductActivity;
import zenbedor.bjkyzh.combo.fragment.CollectFragment;
import zenbedor.bjkyzh.combo.fragment.FootFragment;
import zenbedor.bjkyzh.combo.games.Rows;

/** My games: favourites (from a game's page and from the recommendations) and footprints. */
public class FavouritesTest extends AppTest {
    private static GamesXQActivity detail(String gid) {
        // The game id is passed as the "id" extra; merely opening the page also records a
        // footprint, as the footprint test relies on.
        return start(GamesXQActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GamesXQActivity.class).putExtra("id", gid));
    }

    /** My games, opened by the Intent MeFragment sends. */
    private static MyGameActivity myGames() {
        return start(MyGameActivity.class);
    }

    /** The rows of a My games page, laid out on a tall screen. */
    private static List<View> rows(MyGameActivity mine, Class<? extends Fragment> page) {
        RecyclerView list = null;
        // The last fragment of the given class wins; its collect_recycler holds the page's rows.
        for (Fragment fragment : mine.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) list = fragment.getView().findViewById(R.id.collect_recycler);
        }
        return Rows.of(list);
    }

    private static String name(View row) {
        TextView name = row.findViewById(R.id.item_mygame_name);
        // Rows without a name view, such as the title and "no games" rows, give null.
        return name == null ? null : name.getText().toString();
    }

    /** The names the page lists before its "no games" row or the recommendations' title. */
    private static List<String> entries(MyGameActivity mine, Class<? extends Fragment> page) {
        List<String> names = new ArrayList<>();
        for (View row : rows(mine, page)) {
            // Stops at the first nameless row so the recommendations listed after it are not
            // counted.
            if (name(row) == null) break;
            names.add(name(row));
        }
        return names;
    }

    private static View row(MyGameActivity mine, Class<? extends Fragment> page, String name) {
        for (View row : rows(mine, page)) {
            // Searches every row, recommendations included, so a game removed from the favourites
            // is still found.
            if (name.equals(name(row))) return row;
        }
        throw new AssertionError("no row " + name);
    }

    private static int icon(GamesXQActivity game) {
        // Reads which drawable resource the star image was created from, telling filled from
        // empty.
        return shadowOf(((android.widget.ImageView) game.findViewById(R.id.game_xq_collect)).getDrawable())
                .getCreatedFromResId();
    }

    @Test
    public void aGameFavouritedOnItsPageIsListedAndCanBeRemovedThere() {
        login();
        GamesXQActivity game = detail("102");
        assertEquals(R.drawable.game_xq_collect_false, icon(game));
        click(game, R.id.game_xq_collect);
        assertEquals("收藏成功", toast());
        // A successful favourite switches the star to its filled drawable at once.
        assertEquals(R.drawable.game_xq_collect_true, icon(game));

        MyGameActivity mine = myGames();
        assertEquals(List.of("剑影江湖"), entries(mine, CollectFragment.class));
        click(row(mine, CollectFragment.class, "剑影江湖").findViewById(R.id.item_mygame_delete));
        assertEquals("取消收藏成功", toast());
        // After removal the page lists no favourites of the user's own.
        assertEquals(List.of(), entries(mine, CollectFragment.class));
        // Back among the recommendations, with their 收藏 button and no delete button.
        View recommended = row(mine, CollectFragment.class, "剑影江湖");
        assertEquals("收藏", ((TextView) recommended.findViewById(R.id.item_mygame_show)).getText().toString());
        assertEquals(View.GONE, recommended.findViewById(R.id.item_mygame_delete).getVisibility());
    }

    @Test
    public void aRecommendationFavouritedInMyGamesShowsOnItsPageWhichRemovesIt() {
        String uid = login();
        MyGameActivity mine = myGames();
        assertEquals(List.of(), entries(mine, CollectFragment.class));
        // Tapping the show button of a recommendation favourites that game.
        click(row(mine, CollectFragment.class, "铁壁防线").findViewById(R.id.item_mygame_show));
        assertEquals("收藏成功", toast());
        assertEquals(List.of("铁壁防线"), entries(mine, CollectFragment.class));

        // Tapping the row itself opens the game's page.
        click(row(mine, CollectFragment.class, "铁壁防线"));
        GamesXQActivity game = follow(mine, GamesXQActivity.class);
        assertEquals(R.drawable.game_xq_collect_true, icon(game));
        click(game, R.id.game_xq_collect);
        assertEquals("取消收藏成功", toast());
        assertEquals(R.drawable.game_xq_collect_false, icon(game));
        // The removal reached the server, leaving the user with no favourites.
        assertTrue(Favourites.of(uid).isEmpty());
    }

    @Test
    public void theFavouritesScreenListsAndRemovesFavourites() {
        login();
        click(detail("105"), R.id.game_xq_collect);
        CollectionActivity favourites = start(CollectionActivity.class);
        ListView list = favourites.findViewById(R.id.collect_list);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("极速狂飙", ((TextView) row.findViewById(R.id.collect_name)).getText().toString());
        click(row.findViewById(R.id.collect_delete));
        assertEquals("取消收藏成功", toast());
        // The adapter's count drops without the screen being reopened.
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void twoFavouritesRemovedInQuickSuccessionBothGo() throws Exception {
        String uid = login();
        click(detail("105"), R.id.game_xq_collect);
        click(detail("104"), R.id.game_xq_collect);
        ListView list = start(CollectionActivity.class).findViewById(R.id.collect_list);
        // Both row views are built before either tap, so the second tap uses a row bound before
        // the first removal.
        View first = list.getAdapter().getView(0, null, list), second = list.getAdapter().getView(1, null, list);
        first.findViewById(R.id.collect_delete).performClick();
        // The first answer is in before the second tap; the list is not redrawn between them.
        Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        while (calls.runningCallsCount() > 0) Thread.sleep(10);
        second.findViewById(R.id.collect_delete).performClick();
        settle();
        assertEquals(0, list.getAdapter().getCount());
        // Both removals must stick on the server as well as on screen.
        assertTrue(Favourites.of(uid).isEmpty());
    }

    @Test
    public void viewedGamesShowInTheFootprintsLatestFirst() {
        login();
        detail("103");
        detail("101");
        // Viewing 103, then 101, then 103 again lists 103 once and first, then 101.
        detail("103");
        MyGameActivity mine = myGames();
        // The footprints page is shown through its tab before its rows are read.
        click(mine, R.id.foot_layout);
        assertEquals(List.of("消消乐园", "星际远征"), entries(mine, FootFragment.class));
        View footprint = row(mine, FootFragment.class, "星际远征");
        // Footprints have no delete button.
        assertEquals(View.GONE, footprint.findViewById(R.id.item_mygame_delete).getVisibility());
        click(footprint.findViewById(R.id.item_mygame_show));
        // The show button of a footprint opens that game's page with its id.
        assertEquals("101", shadowOf(mine).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void favouritingWhileLoggedOutAsksForALogin() {
        GamesXQActivity game = detail("101");
        click(game, R.id.game_xq_collect);
        // A logged-out tap on the star starts LoginActivity instead of favouriting.
        assertEquals(LoginActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sharingStaysHiddenInThisAppsProcess() {
        // The share button is hidden on both the game page and the product page.
        assertEquals(View.GONE, detail("101").findViewById(R.id.game_xq_share).getVisibility());
        ProductActivity product = start(ProductActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class).putExtra("id", "1"));
        assertEquals(View.GONE, product.findViewById(R.id.product_share).getVisibility());
    }
}
