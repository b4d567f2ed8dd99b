/*
 * Handles the reply to a request made from any activity. On a network error it hides the loading
 * indicator and toasts the exception text. On a reply it parses the JSON into a string map, toasts
 * its message, closes the activity when code is "1", and hides the loading indicator in every
 * case.
 */
package zenbedor.bjkyzh.combo.activity;

import android.app.Activity;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import zenbedor.bjkyzh.combo.util.LoadingUtil;
import zenbedor.bjkyzh.combo.util.JsonUtil;
import zenbedor.bjkyzh.combo.util.ToastUtil2;

/**
 * Shows the server's message; on success the screen is done (password reset or change, real-name verification,
 * points-mall redemption).
 */
class RetrievePwResetCallback extends StringCallback {
    final Activity activity;

    RetrievePwResetCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        LoadingUtil.setLoading(activity, false);
        ToastUtil2.show(e.toString());
    }

    @Override
    public void onResponse(String response, int id) {
        Map<String, String> map = JsonUtil.parse(response);
        String code = map.get("code");
        ToastUtil2.show(map.get("message"));
        // Only the exact string "1" counts as success; a null or other code leaves the screen open
        // so the user can retry.
        if ("1".equals(code)) {
            activity.finish();
        }
        LoadingUtil.setLoading(activity, false);
    }
}
