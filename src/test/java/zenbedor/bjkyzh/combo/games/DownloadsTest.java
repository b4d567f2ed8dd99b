/*
 * Runs game downloads from start to install. A download is started from a ranking row, the detail
 * page or the download manager. Its progress is followed through QuietDownloader's entries and the
 * row labels, and the finished button is tapped to get an install Intent. Games.holdPackages is
 * static state shared with the app: the tests set it to keep a download in progress long enough to
 * see it, then clear it to let it finish. before and release reset that flag, the downloader's
 * entries and FileProvider's cache, so a test never sees another test's downloads. waitFor
 * advances the app while the downloads run.
 */
package zenbedor.bjkyzh.combo.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import backend.Games;

import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;
import com.xwdz.download.core.DownloadEntry;
import com.xwdz.download.core.QuietDownloader;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import zenbedor.bjkyzh.combo.AppTest;
import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.activity.GamesXQActivity;
import zenbedor.bjkyzh.combo.activity.RankActivity;
import zenbedor.bjkyzh.combo.download.DownloadAllActivity;

public class DownloadsTest extends AppTest {
    @Before
    public void before() throws Exception {
        forgetStorage();
        forgetDownloads();
    }

    /** The downloader keeps its entries in memory only: the app starts without any. */
    static void forgetDownloads() {
        // Deletes every entry the downloader reports. This makes status() return null and the
        // manager list start empty until a test starts a download.
        for (DownloadEntry entry : QuietDownloader.getImpl().queryAll()) QuietDownloader.getImpl().deleteById(entry.id);
    }

    static void forgetStorage() throws Exception {
        // FileProvider keeps the external storage folder of the first test; each test has its own.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void release() {
        // Stopped first: a download let go after the test would tell the screens of the next one.
        forgetDownloads();
        // Cleared even when a test failed while holding packages, so the next test's downloads are
        // not held.
        Games.holdPackages = false;
    }

    /** Lets the app and its downloads run until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        // Polls up to 500 times, settling the app and then sleeping 20 ms each time. That gives at
        // least about 10 s of wall time before the final check reports "timed out". The sleep lets
        // work on other threads move on between settles.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            settle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure rather than being swallowed.
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    static File saved(String name) {
        // Ranking and manager downloads are saved under download/zenbedor, named by the game name
        // with no extension. The detail page saves directly under download instead, as the last
        // test checks.
        return new File(Environment.getExternalStorageDirectory(), "download/zenbedor/" + name);
    }

    /** The install Intent the app started last, from any screen. */
    static Intent installIntent(android.content.ContextWrapper from) {
        // Uses up the next queued Intent. It returns null when there is none or when the Intent is
        // not ACTION_VIEW, so a caller that then reads getType or getData throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent != null && Intent.ACTION_VIEW.equals(intent.getAction()) ? intent : null;
    }

    @Test
    public void rankingRowDownloadsThenInstallsTheFile() {
        RankActivity rank = start(RankActivity.class);
        RecyclerView list = rank.findViewById(R.id.rv_list);
        // 剑影江湖, 消消乐园 and 极速狂飙 lead; the rows follow in downloads order.
        assertEquals("消消乐园", Rows.text(Rows.of(list).get(0), R.id.name2));
        List<View> rows = Rows.of(list);
        assertEquals("星际远征", Rows.text(rows.get(2), R.id.game_name));
        assertEquals("铁壁防线", Rows.text(rows.get(3), R.id.game_name));

        // While packages are held the download cannot complete. That lets the test see both the
        // DOWNLOADING entry and the button's progress state before releasing it.
        Games.holdPackages = true;
        click(rows.get(3).findViewById(R.id.btn_start));
        waitFor(() -> status("铁壁防线") == DownloadEntry.DownloadStatus.DOWNLOADING);
        assertEquals(AnimDownloadProgressButton.DOWNLOADING, ((AnimDownloadProgressButton) Rows.of(list).get(3).findViewById(R.id.btn_start)).getState());
        Games.holdPackages = false;
        // "安装" on the button marks completion. The saved file then holds exactly
        // Games.PACKAGE_SIZE bytes.
        waitFor(() -> Rows.text(Rows.of(list).get(3), R.id.btn_start).equals("安装"));
        assertEquals(Games.PACKAGE_SIZE, saved("铁壁防线").length());

        click(Rows.of(list).get(3).findViewById(R.id.btn_start));
        Intent install = installIntent(rank);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith("/download/zenbedor/%E9%93%81%E5%A3%81%E9%98%B2%E7%BA%BF"));
    }

    @Test
    public void downloadManagerPausesResumesAndRemoves() {
        RankActivity rank = start(RankActivity.class);
        RecyclerView list = rank.findViewById(R.id.rv_list);
        Games.holdPackages = true;
        click(Rows.of(list).get(2).findViewById(R.id.btn_start));

        DownloadAllActivity manager = start(DownloadAllActivity.class);
        RecyclerView downloads = manager.findViewById(R.id.recyclerView);
        // In the manager the start button reads "暂停" while downloading and "继续" once paused. Each
        // tap switches between the two until the download finishes and the button shows "安装".
        waitFor(() -> Rows.text(row(downloads, "星际远征"), R.id.start).equals("暂停"));
        click(row(downloads, "星际远征").findViewById(R.id.start));
        waitFor(() -> Rows.text(row(downloads, "星际远征"), R.id.start).equals("继续"));

        Games.holdPackages = false;
        click(row(downloads, "星际远征").findViewById(R.id.start));
        waitFor(() -> Rows.text(row(downloads, "星际远征"), R.id.start).equals("安装"));
        assertTrue(saved("星际远征").exists());

        // Remove drops the row from the manager and deletes the saved file.
        click(row(downloads, "星际远征").findViewById(R.id.remove));
        assertEquals(null, row(downloads, "星际远征"));
        assertTrue(!saved("星际远征").exists());

        // Started again, it begins from nothing.
        Games.holdPackages = true;
        click(Rows.of(list).get(2).findViewById(R.id.btn_start));
        RecyclerView again = start(DownloadAllActivity.class).findViewById(R.id.recyclerView);
        waitFor(() -> Rows.text(row(again, "星际远征"), R.id.start).equals("暂停"));
        // The restarted entry shows "0.00%" in netSpeed, so it kept no progress from the removed
        // one.
        assertEquals("0.00%", Rows.text(row(again, "星际远征"), R.id.netSpeed));
    }

    /** The ranking's download buttons: the three on top (剑影江湖, 消消乐园, 极速狂飙), 星际远征's and 铁壁防线's. */
    private static List<View> buttons(RecyclerView list) {
        List<View> rows = Rows.of(list);
        // Index order: 0 to 2 are row 0's three buttons, 3 is row 2's, 4 is row 3's. The test
        // below pairs this order with its names list.
        return List.of(rows.get(0).findViewById(R.id.btn_start1), rows.get(0).findViewById(R.id.btn_start2),
                rows.get(0).findViewById(R.id.btn_start3), rows.get(2).findViewById(R.id.btn_start),
                rows.get(3).findViewById(R.id.btn_start));
    }

    private static List<String> labels(RecyclerView list) {
        List<String> labels = new ArrayList<>();
        for (View button : buttons(list)) labels.add(((TextView) button).getText().toString());
        return labels;
    }

    @Test
    public void aDeletedDownloadTappedToInstallStartsOverAndTheOtherButtonsKeepTheirGames() {
        RecyclerView list = start(RankActivity.class).findViewById(R.id.rv_list);
        // All five downloads run without holding. The wait ends only when every button reads "安装".
        for (int k = 0; k < 5; k++) click(buttons(list).get(k));
        waitFor(() -> labels(list).equals(List.of("安装", "安装", "安装", "安装", "安装")));
        List<String> names = List.of("剑影江湖", "消消乐园", "极速狂飙", "星际远征"), expected = new ArrayList<>(labels(list));
        for (int k = 0; k < names.size(); k++) {
            // delete() returning true proves the file was there. Only the first four files are
            // deleted, so index 4 stays "安装" in expected. Each round checks that only button k
            // went back to "下载".
            assertTrue(saved(names.get(k)).delete());
            click(buttons(list).get(k));
            assertEquals("文件已删除,请重新下载！", toast());
            expected.set(k, "下载");
            assertEquals(expected, labels(list));
        }
    }

    @Test
    public void tapsInTheManagerBeforeItIsRedrawnActOnTheirOwnRows() {
        RecyclerView list = start(RankActivity.class).findViewById(R.id.rv_list);
        for (int k = 0; k < 3; k++) click(buttons(list).get(k));
        waitFor(() -> labels(list).subList(0, 3).equals(List.of("安装", "安装", "安装")));
        RecyclerView downloads = start(DownloadAllActivity.class).findViewById(R.id.recyclerView);
        // Both rows are captured before any tap. The three performClick calls run with no settle
        // between them, so each acts on a row as it was drawn before any change.
        View first = row(downloads, "剑影江湖"), second = row(downloads, "消消乐园");
        assertTrue(saved("消消乐园").delete());
        // A double tap removes 剑影江湖; 消消乐园's file is gone when its 安装 is tapped.
        first.findViewById(R.id.remove).performClick();
        first.findViewById(R.id.remove).performClick();
        second.findViewById(R.id.start).performClick();
        settle();
        assertEquals("文件已删除,请重新下载！", toast());
        // After settling, only 极速狂飙 is left. 剑影江湖 was removed, and 消消乐园's row went once its file
        // was found missing.
        assertEquals(1, Rows.of(downloads).size());
        assertEquals("极速狂飙", Rows.text(Rows.of(downloads).get(0), R.id.name));
    }

    private static DownloadEntry.DownloadStatus status(String name) {
        // Returns the status of the first entry whose name matches, or null when none does.
        // waitFor's condition treats null as not yet DOWNLOADING.
        for (DownloadEntry entry : QuietDownloader.getImpl().queryAll()) {
            if (entry.name.equals(name)) return entry.status;
        }
        return null;
    }

    /**
     * Returns the first row whose R.id.name matches, or null. The removal check above relies on
     * that null.
     */
    private static View row(RecyclerView list, String name) {
        for (View row : Rows.of(list)) {
            if (Rows.text(row, R.id.name).equals(name)) return row;
        }
        return null;
    }

    @Test
    public void detailPageDownloadNeedsALoginAndInstallsWhenDone() {
        GamesXQActivity game = GameDetailTest.detail("105");
        // Logged out, the first tap starts LoginActivity instead of downloading.
        click(game, R.id.btn_start);
        assertEquals("zenbedor.bjkyzh.combo.activity.LoginActivity",
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());

        login();
        Games.holdPackages = true;
        click(game, R.id.btn_start);
        // While the package is held, the button shows a percentage.
        waitFor(() -> text(game, R.id.btn_start).endsWith("%"));
        Games.holdPackages = false;
        waitFor(() -> text(game, R.id.btn_start).equals("安装"));
        // The detail page saves directly under download/, not download/zenbedor/.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "download/极速狂飙").exists());
        // The install Intent is read from the application's queue, not the detail activity's.
        Intent install = installIntent(RuntimeEnvironment.getApplication());
        assertTrue(install.getData().toString().endsWith("/download/%E6%9E%81%E9%80%9F%E7%8B%82%E9%A3%99"));

        GamesXQActivity unreleased = GameDetailTest.detail("106");
        // Game 106 has no version, so the tap only toasts.
        click(unreleased, R.id.btn_start);
        assertEquals("目前没有此游戏版本,敬请期待", toast());
    }
}
