/*
 * Logs in with a username and password, passes checkboxValue along, and reports the result to the
 * listener.
 */
package zenbedor.bjkyzh.combo.request.api;

import android.app.Activity;

import zenbedor.bjkyzh.combo.listener.LoginListener;

public interface LoginApi {
    void login(Activity activity, String username, String passwd, boolean checkboxValue, LoginListener listener);
}
