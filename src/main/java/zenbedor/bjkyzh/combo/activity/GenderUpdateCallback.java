/*
 * Handles the answer to a gender change on UserDataActivity. On code "1" it closes the activity's
 * gender popup and reloads the profile. Either way the message is shown and the loading indicator
 * is hidden.
 */
package zenbedor.bjkyzh.combo.activity;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import zenbedor.bjkyzh.combo.util.JsonUtil;
import zenbedor.bjkyzh.combo.util.LoadingUtil;
import zenbedor.bjkyzh.combo.util.ToastUtil2;

class GenderUpdateCallback extends StringCallback {
    final UserDataActivity activity;

    GenderUpdateCallback(UserDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // A failed request hides the loading indicator and shows the exception.
        LoadingUtil.setLoading(activity, false);
        ToastUtil2.show(e.toString());
    }

    @Override
    public void onResponse(String response, int id) {
        Map<String, String> map = JsonUtil.parse(response);
        if ("1".equals(map.get("code"))) {
            //关闭弹窗，重新加载资料
            activity.genderPopup.dismiss();
            activity.loadUserInfo(activity.userId);
        }
        ToastUtil2.show(map.get("message"));
        LoadingUtil.setLoading(activity, false);
    }
}
