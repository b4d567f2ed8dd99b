/*
 * Holds a purchase's game, images, payment time and amount, all kept as text and read only through
 * getters.
 */
package zenbedor.bjkyzh.combo.bean;

/**
 * A game purchase order.
 */
public class OrderGameData {
    private String game;
    private String images;
    private String pay_time;
    private String money;

    public String getGame() {
        return game;
    }

    public String getImages() {
        return images;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getMoney() {
        return money;
    }
}
