/*
 * Lists coin-recharge orders with the same row layout and ViewHolder as OrderGameAdapter. Rows are
 * recycled through the view's tag in the same way. Every row shows the same fixed name, only pay
 * time and amount vary per order, and the icon view is not set here.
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

import java.util.List;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.bean.OrderPtbData;

public class OrderPtbAdapter extends ArrayAdapter<OrderPtbData> {

    private Context context;

    private List<OrderPtbData> beans;

    public OrderPtbAdapter(@NonNull Context context, int resource, @NonNull List<OrderPtbData> beans) {
        super(context, resource, beans);
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Nullable
    @Override
    public OrderPtbData getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        // Taken from OrderGameAdapter so that both adapters can share frag_order_item rows and
        // their tags.
        OrderGameAdapter.ViewHolder holder;
        if (convertView == null) {

            holder = new OrderGameAdapter.ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.frag_order_item, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.order_game_icon);
            holder.name = (TextView) convertView.findViewById(R.id.order_game_name);
            holder.time = (TextView) convertView.findViewById(R.id.order_game_time);
            holder.state = (TextView) convertView.findViewById(R.id.order_game_state);
            holder.money = (TextView) convertView.findViewById(R.id.order_game_money);

            convertView.setTag(holder);
        } else {

            holder = (OrderGameAdapter.ViewHolder) convertView.getTag();
        }

        // A fixed label for every row, independent of the order data.
        holder.name.setText("趣币充值");
        holder.time.setText(beans.get(position).getPay_time());
        // The amount is followed by 元, for example "50元".
        holder.money.setText(beans.get(position).getMoney() + "元");

        return convertView;
    }
}
