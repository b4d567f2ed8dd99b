/*
 * RecyclerView adapter over a list of topics that shows each topic's image (loaded with Glide),
 * title, summary and time. Tapping a row starts Detailed_informationActivity with the topic's id
 * in the "id" extra. The list is read on every count and bind, so changes show once the caller
 * notifies the adapter.
 */
package zenbedor.bjkyzh.combo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.activity.Detailed_informationActivity;
import zenbedor.bjkyzh.combo.bean.Home_ZT_Info;

/**
 * The game topics; tapping one opens its article.
 */
public class Home_frg_ZT_Adapter extends RecyclerView.Adapter<Home_frg_ZT_Adapter.ViewHolder> {
    private final Context context;
    private final List<Home_ZT_Info> topics;

    public Home_frg_ZT_Adapter(Context context, List<Home_ZT_Info> topics) {
        this.context = context;
        this.topics = topics;
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.home_zt_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The topic is captured here so that the click listener opens the topic this row is bound
        // to now.
        Home_ZT_Info topic = topics.get(position);
        Glide.with(context).load(topic.getImage()).into(holder.image);
        holder.title.setText(topic.getTitle());
        holder.summary.setText(topic.getSummary());
        holder.time.setText(topic.getTime());
        // A new listener is set on every bind, replacing the one a recycled holder kept for its
        // earlier topic.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, Detailed_informationActivity.class);
            intent.putExtra("id", topic.getId());
            context.startActivity(intent);
        });
    }

    /**
     * The four views are looked up once when the holder is created, so binding only sets their
     * contents.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;
        final TextView summary;
        final TextView time;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.home_zt_image);
            title = view.findViewById(R.id.home_zt_title);
            summary = view.findViewById(R.id.home_zt_summary);
            time = view.findViewById(R.id.home_zt_time);
        }
    }
}
