package zenbedor.bjkyzh.combo.listener;

import java.util.List;

import zenbedor.bjkyzh.combo.bean.Game;

/**
 * Receives the newest games.
 */
public interface Home_ZX_Listener {
    void Success(List<Game> games);
}
