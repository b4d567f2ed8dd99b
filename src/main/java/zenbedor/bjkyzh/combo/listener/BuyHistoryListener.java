/*
 * Receives purchase history as a code with its list, or an error message.
 */
package zenbedor.bjkyzh.combo.listener;

import java.util.List;

import zenbedor.bjkyzh.combo.bean.BuyHistoryData;

public interface BuyHistoryListener {
    void success(String code, List<BuyHistoryData> data);

    void error(String msg);
}
