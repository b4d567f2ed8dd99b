/*
 * Shows game categories in a RecyclerView, one row per Sort with its image, name and game count.
 * Tapping the image opens SortItemActivity for that category, passing its id as an int and its
 * name.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.activity.SortItemActivity;
import zenbedor.bjkyzh.combo.bean.Sort;

public class SortAdapter extends RecyclerView.Adapter<SortAdapter.ViewHolder> {
    private List<Sort> beans;
    private Context context;

    /**
     * ButterKnife.bind in the constructor fills the annotated fields, so they are set before any
     * bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sort_image)
        ImageView image;
        @BindView(R.id.sort_name)
        TextView name;
        @BindView(R.id.sort_num)
        TextView num;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public SortAdapter(Context context, List<Sort> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getItemCount() {
        // The list must not be null; it is read directly.
        return beans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Glide.with(context).load(beans.get(position).getImage()).into(holder.image);
        holder.name.setText(beans.get(position).getName());
        // The count is shown with a unit suffix appended.
        holder.num.setText(beans.get(position).getNum()+"款");
        // Only the image is clickable; taps on the name or count do nothing here.
        holder.image.setOnClickListener(view -> {
            Intent intent=new Intent(context,SortItemActivity.class);
            // The id string is parsed to an int at click time, so a non-numeric id throws
            // NumberFormatException there, and the receiver must read "id" as an int extra.
            intent.putExtra("id",Integer.parseInt(beans.get(position).getId()));
            intent.putExtra("name",beans.get(position).getName());
            context.startActivity(intent);
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.sort_item, viewGroup, false));
    }
}
