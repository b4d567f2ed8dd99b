package zenbedor.bjkyzh.combo.listener;

import java.util.List;

import zenbedor.bjkyzh.combo.bean.MyGiftData;

/** The user's claimed gifts ("1" with the list), or a network error. */
public interface MyGiftListener {
    void success(String code, List<MyGiftData> list);

    void error(String msg);
}
