package zenbedor.bjkyzh.combo.listener;

import java.util.List;

import zenbedor.bjkyzh.combo.bean.GiftVertical;
import zenbedor.bjkyzh.combo.bean.Game_Lb_DataInfo;

/** A gift's detail and its related gifts have arrived. */
public interface GameLBDataListener {
    void Success(Game_Lb_DataInfo lb, List<GiftVertical> related);
}
