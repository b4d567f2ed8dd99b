/*
 * Logs a user in by posting the mobile number and password to ApiUrls.loginUrl. On code "1", it
 * saves the returned user id and profile fields to the default SharedPreferences, then calls
 * LoginSuccess with the server message. checkboxValue decides whether the username and password
 * are saved or cleared. Code "0" shows the server message as a toast. A transport failure shows a
 * fixed toast.
 */
package zenbedor.bjkyzh.combo.request;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import zenbedor.bjkyzh.combo.listener.LoginListener;
import zenbedor.bjkyzh.combo.prefs.ApiUrls;
import zenbedor.bjkyzh.combo.request.api.LoginApi;
import zenbedor.bjkyzh.combo.util.JsonUtil;
import zenbedor.bjkyzh.combo.util.ToastUtil;

public class LoginRequest implements LoginApi {

    /**
     * Assigned on each successful response from the activity's default preferences, so it is null
     * until a login has succeeded.
     */
    public SharedPreferences prefs;

    @Override
    public void login(final Activity activity, final String username, final String passwd, final boolean checkboxValue, final LoginListener listener) {
        // The username argument is sent as mobile and the password as passwd.
        OkHttpUtils.post().url(ApiUrls.loginUrl).addParams("mobile", username).addParams("passwd", passwd).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show(activity, "网络连接失败");
            }

            @Override
            public void onResponse(String response, int id) {
                Map<String, String> map = JsonUtil.parseMap(response);
                String resultcode = map.get("code");
                if ("1".equals(resultcode)) {
                    String msg = map.get("message");
                    String data = map.get("data");
                    // data is a nested JSON object string holding user_id, pet_name and mobile.
                    Map<String, String> dataMap = JsonUtil.parseMap(data);
                    String uid = dataMap.get("user_id");
                    prefs = PreferenceManager.getDefaultSharedPreferences(activity);
                    // With no user_id, nothing is written, but LoginSuccess still fires below.
                    if (uid != null) {
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.remove(ApiUrls.userIdKey);
                        editor.putString(ApiUrls.userIdKey, uid);
                        // When checked, the credentials are saved, along with the nickname and
                        // phone under both the literal keys and the ApiUrls keys. When unchecked,
                        // saved credentials are removed but the nickname and phone are still
                        // stored under the ApiUrls keys.
                        if (checkboxValue) {
                            editor.remove("username");
                            editor.remove("password");
                            editor.putString("username", username);
                            editor.putString("password", passwd);
                            editor.putString("petName", dataMap.get("pet_name"));
                            editor.putString("phoneNum", dataMap.get("mobile"));
                            editor.putString(ApiUrls.petNameKey, dataMap.get("pet_name"));
                            editor.putString(ApiUrls.phoneNumKey, dataMap.get("mobile"));
                        } else {
                            editor.remove("username");
                            editor.remove("password");
                            editor.putString(ApiUrls.petNameKey, dataMap.get("pet_name"));
                            editor.putString(ApiUrls.phoneNumKey, dataMap.get("mobile"));
                        }
                        // apply() commits to memory at once and writes to disk in the background.
                        // The stored values are readable by the time LoginSuccess runs.
                        editor.apply();
                    }
                    listener.LoginSuccess(msg);
                } else if ("0".equals(resultcode)) {
                    String msg = map.get("message");
                    ToastUtil.show(activity, msg);
                }
            }
        });
    }
}
