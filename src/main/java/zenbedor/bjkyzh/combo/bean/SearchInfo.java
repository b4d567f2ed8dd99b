package zenbedor.bjkyzh.combo.bean;

/**
 * A search suggestion: the game's id and name.
 */
public class SearchInfo {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
