package zenbedor.bjkyzh.combo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.http.okhttp.OkHttpUtils;

import backend.Accounts;
import backend.Backend;

import java.time.Duration;

import okhttp3.Dispatcher;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import zenbedor.bjkyzh.combo.activity.LoginActivity;
import zenbedor.bjkyzh.combo.util.AppUtils;

/**
 * Base of the tests that reach the backend stand-in: starts it, and drives screens as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void startBackend() {
        Backend.start();
        // What MainActivity does when the app starts.
        AppUtils.init(RuntimeEnvironment.getApplication());
    }

    private static int users;

    /** A user name no test has used yet. */
    public static String newName() {
        return "player" + (++users);
    }

    /** A mobile number no test has used yet. */
    public static String newPhone() {
        return String.format("139%08d", ++users);
    }

    /** Makes a user on the stand-in, as an earlier registration would, and logs in through LoginActivity. */
    public static String login() {
        String name = newName();
        String uid = Accounts.addUser(name, "pass1234");
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_user, name);
        type(login, R.id.et_pass, "pass1234");
        click(login, R.id.btn_login);
        return uid;
    }

    /** Lets the main looper and the app's HTTP calls run until nothing is left to do. */
    public static void settle() {
        Dispatcher dispatcher = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 1000; i++) {
            main.idle();
            if (dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0 && main.isIdle()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("the app's requests did not finish");
    }

    public static <A extends Activity> A start(Class<A> type, Intent intent) {
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    public static <A extends Activity> A start(Class<A> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Follows the Intent the activity started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A follow(Activity from, Class<A> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getName() + " to be started, was " + next);
        }
        return start(type, next);
    }

    /**
     * Scrolls the list to its end and drags its refresh layout further up, as a user asks for more a while
     * after the last time.
     */
    public static void pullUp(RecyclerView list, View refresh) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        long now = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f, y = refresh.getHeight() - 10;
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y - 60 * i, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y - 300, 0));
        settle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void click(View view) {
        view.performClick();
        settle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
