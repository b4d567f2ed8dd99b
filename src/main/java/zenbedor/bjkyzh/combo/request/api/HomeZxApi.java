/*
 * Loads the newest games and hands them to the listener.
 */
package zenbedor.bjkyzh.combo.request.api;

import android.app.Activity;

import zenbedor.bjkyzh.combo.listener.Home_ZX_Listener;

public interface HomeZxApi {
    void loadHomeGames(Activity activity, Home_ZX_Listener listener);
}
