package zenbedor.bjkyzh.combo.listener;

import java.util.List;

import zenbedor.bjkyzh.combo.bean.Game;

/**
 * Receives the game ranking: first the ranked games, then the top three with the same list.
 */
public interface IHomeFragment_PH_Listener {
    void Ph_item(List<Game> games);

    void PHAll(Game top1, Game top2, Game top3, List<Game> games);
}
