/*
 * Lists game search results in a RecyclerView, one row per Game with icon, name, type, size,
 * summary, rating and a download button. Each bind fills the row from the Game at that position
 * and hands the game's download URL and the button to DownloadButtonHelper. It then attaches two
 * click handlers: the button starts a download with name and icon, and the row opens the game
 * detail screen with the game id.
 */
package zenbedor.bjkyzh.combo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.activity.GamesXQActivity;
import zenbedor.bjkyzh.combo.bean.Flag;
import zenbedor.bjkyzh.combo.bean.Game;
import zenbedor.bjkyzh.combo.download.DownloadButtonHelper;
import zenbedor.bjkyzh.combo.util.DensityUtils;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.viewHolder> {
    private List<Game> infos;

    private Context context;

    public SearchAdapter(Context context, List<Game> infos) {
        this.context = context;
        this.infos = infos;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return infos == null ? 0 : infos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        holder.tv_fileName.setText(infos.get(position).getName());
        // If the icon fails to load, a placeholder image is shown instead.
        Glide.with(context).load(infos.get(position).getIcon())
                .apply(RequestOptions.errorOf(R.mipmap.jzsb_b))
                .into(holder.item_img_type2);
        holder.tv_lx.setText(infos.get(position).getType());
        // The size gets an M suffix, followed by fixed comment-count text that does not come from
        // the Game.
        holder.tv_txt.setText(infos.get(position).getSize()+"M    66评论");
        holder.tv_txt2.setText(infos.get(position).getSummary());
        holder.btn_start.setButtonRadius(38);
        // getPoint must hold a numeric string: non-numeric text makes parseFloat throw
        // NumberFormatException, and null throws NullPointerException, either of which aborts the
        // bind.
        holder.ratingBar.setRating(Float.parseFloat(infos.get(position).getPoint()));
        // The text size is scaled from 38 through DensityUtils, alongside the fixed 38 button
        // radius set above.
        holder.btn_start.setTextSize(DensityUtils.scaleForDensity(context, 38));

        // A new helper is created on each bind and gets only the URL and button; the click handler
        // below also passes name and icon.
        new DownloadButtonHelper().handleDownloadClick(context, infos.get(position).getAurl(), holder.btn_start);

        // 下载应用
        holder.btn_start.setOnClickListener(view -> {
            // position is captured when the row is bound; the list is read again at click time.
            new DownloadButtonHelper().handleDownloadClickWithInfo(context,infos.get(position).getAurl(),
                    infos.get(position).getName(), infos.get(position).getIcon(),
                    holder.btn_start);
        });
        holder.item_layout.setOnClickListener(view -> {
            Intent intent = new Intent(context, GamesXQActivity.class);
            intent.putExtra("id", infos.get(position).getId());
            // The detail screen receives Flag.Flag_ZX as "flag" together with the game id.
            intent.putExtra("flag", Flag.Flag_ZX);
            context.startActivity(intent);
        });
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item, viewGroup, false);
        return new viewHolder(view);
    }

    /**
     * Static holder, since it needs no adapter state. AutoUtils.autoSize rescales the inflated row
     * before its views are looked up.
     */
    public static class viewHolder extends RecyclerView.ViewHolder {
        public ImageView item_img_type2;
        public TextView tv_fileName;
        public TextView tv_txt;
        public TextView tv_txt2;
        public AnimDownloadProgressButton btn_start;
        public RelativeLayout item_layout;
        public TextView tv_lx;
        public RatingBar ratingBar;

        public viewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            item_img_type2 = itemView.findViewById(R.id.tv_img);
            tv_fileName = itemView.findViewById(R.id.tv_fileName);
            tv_txt = itemView.findViewById(R.id.tv_txt);
            tv_txt2 = itemView.findViewById(R.id.tv_txt2);
            btn_start = itemView.findViewById(R.id.btn_start);
            item_layout = itemView.findViewById(R.id.item_layout);
            tv_lx=itemView.findViewById(R.id.yxlx);
            ratingBar=itemView.findViewById(R.id.ratingBar);
        }
    }
}
