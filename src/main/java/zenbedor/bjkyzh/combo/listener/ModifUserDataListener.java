package zenbedor.bjkyzh.combo.listener;

import zenbedor.bjkyzh.combo.bean.UserDataInfo;

/**
 * Result of a user-data request.
 */
public interface ModifUserDataListener {
    void Success(UserDataInfo data);

    void error(String msg);
}
