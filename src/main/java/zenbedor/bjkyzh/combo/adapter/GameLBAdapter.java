/*
 * Lays out the gift centre as a single list. Position 0 is the 猜你喜欢 strip, position 1 is the 限时礼包
 * strip, and each later position is one gift row. Both strips share one holder and layout, and
 * each bind rebuilds the strip's children from its list. Gift rows show the name and card name, a
 * progress bar and percentage from sum_bl, and the contents. Every tap goes through openGift,
 * whether on a strip item, a gift row or its button.
 */
package zenbedor.bjkyzh.combo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.activity.GameLBDataActivity;
import zenbedor.bjkyzh.combo.bean.GiftHorizontal;
import zenbedor.bjkyzh.combo.bean.GiftVertical;
import zenbedor.bjkyzh.combo.bean.Lb;

/**
 * The gift centre: the "猜你喜欢" and "限时礼包" strips, then one row per gift. The gift list is the
 * caller's own list, which grows as later pages arrive. Tapping a gift opens its detail.
 */
public class GameLBAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The view types double as positions: the two strip types equal their positions 0 and 1, and
     * TYPE_GIFT (2) is also the number of rows before the first gift.
     */
    private static final int TYPE_LOVE = 0, TYPE_LIMITED = 1, TYPE_GIFT = 2;

    private Context context;
    private List<GiftHorizontal> love;
    private List<GiftHorizontal> limited;
    private List<GiftVertical> gifts;

    public GameLBAdapter(Context context, List<GiftHorizontal> love, List<GiftHorizontal> limited, List<GiftVertical> gifts) {
        this.context = context;
        this.love = love;
        this.limited = limited;
        this.gifts = gifts;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 return themselves as their type; any later position, for example 5,
        // returns TYPE_GIFT.
        return position < TYPE_GIFT ? position : TYPE_GIFT;
    }

    @Override
    public int getItemCount() {
        // With no gifts the list still has its two strip rows; three gifts make 5 rows.
        return TYPE_GIFT + gifts.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_GIFT) {
            return new GiftHolder(LayoutInflater.from(context).inflate(R.layout.game_xq_gift_item, parent, false));
        }
        // Both strip types reach this line, because only TYPE_GIFT has its own layout.
        return new StripHolder(LayoutInflater.from(context).inflate(R.layout.game_lb_strip, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof StripHolder) {
            StripHolder holder = (StripHolder) viewHolder;
            // A strip holder is bound only at position 0 or 1, so any position other than 0 here
            // is the limited strip.
            List<GiftHorizontal> list = position == TYPE_LOVE ? love : limited;
            holder.title.setText(position == TYPE_LOVE ? "猜你喜欢" : "限时礼包");
            // A recycled strip holder may still hold the other strip's items; without clearing,
            // the items would pile up on every rebind.
            holder.items.removeAllViews();
            for (GiftHorizontal gift : list) {
                View item = LayoutInflater.from(context).inflate(R.layout.game_lb_strip_item, holder.items, false);
                Glide.with(context).load(gift.getIcon()).into((ImageView) item.findViewById(R.id.game_lb_strip_icon));
                ((TextView) item.findViewById(R.id.game_lb_strip_name)).setText(gift.getCardname());
                item.setOnClickListener(v -> openGift(gift));
                holder.items.addView(item);
            }
        } else {
            GiftHolder holder = (GiftHolder) viewHolder;
            // Subtracting the two strip rows maps list position 2 to gift index 0.
            GiftVertical gift = gifts.get(position - TYPE_GIFT);
            holder.giftName.setText(gift.getName() + " " + gift.getCardname());
            // sum_bl drives both the bar and the label: 40 sets progress 40 and the text "40%".
            holder.giftProgress.setProgress(gift.getSum_bl());
            holder.giftPercent.setText(gift.getSum_bl() + "%");
            holder.giftExplain.setText("内含:" + gift.getContent());
            holder.itemView.setOnClickListener(v -> openGift(gift));
            holder.giftGet.setOnClickListener(v -> openGift(gift));
        }
    }

    /**
     * Takes Lb, so strip gifts and list gifts open the same way, with only the gift id passed as
     * "id".
     */
    private void openGift(Lb gift) {
        Intent intent = new Intent(context, GameLBDataActivity.class);
        intent.putExtra("id", gift.getId());
        context.startActivity(intent);
    }

    static class StripHolder extends RecyclerView.ViewHolder {
        TextView title;
        LinearLayout items;

        StripHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.game_lb_strip_title);
            items = itemView.findViewById(R.id.game_lb_strip_items);
        }
    }

    static class GiftHolder extends RecyclerView.ViewHolder {
        TextView giftName;
        ProgressBar giftProgress;
        TextView giftPercent;
        Button giftGet;
        TextView giftExplain;

        GiftHolder(View itemView) {
            super(itemView);
            giftName = itemView.findViewById(R.id.game_gift_name);
            giftProgress = itemView.findViewById(R.id.game_gift_progress);
            giftPercent = itemView.findViewById(R.id.game_gift_percent);
            giftGet = itemView.findViewById(R.id.game_gift_get);
            giftExplain = itemView.findViewById(R.id.game_gift_explain);
        }
    }
}
