/*
 * Shows a score market in a RecyclerView: adapter position 0 is a header with the user's avatar,
 * name and points, and every later position is one product card. getItemViewType picks TOP or
 * GOOD, and onCreateViewHolder inflates the matching layout. onBindViewHolder then dispatches by
 * holder class, shifting product positions down by one to index into the list. Clicks on the
 * header's history button and on product cards start other activities through the context given to
 * the constructor.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.activity.BuyHistoryActivity;
import zenbedor.bjkyzh.combo.activity.LoginActivity;
import zenbedor.bjkyzh.combo.activity.ProductActivity;
import zenbedor.bjkyzh.combo.bean.ScoreMarketProduct;
import zenbedor.bjkyzh.combo.bean.ScoreMarketUser;

public class ScoreProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header row holder; ButterKnife.bind in the constructor fills its four fields, so they are
     * ready as soon as the holder exists.
     */
    public class TopHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.score_history)
        Button history;
        @BindView(R.id.score_head)
        ImageView head;
        @BindView(R.id.score_name)
        TextView name;
        @BindView(R.id.score_score)
        TextView score;

        public TopHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private Context context;
    private List<ScoreMarketProduct> list;
    /**
     * User shown in the header; it must be non-null with a non-null user id, since onBindTop calls
     * getUser_id().equals on it directly.
     */
    private ScoreMarketUser dataInfo;
    private int position;
    private int max;
    /**
     * Decides where the history button leads: an empty string opens login, any other value opens
     * purchase history.
     */
    private String uid;
    private RequestManager requestManager;

    public ScoreProductAdapter(Context context, List<ScoreMarketProduct> list, ScoreMarketUser dataInfo, int position, int max, String uid) {
        this.context = context;
        this.list = list;
        this.position = position;
        this.max = max;
        this.uid = uid;
        this.dataInfo = dataInfo;
    }


    @Override
    public int getItemCount() {
        // One extra slot for the header, so an empty product list still gives a count of 1 and
        // shows the header alone.
        return list.size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class. The product index is position minus one because the header
        // holds position 0, so adapter position 3 shows list element 2.
        if (holder instanceof TopHolder) {
            onBindTop((TopHolder) holder);
        }
        if (holder instanceof GoodHolder) {
            onBindGood((GoodHolder) holder, position - 1);
        }
    }

    public void onBindTop(TopHolder holder) {
        // A user id of "0" is handled as not logged in: default avatar and fixed placeholder
        // texts, with no points shown.
        if (dataInfo.getUser_id().equals("0")) {
            holder.head.setImageResource(R.mipmap.avat);
            holder.name.setText("游客");
            holder.score.setText("登录后查看");
        } else {
            // Only a non-empty face URL is loaded; Glide crops it to a circle and falls back to
            // the default avatar if loading fails.
            if (dataInfo.getFace() != null && !dataInfo.getFace().equals("")) {
                requestManager = Glide.with(context);
                RequestOptions circleCrop = RequestOptions.circleCropTransform();
                requestManager.load(dataInfo.getFace()).apply(RequestOptions.errorOf(R.mipmap.avat)).apply(circleCrop).into(holder.head);
            } else {
                holder.head.setImageResource(R.mipmap.avat);
            }
            if (dataInfo.getPet_name() != null && !dataInfo.getPet_name().equals("")) {
                holder.name.setText(dataInfo.getPet_name());
            } else {
                holder.name.setText("游客");
            }
            holder.score.setText(dataInfo.getPoints());

        }
        // Set on every bind, replacing the earlier listener. It checks uid at click time rather
        // than dataInfo, so this button's login state comes from the constructor argument.
        holder.history.setOnClickListener(view -> {
            if (uid.equals("")) {
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, BuyHistoryActivity.class);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Product card holder whose views are looked up with findViewById instead of ButterKnife.
     */
    public class GoodHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name, score;
        Button get;
        LinearLayout root;

        public GoodHolder(View v) {
            super(v);
            image = v.findViewById(R.id.score_product_item_image);
            name = v.findViewById(R.id.score_product_item_name);
            score = v.findViewById(R.id.score_product_item_score);
            get = v.findViewById(R.id.score_product_item_get);
            root = v.findViewById(R.id.root_view);
        }
    }

    public void onBindGood(GoodHolder holder, int p) {
        // The bean's image value is appended to a fixed host prefix, so getGoods_img must return a
        // path rather than a full address.
        Glide.with(context).load("http://www.gameshop.example" + list.get(p).getGoods_img()).into(holder.image);
        holder.name.setText(list.get(p).getGoods_name());
        // The market price is shown with a points suffix appended.
        holder.score.setText(list.get(p).getMarket_price() + "积分");
        // The button and the whole card both open the product screen with the goods id as extra
        // "id"; p is fixed when the row is bound.
        holder.get.setOnClickListener(view -> {
            Intent intent = new Intent(context, ProductActivity.class);
            intent.putExtra("id", list.get(p).getGoods_id());
            context.startActivity(intent);
        });
        holder.root.setOnClickListener(view -> {
                Intent intent = new Intent(context, ProductActivity.class);
                intent.putExtra("id", list.get(p).getGoods_id());
                context.startActivity(intent);
        });
    }


    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    public static final int TOP = 1;
    public static final int GOOD = 2;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case TOP:
                // Inflated with the parent for layout params but not attached, because
                // RecyclerView attaches rows itself.
                return new TopHolder(LayoutInflater.from(context).inflate(R.layout.score_market_top, viewGroup, false));
            case GOOD:
                return new GoodHolder(LayoutInflater.from(context).inflate(R.layout.score_product_item, viewGroup, false));
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is a product.
        if (position == 0) {
            return TOP;
        } else {
            return GOOD;
        }
    }
}
