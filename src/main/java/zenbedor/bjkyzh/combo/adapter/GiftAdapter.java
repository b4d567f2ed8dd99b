/*
 * ArrayAdapter over the user's claimed gifts that shows each gift's icon, game and card name, code
 * and claim time. A view holder stored in the row's tag holds the four views, so a recycled row
 * skips the findViewById lookups.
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
import zenbedor.bjkyzh.combo.bean.MyGiftData;

/**
 * The user's claimed gifts: game and gift name, the code, and when it was claimed.
 */
public class GiftAdapter extends ArrayAdapter<MyGiftData> {

    private Context context;

    private List<MyGiftData> beans;

    public GiftAdapter(@NonNull Context context, int resource, @NonNull List<MyGiftData> beans) {
        super(context, resource, beans);
        this.context = context;
        this.beans = beans;
    }

    public static class ViewHolder {
        ImageView icon;
        TextView name;
        TextView key;
        TextView time;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is none to recycle. Its holder is made and stored
        // as the tag at the same time, which the else branch relies on.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.gift_item, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.gift_item_icon);
            holder.name = (TextView) convertView.findViewById(R.id.gift_item_name);
            holder.key = (TextView) convertView.findViewById(R.id.gift_item_key);
            holder.time = (TextView) convertView.findViewById(R.id.gift_item_time);
            convertView.setTag(holder);
        } else {
            // A recycled row always carries a holder, because every row this adapter creates gets
            // one before it is returned.
            holder = (ViewHolder) convertView.getTag();
        }
        // Reads the list this adapter keeps, which is the same list given to the ArrayAdapter
        // superclass.
        MyGiftData gift = beans.get(position);
        Glide.with(context).load(gift.getIcon()).into(holder.icon);
        // The game name and card name are joined with a single space.
        holder.name.setText(gift.getName() + " " + gift.getCardname());
        holder.key.setText(gift.getKey());
        holder.time.setText(gift.getAdd_time());
        return convertView;
    }
}
