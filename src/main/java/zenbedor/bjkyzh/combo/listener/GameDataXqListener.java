package zenbedor.bjkyzh.combo.listener;

import java.util.List;

import zenbedor.bjkyzh.combo.bean.GameData_XQ_frg1_Info;
import zenbedor.bjkyzh.combo.bean.GameData_XQ_frg2_Info;

/**
 * Receives a game's details, its related games and its screenshots (the JSON array text of their URLs, or "").
 */
public interface GameDataXqListener {
    void Success(GameData_XQ_frg1_Info info, List<GameData_XQ_frg2_Info> related, String imgs);

    void Error(String err);
}
