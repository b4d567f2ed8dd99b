/*
 * Checks the points history after one daily sign-in and the empty redemption history. post sends a
 * form POST through OkHttpUtils, waits for its callback with settle and parses the JSON answer
 * into a map; signIn applies it to the sign-in endpoint. The tests log in, sign in when needed,
 * start the history screen and read its title, balance and list rows.
 */
package zenbedor.bjkyzh.combo.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.junit.Test;

import zenbedor.bjkyzh.combo.AppTest;
import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.util.JsonUtil;

/** The points history and the redemption history. */
public class PointsTest extends AppTest {
    /** Calls the server as MeFragment's sign-in button and its status check do. */
    static Map<String, String> post(String url, String uid) {
        // A one-element array lets the anonymous callback hand the response out, since a captured
        // local must be effectively final.
        String[] answer = new String[1];
        OkHttpUtils.post().url(url).addParams("uid", uid).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error fails the test at once instead of leaving answer[0] null.
                throw new AssertionError(e);
            }

            @Override
            public void onResponse(String response, int id) {
                answer[0] = response;
            }
        });
        // The callback is delivered through the main looper, so settle must run before the answer
        // is read; otherwise answer[0] would still be null here.
        settle();
        return JsonUtil.parseMap(answer[0]);
    }

    static Map<String, String> signIn(String uid) {
        // The uid is sent as a form parameter by addParams; the query's own uid parameter stays
        // empty.
        return post("http://www.gameportal.example/?ct=azlogin&ac=signed&do=1&uid=", uid);
    }

    @Test
    public void pointsHistoryListsTheSignIn() {
        // The sign-in itself, from the "me" tab, is MeTest's.
        signIn(login());

        ScoreActivity score = start(ScoreActivity.class);
        assertEquals("我的积分", text(score, R.id.title_tv));
        // One sign-in is expected to give a balance of 10, matching the single "+10" row below.
        assertEquals("10", text(score, R.id.tv_balance));
        ListView list = score.findViewById(R.id.my_score_list);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("每日签到", ((android.widget.TextView) row.findViewById(R.id.myscore_content)).getText().toString());
        assertEquals("+10积分", ((android.widget.TextView) row.findViewById(R.id.myscore_points)).getText().toString());
    }

    @Test
    public void noRedemptionsYet() {
        login();
        BuyHistoryActivity history = start(BuyHistoryActivity.class);
        assertEquals("兑换记录", text(history, R.id.title_tv));
        // With no redemptions the empty view is shown and the list is hidden with GONE, not merely
        // left empty.
        assertEquals(View.VISIBLE, history.findViewById(R.id.buyhistory_linear).getVisibility());
        assertEquals(View.GONE, history.findViewById(R.id.buyhistory_list).getVisibility());
    }
}
