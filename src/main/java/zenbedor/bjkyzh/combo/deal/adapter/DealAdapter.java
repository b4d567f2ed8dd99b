/*
 * Builds the trade centre list from the first Deal only. getItemCount adds two fixed rows to the
 * listing count when hasList is set. getItemViewType maps positions 0 and 1 to their own types and
 * everything after to ITEM. onBindViewHolder reads either the counts or the listing at position
 * minus two. Item rows index straight into deals.get(0).getLists(), so the caller must keep that
 * list and hasList in step and notify the adapter after appending.
 */
package zenbedor.bjkyzh.combo.deal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.deal.BoughtFragment;
import zenbedor.bjkyzh.combo.deal.bean.Deal;
import zenbedor.bjkyzh.combo.deal.bean.DealProduct;
import zenbedor.bjkyzh.combo.deal.fragment.AllDealFragment;
import zenbedor.bjkyzh.combo.deal.fragment.SellingFragment;
import zenbedor.bjkyzh.combo.deal.fragment.SoldFragment;

/**
 * The trade centre: row 0 holds the user's counts (bought, selling, sold), each opening that list of their
 * orders over the screen; row 1 heads the listings, or says there are none; then one row per listing of
 * deals.get(0).getLists() (the same list the caller appends later pages to). An empty deals shows nothing.
 */
public class DealAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The view types double as positions: HEAD and SECTION are the fixed rows 0 and 1, and ITEM is
     * also the offset of the first listing.
     */
    private static final int HEAD = 0, SECTION = 1, ITEM = 2;

    private Context context;
    private List<Deal> deals;
    /**
     * When this is false only the two fixed rows show, even if the listing list has entries.
     */
    private boolean hasList;

    public DealAdapter(Context context, List<Deal> deals, boolean hasList) {
        this.context = context;
        this.deals = deals;
        this.hasList = hasList;
    }

    @Override
    public int getItemCount() {
        // With no Deal there is nothing to show, not even the counts, and onBindViewHolder is
        // never reached.
        if (deals.isEmpty()) {
            return 0;
        }
        // Example: three listings give 3 + 2 = 5 rows; without hasList there are still 2, so the
        // counts show whenever a Deal exists.
        return hasList ? deals.get(0).getLists().size() + 2 : 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 return themselves and anything higher returns ITEM; for example
        // position 6 gives ITEM.
        return position < ITEM ? position : ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == HEAD ? R.layout.deal_head : viewType == SECTION ? R.layout.deal_section : R.layout.deal_item;
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the row, and
        // its views are looked up again on each bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        Deal deal = deals.get(0);
        if (position == HEAD) {
            ((TextView) view.findViewById(R.id.deal_head_buy)).setText(deal.getBuy() + "\n已购买");
            ((TextView) view.findViewById(R.id.deal_head_selling)).setText(deal.getSelling() + "\n出售中");
            ((TextView) view.findViewById(R.id.deal_head_soldout)).setText(deal.getSoldout() + "\n已出售");
            // Listeners are set anew on every bind. Each tap adds a fresh fragment instance, so
            // two taps stack two copies on the back stack.
            view.findViewById(R.id.deal_head_buy).setOnClickListener(v -> open(new BoughtFragment()));
            view.findViewById(R.id.deal_head_selling).setOnClickListener(v -> open(new SellingFragment()));
            view.findViewById(R.id.deal_head_soldout).setOnClickListener(v -> open(new SoldFragment()));
            view.findViewById(R.id.deal_head_all).setOnClickListener(v -> open(new AllDealFragment()));
        } else if (position == SECTION) {
            ((TextView) view.findViewById(R.id.deal_section)).setText(hasList ? "在售小号" : "暂无商品");
        } else {
            // Example: position 4 reads listing index 4 − 2 = 2, the third listing; this needs
            // hasList true and a non-null list.
            DealProduct product = deal.getLists().get(position - ITEM);
            // Glide loads the icon from the adapter's context into the row's image view.
            Glide.with(context).load(product.getIcon()).into((ImageView) view.findViewById(R.id.deal_item_icon));
            ((TextView) view.findViewById(R.id.deal_item_title)).setText(product.getTitle());
            ((TextView) view.findViewById(R.id.deal_item_gname)).setText(product.getGname());
            ((TextView) view.findViewById(R.id.deal_item_content)).setText(product.getContent());
            ((TextView) view.findViewById(R.id.deal_item_price)).setText("¥" + product.getPrice());
            ((TextView) view.findViewById(R.id.deal_item_time)).setText(product.getAdd_time());
        }
    }

    /** Shows one list of the user's orders over the screen; back returns to the trade centre. */
    private void open(Fragment fragment) {
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment)
                .addToBackStack(null)
                .commit();
    }
}
