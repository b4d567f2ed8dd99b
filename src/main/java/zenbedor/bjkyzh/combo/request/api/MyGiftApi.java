/*
 * Loads a user's claimed gifts and reports them to the listener.
 */
package zenbedor.bjkyzh.combo.request.api;

import android.app.Activity;

import zenbedor.bjkyzh.combo.listener.MyGiftListener;

public interface MyGiftApi {
    void loadMyGifts(Activity activity, String userId, MyGiftListener listener);
}
