package zenbedor.bjkyzh.combo.bean;

import zenbedor.bjkyzh.combo.home.beans.GameBean;

/**
 * A game of a category list, with its long description.
 */
public class SortItem extends GameBean {
    private String content;

    public String getContent() {
        return content;
    }
}
