package zenbedor.bjkyzh.combo.bean;

/**
 * An entry of the points history: what it was for, the points gained (positive) or spent (negative), when.
 */
public class MyScoreData {
    private String content;
    private String points;
    private String add_time;

    public String getContent() {
        return content;
    }

    public String getPoints() {
        return points;
    }

    public String getAdd_time() {
        return add_time;
    }
}
