package zenbedor.bjkyzh.combo.deal.bean;

/**
 * A game a sub-account has played, from the "game" part of ?ct=aztrade&ac=small_search.
 */
public class XHGame {
    private String gameid;
    private String gname;

    public String getGameid() {
        return gameid;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }
}
