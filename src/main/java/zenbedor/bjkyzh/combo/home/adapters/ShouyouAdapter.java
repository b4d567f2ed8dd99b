/*
 * Lists games in a RecyclerView in one of two modes chosen by type. With type 2, each row shows a
 * play count, an optional discount and up to three tags, and its button opens X5_Activity once the
 * user is logged in. With any other type, a row shows size and download count and drives a
 * download button from the DownloadEntry at the same index in entrys. That button pauses,
 * downloads, or installs and then replaces the entry. Tapping any row opens GamesXQActivity with
 * the adapter's type. The position lists record each row's discount and tags the first time that
 * position is bound, and later binds only read them.
 */
package zenbedor.bjkyzh.combo.home.adapters;

import android.app.AlertDialog;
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

import java.util.ArrayList;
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

public class ShouyouAdapter extends RecyclerView.Adapter<ShouyouAdapter.ViewHolder> {
    private Context context;
    /**
     * One game per row; getItemCount returns its size.
     */
    private List<GameBean> beans;
    /**
     * 2 selects the play/tag layout; any other value selects the download layout.
     */
    private int type;
    private AlertDialog dialog;
    /**
     * Positions whose first bind found a non-empty first tag; bq2 and bq3 hold the same for the
     * second and third tags.
     */
    private List<Integer> bq1 = new ArrayList<>();
    private List<Integer> bq2 = new ArrayList<>();
    private List<Integer> bq3 = new ArrayList<>();
    /**
     * Positions whose first bind found a non-zero zhekou.
     */
    private List<Integer> discountPositions = new ArrayList<>();
    /**
     * Starts empty and is replaced only by the six-argument constructor; a type other than 2 reads
     * an element here at every bound position.
     */
    private List<DownloadEntry> entrys = new ArrayList<>();
    /**
     * Stays null under the four-argument constructor; only the download branch uses it.
     */
    private QuietDownloader downloader;
    /**
     * The positions bound so far in type 2. The first bind of each position records whether it
     * carries a discount or tags.
     */
    private List<Integer> boundPositions = new ArrayList<>();

    /**
     * Leaves downloader null and entrys empty, which fits type 2 because its bind path never reads
     * them.
     */
    public ShouyouAdapter(Context context, int layoutId, List<GameBean> beans, int type) {
        this.context = context;
        this.beans = beans;
        this.type = type;
    }
    /**
     * Needed for any type other than 2: entrys must be aligned with beans, one entry per index.
     */
    public ShouyouAdapter(Context context, int layoutId, List<GameBean> beans, int type, List<DownloadEntry> entrys, QuietDownloader downloader) {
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

    /**
     * Holds a row's twelve views; the constructor fills the annotated fields through ButterKnife
     * by the ids given here.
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

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Glide.with(context).load(beans.get(position).getIcon()).into(holder.img);
        holder.name.setText(beans.get(position).getName());
        holder.desc.setText(beans.get(position).getSummary());
        holder.root.setOnClickListener(v -> {
            Intent intent = new Intent(context, GamesXQActivity.class);
            Game game = new Game();
            game.setId(beans.get(position).getId());
            game.setName(beans.get(position).getName());
            intent.putExtra("id", game.getId());
            intent.putExtra("flag", Flag.Flag_ZX);
            // Sent as an int extra, unlike the string "type" extra given to X5_Activity.
            intent.putExtra("type", type);
            context.startActivity(intent);
        });
        if (type == 2) {
            // For example, a number of 1200 reads "1200人玩过".
            holder.size.setText(beans.get(position).getNumber() + "人玩过");
            // A position is recorded on its first bind; later binds only read the recorded lists.
            if (!boundPositions.contains(position)) {
                boundPositions.add(position);
                // The lists are keyed by position, so they describe the bean at that index at its
                // first bind; each contains call scans its list linearly.
                if (beans.get(position).getZhekou() != 0) {
                    discountPositions.add(position);
                }
                // A tag counts only when it is non-null and non-empty; the null test comes first
                // so equals never runs on null.
                if (beans.get(position).getBiaoqian1() != null && !beans.get(position).getBiaoqian1().equals("")) {
                    bq1.add(position);
                }
                if (beans.get(position).getBiaoqian2() != null && !beans.get(position).getBiaoqian2().equals("")) {
                    bq2.add(position);
                }
                if (beans.get(position).getBiaoqian3() != null && !beans.get(position).getBiaoqian3().equals("")) {
                    bq3.add(position);
                }
            }
            // A recycled row may have shown another game's discount or tags.
            holder.disCountRoot.setVisibility(View.GONE);
            holder.bq1.setVisibility(View.GONE);
            holder.bq2.setVisibility(View.GONE);
            holder.bq3.setVisibility(View.GONE);
            // For example, a bean with zhekou 0 and only biaoqian2 set shows just the second tag,
            // and the discount root and other tags stay hidden.
            if (discountPositions.contains(position)) {
                // The discount number is shown as String.valueOf renders it.
                holder.discount.setText(String.valueOf(beans.get(position).getZhekou()));
                holder.disCountRoot.setVisibility(View.VISIBLE);
            }
            if (bq1.contains(position)) {
                holder.bq1.setVisibility(View.VISIBLE);
                holder.bq1.setText(beans.get(position).getBiaoqian1());
            }
            if (bq2.contains(position)) {
                holder.bq2.setVisibility(View.VISIBLE);
                holder.bq2.setText(beans.get(position).getBiaoqian2());
            }
            if (bq3.contains(position)) {
                holder.bq3.setVisibility(View.VISIBLE);
                holder.bq3.setText(beans.get(position).getBiaoqian3());
            }
            // Login is checked at tap time, so someone who logs in after the row was bound reaches
            // X5_Activity on the next tap; otherwise LoginActivity opens.
            holder.start.setOnClickListener(v -> {
                boolean haslogin = new LoginChecker().isLoggedIn(context);
                if (haslogin) {
                    Intent intent = new Intent(context, X5_Activity.class);
                    // A null game type is sent as "2"; otherwise the type's string form is sent.
                    if (beans.get(position).getGtype() == null) {
                        intent.putExtra("type","2");
                    }else{
                        intent.putExtra("type",beans.get(position).getGtype().toString());
                    }
                    intent.putExtra("gid", beans.get(position).getId());
                    context.startActivity(intent);
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            });
            holder.start.setCurrentText("打开");
        } else {
            // For example, size 56 and number 1200 read "56M | 1200人下载".
            holder.size.setText(beans.get(position).getSize() + "M | " + beans.get(position).getNumber() + "人下载");
            // Hides the bottom tag area; type-2 rows never change its visibility.
            holder.bottom.setVisibility(View.GONE);
            // Minimum height comes from DensityUtils scaling 219 for the screen density.
            holder.root.setMinimumHeight(DensityUtils.scaleForDensity(context, 219));
            // Captured by the click listener below, which reads entry.status when the button is
            // tapped rather than when the row is bound.
            final DownloadEntry entry = entrys.get(position);
            // Float division means 25 of 200 gives 12.5. A zero entry.totalLength yields Infinity or NaN,
            // not an exception.
            float progress = 1.0f * entry.currentLength / entry.totalLength * 100;
            // DOWNLOADING shows the percentage in the progress state; any other status shows its
            // string form as plain text.
            switch (entry.status) {
                case DOWNLOADING:
                    holder.start.setProgressText("", progress);//显示进度
                    holder.start.setState(AnimDownloadProgressButton.DOWNLOADING);
                    break;
                default:
                    holder.start.setCurrentText(entry.status.toString());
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
                    // built from the bean's URL, name and icon. Every row is then rebound.
                    ApkInstaller.install(context, entry.name, () -> {
                        //安装完成
                        downloader.deleteById(entry.id);
                        // Removing and re-adding at the same index keeps entrys the same size and
                        // aligned with beans.
                        entrys.remove(position);
                        entrys.add(position, new DownloadEntry(beans.get(position).getAurl(),
                                beans.get(position).getName(),
                                beans.get(position).getIcon()));
                        notifyDataSetChanged();
                    });
                } else {
                    downloader.download(entry);
                }
            });
        }
        // Runs after both branches, so every row gets the same density-scaled text size from 38.
        holder.start.setTextSize(DensityUtils.scaleForDensity(context, 38));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against parent without attaching, so the root's layout params are resolved for
        // the list and the RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.home_shouyou_game_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id follows the index rather than the game shown there.
        return position;
    }
}
