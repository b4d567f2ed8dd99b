package zenbedor.bjkyzh.combo.listener;

import zenbedor.bjkyzh.combo.bean.GameDataInfo;

/**
 * Receives a game's whole detail reply.
 */
public interface GameDataListener {
    void success(GameDataInfo info);
}
