/*
 * Shows recommended games in a RecyclerView grid, with an icon, a name and an action button per
 * row. For a game whose system type is "1", the row reads the DownloadEntry at the same index in
 * the shared entries list. It shows that entry's progress or status, and a tap pauses, downloads,
 * or installs and then swaps in a fresh entry. Any other game gets an "open" button that launches
 * X5_Activity with a type and the game id. Tapping the row itself opens GamesXQActivity. The
 * caller supplies tuijians and entries as index-aligned lists, and the adapter changes entries in
 * place after an install.
 */
package zenbedor.bjkyzh.combo.home.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import zenbedor.bjkyzh.combo.activity.X5_Activity;
import zenbedor.bjkyzh.combo.bean.Flag;
import zenbedor.bjkyzh.combo.bean.Game;
import zenbedor.bjkyzh.combo.home.beans.GameBean;
import zenbedor.bjkyzh.combo.util.ApkInstaller;
import zenbedor.bjkyzh.combo.util.DensityUtils;

public class Home_TuiJianGridViewAdapter extends RecyclerView.Adapter<Home_TuiJianGridViewAdapter.ViewHolder> {
    private Context context;
    /**
     * One game per row; its size is the item count.
     */
    List<GameBean> tuijians;
    /**
     * Read by adapter position, so every row on the download path needs an entry at the same index
     * as its bean.
     */
    List<DownloadEntry> entries;
    /**
     * Pauses, starts and deletes downloads for the button clicks below.
     */
    private QuietDownloader downloader;
    public Home_TuiJianGridViewAdapter(Context context, List<GameBean> tuijians, List<DownloadEntry> entrys, QuietDownloader downloader) {
        this.context = context;
        this.tuijians = tuijians;
        this.downloader = downloader;
        this.entries = entrys;
    }

    @Override
    public int getItemCount() {
        return tuijians.size();
    }

    /**
     * Holds a row's four views; the constructor fills the annotated fields through ButterKnife by
     * the ids given here.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.root)
        LinearLayout root;
        @BindView(R.id.tuijian_game_icon)
        ImageView tuijianGameIcon;
        @BindView(R.id.tuijian_game_name)
        TextView tuijianGameName;
        @BindView(R.id.second_home_recommend_start)
        AnimDownloadProgressButton start;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Applied on every bind, so a recycled row always gets the same density-scaled size from
        // DensityUtils for 38.
        holder.start.setTextSize(DensityUtils.scaleForDensity(context, 38));
        Glide.with(context).load(tuijians.get(position).getIcon()).into(holder.tuijianGameIcon);//加载图片
        holder.tuijianGameName.setText(tuijians.get(position).getName());//游戏名称
        // Only the exact string "1" takes the download path; every other value shows the open
        // button. getSystem_type must not return null here.
        if (tuijians.get(position).getSystem_type().equals("1")) {
            // Captured by the click listener below, which reads entry.status when the button is
            // tapped, not when the row is bound.
            final DownloadEntry entry = entries.get(position);
            // The 1.0f forces float division, so 25 of 200 gives 12.5 rather than 0. A zero
            // entry.totalLength yields Infinity or NaN, not an exception.
            float progress = 1.0f * entry.currentLength / entry.totalLength * 100;
            // DOWNLOADING shows the percentage with the button in its progress state; any other
            // status shows the status's string form as plain button text.
            switch (entry.status) {
                case DOWNLOADING:
                    holder.start.setProgressText("", progress);//显示进度
                    holder.start.setState(AnimDownloadProgressButton.DOWNLOADING);
                    break;
                default:
                    holder.start.setCurrentText(entry.status.toString());//显示文字
                    holder.start.setState(AnimDownloadProgressButton.NORMAL);
                    break;
            }
            // A tap acts on the current status: pause while downloading, install when the status
            // is 安装, and otherwise hand the entry to downloader.download.
            holder.start.setOnClickListener(v -> {
                if (entry.status == DownloadEntry.DownloadStatus.DOWNLOADING) {
                    downloader.pause(entry);
                } else if (entry.status == DownloadEntry.DownloadStatus.安装) {
                    // After install the old entry is replaced by a fresh one at the same index,
                    // built from the bean's URL, name and icon. notifyDataSetChanged then
                    // rebinds every row.
                    ApkInstaller.install(context, entry.name, () -> {
                        //安装完成
                        downloader.deleteById(entry.id);
                        // Removing and re-adding at the same index keeps the list size and its
                        // alignment with tuijians.
                        entries.remove(position);
                        entries.add(position, new DownloadEntry(tuijians.get(position).getAurl(),
                                tuijians.get(position).getName(),
                                tuijians.get(position).getIcon()));
                        notifyDataSetChanged();
                    });
                } else {
                    downloader.download(entry);
                }
            });
        }else  {
            // This branch never reads entries, so those rows need no download entry.
            holder.start.setCurrentText("打开");
            holder.start.setOnClickListener(v -> {
                Intent intent = new Intent(context, X5_Activity.class);
                // A null game type is sent as "2"; otherwise the type's string form is sent.
                if (tuijians.get(position).getGtype() == null) {
                    intent.putExtra("type","2");
                }else{
                    intent.putExtra("type",tuijians.get(position).getGtype().toString());
                }
                intent.putExtra("gid", tuijians.get(position).getId());
                context.startActivity(intent);
            });
        }
        // Opens the detail screen with the bean's id and Flag.Flag_ZX.
        holder.root.setOnClickListener(v -> {
            Intent intent = new Intent(context, GamesXQActivity.class);
            Game game = new Game();
            game.setId(tuijians.get(position).getId());
            game.setName(tuijians.get(position).getName());
            intent.putExtra("id", game.getId());
            intent.putExtra("flag", Flag.Flag_ZX);
            context.startActivity(intent);
        });
        // The screen width is read on every bind; the row's minimum width is a quarter of it, so a
        // 1080 px screen gives 270 px.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        holder.root.setMinimumWidth(width / 4);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with no parent, and viewType is ignored, so every row uses the same layout.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.frag_home_recommend_game_item, null));
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id follows the index rather than the game shown there.
        return position;
    }
}
