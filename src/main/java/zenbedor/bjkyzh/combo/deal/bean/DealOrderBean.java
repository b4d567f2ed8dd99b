/*
 * Plain holder of one order's six text fields, each with a getter and a setter and no checks.
 */
package zenbedor.bjkyzh.combo.deal.bean;

/**
 * One of the user's trade orders: a listing of theirs (?ct=aztrade&ac=order) or a purchase (?ct=aztrade&ac=myorder); status "selling" or "soldout".
 */
public class DealOrderBean {
    private String user_name;
    private String gname;
    private String title;
    /**
     * Kept as text; the row shows it after a ¥ sign with no formatting.
     */
    private String price;
    /**
     * Only the exact value "selling" is tested by DealOrderAdapter, and only outside mode 1; any
     * other value shows as sold.
     */
    private String status;
    private String add_time;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
