package zenbedor.bjkyzh.combo.bean;

/**
 * The user shown at the top of the points mall; user_id "0" is a guest.
 */
public class ScoreMarketUser {
    private String user_id;
    private String face;
    private String pet_name;
    private String points;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getFace() {
        return face;
    }

    public String getPet_name() {
        return pet_name;
    }

    public String getPoints() {
        return points;
    }
}
