/*
 * Loads a user's game orders or Ptb orders, and reports each kind to its own listener type.
 */
package zenbedor.bjkyzh.combo.request.api;

import android.app.Activity;

import zenbedor.bjkyzh.combo.listener.OrderGameListener;
import zenbedor.bjkyzh.combo.listener.OrderPtbListener;

public interface OrderApi {
    void loadGameOrders(Activity activity, String userId, OrderGameListener listener);

    void loadPtbOrders(Activity activity, String userId, OrderPtbListener listener);
}
