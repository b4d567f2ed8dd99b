package zenbedor.bjkyzh.combo.listener;

import java.util.List;

import zenbedor.bjkyzh.combo.bean.Home_ZT_Info;

/**
 * Receives a page of game topics, its number and the number of pages.
 */
public interface Home_ZT_Listener {
    void Success(List<Home_ZT_Info> list, int page, int maxPage);
}
