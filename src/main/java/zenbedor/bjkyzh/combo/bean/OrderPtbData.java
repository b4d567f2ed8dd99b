/*
 * Holds the top-up's payment time and amount as text, read only through getters.
 */
package zenbedor.bjkyzh.combo.bean;

/**
 * A coin top-up order.
 */
public class OrderPtbData {
    private String pay_time;
    private String money;

    public String getPay_time() {
        return pay_time;
    }

    public String getMoney() {
        return money;
    }
}
