package zenbedor.bjkyzh.combo.bean;

/**
 * A gift of a game (礼包), as the azlb calls send it. A gift is claimed by its game id and type;
 * sum_bl is the percentage of its codes that remain.
 */
public class Lb {
    private String id;
    private String gid;
    private String name;
    private String icon;
    private String cardname;
    private String content;
    private int sum_bl;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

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
