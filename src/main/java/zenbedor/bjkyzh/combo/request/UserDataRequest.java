/*
 * Loads a user's profile from ApiUrls.loginUsersUrl by posting the user id as uid. On code "1",
 * the nested data object is parsed into UserDataInfo and passed to the listener. Any other code
 * shows the server message as a toast, and a transport failure shows a fixed toast.
 */
package zenbedor.bjkyzh.combo.request;

import android.app.Activity;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;

import zenbedor.bjkyzh.combo.bean.UserDataInfo;
import zenbedor.bjkyzh.combo.listener.ModifUserDataListener;
import zenbedor.bjkyzh.combo.prefs.ApiUrls;
import zenbedor.bjkyzh.combo.util.JsonUtil;
import zenbedor.bjkyzh.combo.util.ToastUtil;

public class UserDataRequest{

    /**
     * Static and stateless; the activity is used only for toasts.
     */
    public static void loadUserData(final Activity activity, String userId, final ModifUserDataListener listener) {
        OkHttpUtils.post().url(ApiUrls.loginUsersUrl).addParams("uid", userId).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show(activity, "网络连接失败");
            }

            @Override
            public void onResponse(String response, int id) {
                Map<String, String> map = JsonUtil.parseMap(response);
                String resultcode = map.get("code");
                // A null code counts as failure and goes to the else branch without throwing.
                if ("1".equals(resultcode)) {
                    String data = map.get("data");
                    Type type = new TypeToken<UserDataInfo>() {
                    }.getType();
                    // data is a JSON object string that maps straight onto UserDataInfo.
                    UserDataInfo userdata = JsonUtil.parseObject(data, type);
                    listener.Success(userdata);
                } else {
                    // The server's message is shown as it is; if the key is missing, the toast
                    // gets null.
                    String msg = map.get("message");
                    ToastUtil.show(activity, msg);
                }
            }
        });
    }
}
