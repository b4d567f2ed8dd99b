package zenbedor.bjkyzh.combo.bean;

/**
 * A points-mall redemption: the goods, when, and the points it took.
 */
public class BuyHistoryData {
    private String image;
    private String goods_name;
    private String add_time;
    private String order_amount;

    public String getImage() {
        return image;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getOrder_amount() {
        return order_amount;
    }
}
