/*
 * Receives a code, the points text and the score records, or an error message.
 */
package zenbedor.bjkyzh.combo.listener;

import java.util.List;

import zenbedor.bjkyzh.combo.bean.MyScoreData;

public interface MyScoreListener {
    void success(String code, String points, List<MyScoreData> list);

    void error(String msg);
}
