package zenbedor.bjkyzh.combo.activity;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import zenbedor.bjkyzh.combo.util.JsonUtil;
import zenbedor.bjkyzh.combo.util.LoadingUtil;
import zenbedor.bjkyzh.combo.util.ToastUtil2;

/** The answer to an avatar upload: the server's message; a refused upload reloads the profile. */
class AvatarUploadCallback extends StringCallback {
    final UserDataActivity activity;

    AvatarUploadCallback(UserDataActivity activity) {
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
        ToastUtil2.show(map.get("message"));
        if (!"1".equals(map.get("code"))) {
            // Refused: the profile shows the saved avatar again, not the picture that was sent.
            activity.loadUserInfo(activity.userId);
        }
        LoadingUtil.setLoading(activity, false);
    }
}
