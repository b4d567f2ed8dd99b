/*
 * Loads a user's purchase history for an activity and reports it to the listener.
 */
package zenbedor.bjkyzh.combo.request.api;

import android.app.Activity;

import zenbedor.bjkyzh.combo.listener.BuyHistoryListener;

public interface BuyHistoryApi {
    void loadBuyHistory(Activity activity, String userId, BuyHistoryListener listener);
}
