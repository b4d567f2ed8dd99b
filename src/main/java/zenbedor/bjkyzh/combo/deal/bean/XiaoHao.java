package zenbedor.bjkyzh.combo.deal.bean;

/**
 * A game sub-account (小号) of the user, from ?ct=aztrade&ac=small_search.
 */
public class XiaoHao {
    private String uid;
    private String user_name;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
