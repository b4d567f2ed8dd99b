/*
 * Plain holder of one opening's server name, two time strings and its kind, each with a getter and
 * a setter and no logic.
 */
package zenbedor.bjkyzh.combo.bean;

/**
 * A server opening of a game. color_type: 1 today, 2 coming, 3 past.
 */
public class Servers {
    private String server_name;
    private String create_time;
    private String time;
    /**
     * An int, unlike the other fields, so if it is never set it stays 0, which is none of the
     * three documented kinds.
     */
    private int color_type;

    public String getServer_name() {
        return server_name;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getColor_type() {
        return color_type;
    }

    public void setColor_type(int color_type) {
        this.color_type = color_type;
    }
}
