/*
 * Receives Ptb orders with a code, or an error message.
 */
package zenbedor.bjkyzh.combo.listener;

import java.util.List;

import zenbedor.bjkyzh.combo.bean.OrderPtbData;

public interface OrderPtbListener {
    void sucess(String code, List<OrderPtbData> list);

    void error(String msg);
}
