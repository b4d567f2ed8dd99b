/*
 * Reuses BindPhoneNumActivity's form to unbind the phone number now bound. onCreate sets the
 * title, switches the request type to "1", and fills in and locks the number from the "phone"
 * extra. bindPhone posts phone, type, code, uid and session id. On code "1" it removes the stored
 * phone number from default preferences, opens BindPhoneNumActivity with the same uid and type "2"
 * for the new number, and finishes.
 */
package zenbedor.bjkyzh.combo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.annotation.Nullable;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import zenbedor.bjkyzh.combo.prefs.ApiUrls;
import zenbedor.bjkyzh.combo.util.JsonUtil;
import zenbedor.bjkyzh.combo.util.LoadingUtil;
import zenbedor.bjkyzh.combo.util.ToastUtil;
import zenbedor.bjkyzh.combo.util.ToastUtil2;

/**
 * 更换手机: a code sent to the bound number (type "1") proves it, the number is unbound, and
 * BindPhoneNumActivity then binds the new one.
 */
public class UnBindPhoneNumActivity extends BindPhoneNumActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titlebarTitle.setText("更换手机");
        bindType = "1";
        etPhoneNum.setText(getIntent().getStringExtra("phone"));
        // Locked so that the code is requested for, and checked against, the number already bound
        // rather than one the user types.
        etPhoneNum.setEnabled(false);
    }

    //解绑原手机号，再绑定新手机号
    @Override
    public void bindPhone(final String uid, final String sessionId, final String phone, final String code) {
        LoadingUtil.setLoading(this, true);
        OkHttpUtils
                .post()
                .url("https://www.portal.example/?ct=azlogin&ac=bind_phone&phone=")
                .addParams("phone", phone)
                .addParams("type", bindType)
                .addParams("code", code)
                .addParams("uid", uid)
                .addParams("sessionid", sessionId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil2.show(e.toString());
                        LoadingUtil.setLoading(UnBindPhoneNumActivity.this, false);
                    }

                    @Override
                    public void onResponse(String json, int id) {
                        // Hidden before parsing, so the indicator is cleared whether or not the
                        // unbind succeeded.
                        LoadingUtil.setLoading(UnBindPhoneNumActivity.this, false);
                        Map<String, String> map = JsonUtil.toMap(json);
                        // The toast shows the reply's "success" value whatever the code is.
                        ToastUtil.show(UnBindPhoneNumActivity.this, map.get("success"));
                        if ("1".equals(map.get("code"))) {
                            // After this, a later read of phoneNumKey from default preferences
                            // finds no number until a new one is stored.
                            PreferenceManager.getDefaultSharedPreferences(UnBindPhoneNumActivity.this)
                                    .edit().remove(ApiUrls.phoneNumKey).apply();
                            Intent intent = new Intent(UnBindPhoneNumActivity.this, BindPhoneNumActivity.class);
                            intent.putExtra("uid", uid);
                            // The next screen gets type "2", unlike the "1" this screen sent for
                            // the unbind.
                            intent.putExtra("type", "2");
                            startActivity(intent);
                            // Finishing takes this screen off the stack, so going back does not
                            // return to the form for the unbound number.
                            finish();
                        }
                    }
                });
    }
}
