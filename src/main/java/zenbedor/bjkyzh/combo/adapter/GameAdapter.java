/*
 * Binds game rows in a RecyclerView and changes behaviour by type. For type 2, each row's button
 * opens the game in X5_Activity after a login check. For any other type, the button drives a
 * download through QuietDownloader: it shows status text or progress from the DownloadEntry at the
 * same position, and a click pauses, installs or starts the download. A tap elsewhere on the row
 * opens GamesXQActivity for that game. entrys is read and replaced by position, so it must run
 * parallel to beans.
 */
package zenbedor.bjkyzh.combo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;
import com.xwdz.download.core.DownloadEntry;
import com.xwdz.download.core.QuietDownloader;

import java.util.List;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.activity.GamesXQActivity;
import zenbedor.bjkyzh.combo.activity.LoginActivity;
import zenbedor.bjkyzh.combo.activity.X5_Activity;
import zenbedor.bjkyzh.combo.bean.Flag;
import zenbedor.bjkyzh.combo.bean.Game;
import zenbedor.bjkyzh.combo.home.beans.GameBean;
import zenbedor.bjkyzh.combo.util.ApkInstaller;
import zenbedor.bjkyzh.combo.util.DensityUtils;
import zenbedor.bjkyzh.combo.util.LoginChecker;

public class GameAdapter extends RecyclerView.Adapter<GameAdapter.ViewHolder> {

    private Context context;
    private List<GameBean> beans;
    /**
     * Only the value 2 is tested. It selects the open-game button; every other value selects the
     * download button and needs entrys.
     */
    private int type;
    private List<DownloadEntry> entrys;
    private QuietDownloader downloader;


    public GameAdapter(Context context, List<GameBean> beans, int type, List<DownloadEntry> entrys, QuietDownloader downloader) {
        this.context = context;
        this.beans = beans;
        this.type = type;
        this.entrys = entrys;
        this.downloader = downloader;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, since RecyclerView attaches the view
        // itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.home_shouyou_game_item, parent, false));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Glide.with(context).load(beans.get(position).getIcon()).into(holder.img);
        holder.name.setText(beans.get(position).getName());
        // The number is shown as a played-by count, e.g. 300 becomes "300人玩过".
        holder.size.setText(beans.get(position).getNumber() + "人玩过");
        holder.desc.setText(beans.get(position).getSummary());
        holder.root.setOnClickListener((View v) -> {
            Intent intent = new Intent(context, GamesXQActivity.class);
            // The Game object only carries the id into the extra; its name is set but not sent.
            Game game = new Game();
            game.setId(beans.get(position).getId());
            game.setName(beans.get(position).getName());
            intent.putExtra("id", game.getId());
            intent.putExtra("flag", Flag.Flag_ZX);
            context.startActivity(intent);
        });

        holder.bottom.setVisibility(View.GONE);
        if (type == 2) {
            holder.start.setOnClickListener(v -> {
                if (new LoginChecker().isLogin(context)) {
                    Intent intent = new Intent(context, X5_Activity.class);
                    // A null gtype falls back to "2"; otherwise its toString value is sent.
                    if (beans.get(position).getGtype() == null) {
                        intent.putExtra("type", "2");
                    } else {
                        intent.putExtra("type", beans.get(position).getGtype().toString());
                    }
                    intent.putExtra("gid", beans.get(position).getId());
                    context.startActivity(intent);
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            });
            holder.start.setCurrentText("打开");
        } else {
            // Download rows get a minimum height of 219 scaled by DensityUtils for the screen
            // density.
            holder.root.setMinimumHeight(DensityUtils.scaleForDensity(context, 219));
            // entrys must hold an entry for every position in beans, or this get throws
            // IndexOutOfBoundsException.
            final DownloadEntry entry = entrys.get(position);
            // Multiplying by 1.0f makes the division float, so 25 of 100 gives 0.25 × 100 = 25.0.
            // A totalLength of 0 yields NaN or Infinity.
            float progress = (entry.currentLength * 1.0f / entry.totalLength) * 100;

            // Every status other than DOWNLOADING shows its toString text on a normal button;
            // DOWNLOADING shows progress with empty text.
            switch (entry.status) {
                default:
                    holder.start.setCurrentText(entry.status.toString());
                    holder.start.setState(AnimDownloadProgressButton.NORMAL);
                    break;
                case DOWNLOADING:
                    holder.start.setProgressText("", progress);
                    holder.start.setState(AnimDownloadProgressButton.DOWNLOADING);
                    break;
            }

            holder.start.setOnClickListener(v -> {
                // Status is read when clicked, from the entry captured at bind time.
                DownloadEntry.DownloadStatus state = entry.status;

                if (state == DownloadEntry.DownloadStatus.DOWNLOADING) {
                    downloader.pause(entry);
                } else if (state == DownloadEntry.DownloadStatus.安装) {
                    // once installed, the entry at this position is replaced by a fresh one
                    ApkInstaller.install(context, entry.name, () -> {
                        // The downloader forgets the old id, and the new entry is built from the
                        // bean's download URL, name and icon, so the row binds with that entry on
                        // the next redraw.
                        downloader.deleteById(entry.id);
                        entrys.remove(position);
                        entrys.add(position, new DownloadEntry(beans.get(position).getAurl(), beans.get(position).getName(),
                                beans.get(position).getIcon()));
                        notifyDataSetChanged();
                    });
                } else {
                    // Any other status, paused included, calls download on the same entry.
                    downloader.download(entry);
                }
            });
        }
        // Text size is set in both modes, scaled from 38 by DensityUtils.
        holder.start.setTextSize(DensityUtils.scaleForDensity(context, 38));
    }

    /**
     * An inner class, so each holder belongs to an adapter instance; ButterKnife.bind fills the
     * annotated fields from the item view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.second_home_hot_game_img)
        ImageView img;
        @BindView(R.id.second_home_hot_game_name)
        TextView name;
        @BindView(R.id.second_home_hot_game_size)
        TextView size;
        @BindView(R.id.second_home_hot_game_desc)
        TextView desc;
        @BindView(R.id.second_home_hot_game_start)
        AnimDownloadProgressButton start;
        @BindView(R.id.second_home_hot_game_root)
        RelativeLayout root;
        @BindView(R.id.second_home_hot_game_discount)
        TextView discount;
        @BindView(R.id.second_home_hot_game_bq1)
        TextView bq1;
        @BindView(R.id.second_home_hot_game_bq2)
        TextView bq2;
        @BindView(R.id.second_home_hot_game_bq3)
        TextView bq3;
        @BindView(R.id.second_home_hot_game_discount_root)
        RelativeLayout disCountRoot;
        @BindView(R.id.item_bottom_layout)
        LinearLayout bottom;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
