/*
 * Loads one page of game topics and reports it to the listener.
 */
package zenbedor.bjkyzh.combo.request.api;

import android.app.Activity;

import zenbedor.bjkyzh.combo.listener.Home_ZT_Listener;

public interface HomeZtApi {
    void loadHomeNews(Activity activity, int page, Home_ZT_Listener listener);
}
