/*
 * Handles the server reply to an address save request from a screen. Either outcome hides the
 * loading indicator and an error toasts the exception text; a reply whose code is "1" closes the
 * activity before its message is toasted.
 */
package zenbedor.bjkyzh.combo.activity;

import android.app.Activity;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import zenbedor.bjkyzh.combo.util.LoadingUtil;
import zenbedor.bjkyzh.combo.util.JsonUtil;
import zenbedor.bjkyzh.combo.util.ToastUtil2;

class AddressNewCallback extends StringCallback {
    final Activity activity;

    AddressNewCallback(Activity activity) {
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
        LoadingUtil.setLoading(activity, false);
        if (map.get("code").equals("1")) {
            activity.finish();
        }
        // The message is shown for every parsed reply, success or not.
        ToastUtil2.show(map.get("message"));

    }
}
