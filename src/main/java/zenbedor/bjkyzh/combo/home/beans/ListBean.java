/*
 * Holds the same three values as H5ListBean, a GameBean list plus int p and max_p, but as a
 * separate type, so neither can be passed where the other is expected.
 */
package zenbedor.bjkyzh.combo.home.beans;

import java.util.List;

public class ListBean {
    private int p;
    private int max_p;
    private List<GameBean> game;

    public int getP() {
        return p;
    }

    public int getMax_p() {
        return max_p;
    }

    public List<GameBean> getGame() {
        return game;
    }

    public void setP(int p) {
        this.p = p;
    }

    public void setMax_p(int max_p) {
        this.max_p = max_p;
    }

    public void setGame(List<GameBean> game) {
        this.game = game;
    }
}
