package zenbedor.bjkyzh.combo.bean;

/**
 * A related game on a game's detail page.
 */
public class GameData_XQ_frg2_Info {
    private String id;
    private String name;
    private String icon;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
