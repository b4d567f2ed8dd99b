/*
 * Groups a list of GameBean entries with two int counters, p and max_p. The counters default to 0,
 * and nothing checks one against the other or against the list size; setGame stores the caller's
 * list reference itself.
 */
package zenbedor.bjkyzh.combo.home.beans;

import java.util.List;

public class H5ListBean {
    private int max_p;
    private int p;
    private List<GameBean> game;

    public int getMax_p() {
        return max_p;
    }

    public int getP() {
        return p;
    }

    public List<GameBean> getGame() {
        return game;
    }

    public void setMax_p(int max_p) {
        this.max_p = max_p;
    }

    public void setP(int p) {
        this.p = p;
    }

    public void setGame(List<GameBean> game) {
        this.game = game;
    }
}
