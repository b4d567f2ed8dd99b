/*
 * Plain holder of one listing's six text fields with getters and setters; DealAdapter's item rows
 * read all six.
 */
package zenbedor.bjkyzh.combo.deal.bean;

/**
 * A sub-account listed for sale in the trade centre (?ct=aztrade).
 */
public class DealProduct {
    private String gname;
    /**
     * Handed to Glide as the image source for the row icon.
     */
    private String icon;
    private String title;
    /**
     * Text shown after a ¥ sign as received, with no parsing or rounding.
     */
    private String price;
    private String content;
    private String add_time;

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
