/*
 * Shows a user's purchase history in a list, one row per BuyHistoryData with the goods image,
 * name, time and the points spent. Rows are recycled through a ViewHolder kept in each row's tag,
 * and every read goes straight to the beans list passed to the constructor.
 */
package zenbedor.bjkyzh.combo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import java.util.List;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.bean.BuyHistoryData;

public class BuyHistoryAdapter extends ArrayAdapter<BuyHistoryData> {
    private List<BuyHistoryData> beans;
    private Context context;

    public BuyHistoryAdapter(@NonNull Context context, int resource, @NonNull List<BuyHistoryData> beans) {
        super(context, resource, beans);
        this.beans = beans;
        this.context = context;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so layout params from the root of the item layout are
            // not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.buyhistory_item, null);
            holder.icon = convertView.findViewById(R.id.buyhistory_image);
            holder.name = convertView.findViewById(R.id.buyhistory_name);
            holder.time = convertView.findViewById(R.id.buyhistory_time);
            holder.score = convertView.findViewById(R.id.buyhistory_score);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The image path is relative and is prefixed with the server host before Glide loads it.
        Glide.with(context).load("http://www.gamehub.example" + beans.get(position).getImage()).into(holder.icon);
        holder.name.setText(beans.get(position).getGoods_name());
        holder.time.setText(beans.get(position).getAdd_time());
        // The amount is shown as a deduction, e.g. order amount 120 becomes "-120积分".
        holder.score.setText("-" + beans.get(position).getOrder_amount() + "积分");
        return convertView;
    }

    @Nullable
    @Override
    public BuyHistoryData getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id equals its position.
        return position;
    }

    public static class ViewHolder {
        ImageView icon;
        TextView name;
        TextView score;
        TextView time;
    }
}
