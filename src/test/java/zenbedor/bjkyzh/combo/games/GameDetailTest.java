/*
 * Checks GamesXQActivity, which detail opens with an "id" extra naming a backend game. It covers
 * the info fields and screenshot strip of mobile game 101, the server tab with and without
 * openings, and H5 game 201, whose start button asks for a login and then loads the play URL with
 * the user's id. DownloadsTest also reuses detail.
 */
package zenbedor.bjkyzh.combo.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import zenbedor.bjkyzh.combo.AppTest;
import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.activity.GamesXQActivity;
import zenbedor.bjkyzh.combo.activity.LoginActivity;
import zenbedor.bjkyzh.combo.activity.ShowBigPictrue;
import zenbedor.bjkyzh.combo.activity.X5_Activity;

public class GameDetailTest extends AppTest {
    static GamesXQActivity detail(String gid) {
        // The id goes in as a String extra; SortItemActivity's test below passes an int.
        return start(GamesXQActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GamesXQActivity.class).putExtra("id", gid));
    }

    @Test
    public void detailShowsTheGameAndItsScreenshotsOpenFullScreen() {
        GamesXQActivity game = detail("101");
        assertEquals("星际远征", text(game, R.id.tv_game_name));
        assertEquals("56.3M", text(game, R.id.tv_game_size));
        assertEquals("12860人下载", text(game, R.id.tv_game_download_num));
        assertEquals("首充返利 10%", text(game, R.id.game_fanli));
        assertEquals("1.2.0", text(game, R.id.frg_game_xq_jx_jj_vision));
        // A mobile game shows btn_start and hides start. H5 game 201 shows start instead.
        assertEquals(View.VISIBLE, game.findViewById(R.id.btn_start).getVisibility());
        assertEquals(View.GONE, game.findViewById(R.id.start).getVisibility());

        // The scroll view's first child is the strip, whose children are the three screenshots.
        ViewGroup strip = (ViewGroup) ((ViewGroup) game.findViewById(R.id.frg_game_xq_jx_zj_horizontalScrollView)).getChildAt(0);
        assertEquals(3, strip.getChildCount());
        click(strip.getChildAt(1));
        ShowBigPictrue pictures = follow(game, ShowBigPictrue.class);
        ViewPager pager = pictures.findViewById(R.id.viewPager_show_bigPic);
        assertEquals(3, pager.getAdapter().getCount());
        // Tapping the second thumbnail, index 1, opens the pager on page 1 of the same 3 pictures.
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void serverScheduleListsTheOpeningsOrSaysThereIsNone() {
        GamesXQActivity game = detail("101");
        click(game, R.id.id_tab03);
        ListView servers = game.findViewById(R.id.game_xq_server_list);
        assertEquals(3, servers.getAdapter().getCount());
        // getView with a null convertView inflates a row straight from the adapter, without laying
        // out the list.
        View first = servers.getAdapter().getView(0, null, servers);
        assertEquals("双线一服", Rows.text(first, R.id.game_xq_server_server));
        assertEquals("今天", Rows.text(first, R.id.game_xq_server_date));

        // Game 104 has no openings, so the server tab only raises a toast.
        click(detail("104"), R.id.id_tab03);
        assertEquals("暂无开服时间", toast());
    }

    @Test
    public void h5GameAsksForALoginThenPlays() {
        GamesXQActivity game = detail("201");
        assertEquals(View.VISIBLE, game.findViewById(R.id.start).getVisibility());
        click(game, R.id.start);
        assertEquals(LoginActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());

        String uid = login();
        click(game, R.id.start);
        X5_Activity play = follow(game, X5_Activity.class);
        // The WebView is the first child of android.R.id.content. Its last URL ends with gid 201
        // and the uid returned by login.
        assertTrue(shadowOf((WebView) ((ViewGroup) play.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl()
                .endsWith("/?ct=h5game&gid=201&type=3&uid=" + uid));
    }
}
