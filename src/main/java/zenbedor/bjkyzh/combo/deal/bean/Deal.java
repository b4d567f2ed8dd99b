package zenbedor.bjkyzh.combo.deal.bean;

import java.util.List;

/**
 * What the trade centre shows: the user's counts of bought, selling and sold sub-accounts, and the listings.
 */
public class Deal {
    private List<DealProduct> lists;
    private String buy;
    private String selling;
    private String soldout;

    public List<DealProduct> getLists() {
        return lists;
    }

    public void setLists(List<DealProduct> lists) {
        this.lists = lists;
    }

    public String getBuy() {
        return buy;
    }

    public void setBuy(String buy) {
        this.buy = buy;
    }

    public String getSelling() {
        return selling;
    }

    public void setSelling(String selling) {
        this.selling = selling;
    }

    public String getSoldout() {
        return soldout;
    }

    public void setSoldout(String soldout) {
        this.soldout = soldout;
    }
}
