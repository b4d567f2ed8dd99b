/*
 * Exercises SelectActivity, the settings screen. Its switches are stored in the default
 * SharedPreferences, clearing the cache reports "0M", and the download-count dialog rejects bad
 * input. A saved count becomes QuietDownloader's task limit once MainActivity starts. The update
 * check is tried with the backend's Games.latestVersion as it stands, which offers a download, and
 * then with that value set to 21, which reports that the app is up to date.
 */
package zenbedor.bjkyzh.combo.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.widget.EditText;

import backend.Games;

import com.xwdz.download.core.QuietDownloader;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import zenbedor.bjkyzh.combo.AppTest;
import zenbedor.bjkyzh.combo.MainActivity;
import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.activity.SelectActivity;

public class SettingsTest extends AppTest {
    /**
     * This is the store the assertions read, with the keys "network", "select_delete" and
     * "download_count".
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * Opens the count dialog by tapping its row, types into the dialog's own EditText (the view
     * that the shadow returns) and confirms with the positive button.
     */
    private static void enterCount(SelectActivity settings, String count) {
        click(settings, R.id.select_download_count_root);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(count);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void settingsAreStoredAndTheDownloadCountReachesTheDownloader() {
        SelectActivity settings = start(SelectActivity.class);
        assertEquals("个人设置", text(settings, R.id.title_tv));
        click(settings, R.id.select_net);
        click(settings, R.id.select_delete);
        // After one tap each, "network" reads true and "select_delete" reads 1.
        assertTrue(prefs.getBoolean("network", false));
        assertEquals(1, prefs.getInt("select_delete", 0));

        click(settings, R.id.select_cache);
        assertEquals("0M", text(settings, R.id.select_cache_tv));
        assertEquals("缓存清除成功", toast());

        enterCount(settings, "7");
        // The limit is 5, so "7" is refused, and an empty entry is refused next.
        assertEquals("数量不能大于5", toast());
        enterCount(settings, "");
        assertEquals("数量不能为空", toast());
        // 12345678901 is larger than Integer.MAX_VALUE (2147483647). The label is then expected to
        // remain at its earlier "1个".
        enterCount(settings, "12345678901");
        assertEquals("1个", text(settings, R.id.select_download_count));
        enterCount(settings, "3");
        // "3" is accepted, with a toast saying that it takes effect after a restart.
        assertEquals("重启APP后生效", toast());
        assertEquals("3个", text(settings, R.id.select_download_count));
        assertEquals(3, prefs.getInt("download_count", 1));

        // Starting MainActivity stands in for the restart, and after it the downloader allows 3
        // parallel tasks.
        start(MainActivity.class);
        assertEquals(3, QuietDownloader.getImpl().getMaxDownloadTasks());
    }

    @Test
    public void updateCheckOffersANewerVersionOrSaysThereIsNone() throws Exception {
        DownloadsTest.forgetStorage();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SelectActivity settings = start(SelectActivity.class);
        click(settings, R.id.select_update);
        androidx.appcompat.app.AlertDialog offer = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        click(offer.getButton(DialogInterface.BUTTON_POSITIVE));
        // peekNextStartedActivity leaves the intent in the queue, so the next line can still take
        // it with getNextStartedActivity.
        DownloadsTest.waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        // The confirmed offer is expected to start a view of the APK URL that ends in
        // /download/zenbedor/94Games.apk.
        assertTrue(shadowOf(settings).getNextStartedActivity().getData().toString().endsWith("/download/zenbedor/94Games.apk"));

        // Games.latestVersion is static and shared with every later test in the class loader. It
        // is put back in finally even when the assertion fails.
        int latest = Games.latestVersion;
        Games.latestVersion = 21;
        try {
            click(settings, R.id.select_update);
            assertEquals("已经是最新版本", toast());
        } finally {
            Games.latestVersion = latest;
        }
    }
}
