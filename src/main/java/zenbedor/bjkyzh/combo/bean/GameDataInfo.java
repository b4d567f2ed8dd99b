package zenbedor.bjkyzh.combo.bean;

import java.util.List;

/**
 * The whole detail reply: the game's details and its related games.
 */
public class GameDataInfo {
    private String code;
    private GameData_XQ_frg1_Info info;
    private List<GameData_XQ_frg2_Info> game;

    public String getCode() {
        return code;
    }

    public GameData_XQ_frg1_Info getInfo() {
        return info;
    }

    public List<GameData_XQ_frg2_Info> getGame() {
        return game;
    }
}
