/*
 * Receives game orders with a code, or an error message.
 */
package zenbedor.bjkyzh.combo.listener;

import java.util.List;

import zenbedor.bjkyzh.combo.bean.OrderGameData;

public interface OrderGameListener {
    void success(String code, List<OrderGameData> list);

    void error(String msg);
}
