package zenbedor.bjkyzh.combo.bean;

/**
 * A gift of a game: name, contents, the share already claimed (percent) and its kind.
 */
public class Lb {
    private String cardname;
    private String content;
    private String gid;
    private int sum_bl;
    private String type;

    public String getCardname() {
        return cardname;
    }

    public void setCardname(String cardname) {
        this.cardname = cardname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public int getSum_bl() {
        return sum_bl;
    }

    public void setSum_bl(int sum_bl) {
        this.sum_bl = sum_bl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
