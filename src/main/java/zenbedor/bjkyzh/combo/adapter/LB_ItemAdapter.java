package zenbedor.bjkyzh.combo.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import zenbedor.bjkyzh.combo.bean.GiftVertical;
import zenbedor.bjkyzh.combo.fragment.frgmentModel.GameXQGiftAdapter;

/**
 * Gift search results: the rows of a game's gift tab, each claiming its gift for the user.
 */
public class LB_ItemAdapter extends GameXQGiftAdapter {
    public LB_ItemAdapter(Context context, int resource, List<GiftVertical> list, String userId) {
        super(context, resource, new ArrayList<>(list), userId);
    }
}
