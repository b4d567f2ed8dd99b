package zenbedor.bjkyzh.combo.bean;

/**
 * Goods of the points mall: market_price is its price in points, goods_number its stock.
 */
public class Product {
    private String goods_id;
    private String goods_name;
    private String goods_img;
    private String market_price;
    private String goods_number;
    private String keywords;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getGoods_number() {
        return goods_number;
    }

    public String getKeywords() {
        return keywords;
    }
}
