/*
 * Shows a list of game purchase orders; each row gets an icon loaded by Glide, the game name, the
 * pay time and the amount. getView inflates frag_order_item only when no recycled view is given,
 * caches the row's child views in a ViewHolder stored as the view's tag, and reuses them on later
 * calls. OrderPtbAdapter uses the same ViewHolder and layout.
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
import zenbedor.bjkyzh.combo.bean.OrderGameData;

public class OrderGameAdapter extends ArrayAdapter<OrderGameData> {

    private Context context;

    private List<OrderGameData> beans;

    public OrderGameAdapter(@NonNull Context context, int resource, @NonNull List<OrderGameData> beans) {
        super(context, resource, beans);
        this.context = context;
        this.beans = beans;
    }

    /**
     * Count and items are read from beans, the caller's list kept by reference.
     */
    @Override
    public int getCount() {
        return beans.size();
    }

    @Nullable
    @Override
    public OrderGameData getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position.
        return position;
    }

    /**
     * Cache of one row's child views, set as the row's tag; OrderPtbAdapter uses it too.
     */
    public static class ViewHolder {
        ImageView icon;
        TextView name;
        TextView time;
        TextView money;
        TextView state;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {

            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.frag_order_item, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.order_game_icon);
            holder.name = (TextView) convertView.findViewById(R.id.order_game_name);
            holder.time = (TextView) convertView.findViewById(R.id.order_game_time);
            holder.state = (TextView) convertView.findViewById(R.id.order_game_state);
            holder.money = (TextView) convertView.findViewById(R.id.order_game_money);

            convertView.setTag(holder);
        } else {

            // A recycled view already carries its holder as a tag from the branch above.
            holder = (ViewHolder) convertView.getTag();
        }
        Glide.with(context).load(beans.get(position).getImages()).into(holder.icon);
        holder.name.setText(beans.get(position).getGame());
        holder.time.setText(beans.get(position).getPay_time());
        // The amount is followed by 元, so 30 shows as "30元".
        holder.money.setText(beans.get(position).getMoney() + "元");

        return convertView;
    }
}
