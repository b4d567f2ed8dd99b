/*
 * Loads one page of the game ranking and reports it to the listener.
 */
package zenbedor.bjkyzh.combo.request.api;

import android.app.Activity;

import zenbedor.bjkyzh.combo.listener.IHomeFragment_PH_Listener;

public interface HomePhApi {
    void loadHomeTop(Activity activity, IHomeFragment_PH_Listener listener, int page);
}
