package zenbedor.bjkyzh.combo.bean;

import zenbedor.bjkyzh.combo.home.beans.GameBean;

/**
 * A game of the lists; the same game the home page reads as {@link GameBean}.
 */
public class Game extends GameBean {
}
