/*
 * Handles the server reply to a rename request from ChangeNameActivity: code "0" toasts a failure
 * string, code "1" finishes the activity and toasts success, and any other code shows nothing.
 */
package zenbedor.bjkyzh.combo.activity;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.util.LoadingUtil;
import zenbedor.bjkyzh.combo.util.JsonUtil;
import zenbedor.bjkyzh.combo.util.ToastUtil2;

class ChangeNameCallback extends StringCallback {
    final ChangeNameActivity activity;

    ChangeNameCallback(ChangeNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // On network failure the activity stays open and the raw exception text is shown.
        LoadingUtil.setLoading(activity, false);
        ToastUtil2.show(e.toString());
    }

    @Override
    public void onResponse(String response, int id) {
        Map<String, String> map = JsonUtil.parse(response);
        String code = map.get("code");
        if (code.equals("0")) {
            ToastUtil2.show(R.string.change_name_failure);
        } else if (code.equals("1")) {
            activity.finish();
            ToastUtil2.show(R.string.change_name_success);
        }

        // Loading is cleared last, after any finish() call, for every parsed reply.
        LoadingUtil.setLoading(activity, false);
    }
}
