package zenbedor.bjkyzh.combo.util;

import android.content.Context;
import android.preference.PreferenceManager;

import zenbedor.bjkyzh.combo.prefs.ApiUrls;

/**
 * Whether a user is logged in: the stored user id is set, and is neither empty nor "0".
 */
public class LoginChecker {
    public boolean isLoggedIn(Context context) {
        String uid = PreferenceManager.getDefaultSharedPreferences(context).getString(ApiUrls.userIdKey, null);
        return uid != null && !uid.isEmpty() && !uid.equals("0");
    }

    public boolean isLogin(Context context) {
        return isLoggedIn(context);
    }

    public boolean checkLogin(Context context) {
        return isLoggedIn(context);
    }
}
