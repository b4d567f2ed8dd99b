/*
 * ArrayAdapter over points-history entries that shows each entry's content, its time, and its
 * points followed by 积分. The three text views are kept in a holder stored in the row's tag, so a
 * recycled row skips the lookups.
 */
package zenbedor.bjkyzh.combo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.bean.MyScoreData;

/**
 * Rows of the points history: what the points were for, when, and the points gained or spent.
 */
public class MyScoreAdapter extends ArrayAdapter<MyScoreData> {
    private List<MyScoreData> beans;
    private Context context;

    public MyScoreAdapter(@NonNull Context context, int resource, @NonNull List<MyScoreData> beans) {
        super(context, resource, beans);
        this.beans = beans;
        this.context = context;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with no parent, so the row gets default layout parameters instead of ones
            // taken from the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.myscore_item, null);
            holder.content = convertView.findViewById(R.id.myscore_content);
            holder.time = convertView.findViewById(R.id.myscore_time);
            holder.points = convertView.findViewById(R.id.myscore_points);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each field is read from the adapter's own list at this position.
        holder.content.setText(beans.get(position).getContent());
        holder.time.setText(beans.get(position).getAdd_time());
        // The points are shown as received with 积分 appended: a value of 10 shows as "10积分".
        holder.points.setText(beans.get(position).getPoints() + "积分");
        return convertView;
    }

    public static class ViewHolder {
        TextView content;
        TextView time;
        TextView points;
    }
}
