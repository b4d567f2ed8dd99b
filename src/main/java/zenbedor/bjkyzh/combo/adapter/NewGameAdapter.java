/*
 * Feeds a RecyclerView with three parts: one top row holding three featured games, a title row,
 * and one row for each remaining game. Every game row has a download button driven by a
 * QuietDownloader. games and entries are read by the same index, so entry i holds the download
 * state of game i. getItemViewType picks the row kind from the adapter position,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder routes to onBindTop,
 * onBindTitle or onBindItem. Button clicks pause, download or install an entry; after an install
 * the entry is replaced and every row is bound again.
 */
package zenbedor.bjkyzh.combo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.CircleImageView;
import com.bumptech.glide.Glide;
import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;
import com.xwdz.download.core.DownloadEntry;
import com.xwdz.download.core.QuietDownloader;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.activity.GamesXQActivity;
import zenbedor.bjkyzh.combo.bean.Flag;
import zenbedor.bjkyzh.combo.bean.Game;
import zenbedor.bjkyzh.combo.callback.Refreshable;
import zenbedor.bjkyzh.combo.util.ApkInstaller;
import zenbedor.bjkyzh.combo.util.DensityUtils;

public class NewGameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for image loading, text-size scaling, APK installs and launching the detail screen.
     */
    private Context context;

    /**
     * Keeps the caller's lists by reference, so the caller's later changes show up at the next
     * notify. entries needs at least as many elements as games, because both are read with the
     * same index.
     */
    public NewGameAdapter(Context context, List<Game> games,
                          List<DownloadEntry> entries, QuietDownloader downloader) {
        this.context = context;
        this.games = games;
        this.downloader = downloader;
        this.entries = entries;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType, which only yields these three values; any
        // other value falls through to return null.
        switch (viewType) {
            case TYPE_TOP:
                return new TopHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.act_newgames_top, parent, false));
            case TYPE_TITLE:
                return new TitleHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.frag_home_games, parent, false));
            case TYPE_ITEM:
                return new ItemHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.frag_home_games_item, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            // Positions 2 and up are items, but the title row at position 1 has no game, and games
            // 0 to 2 sit in the top row. Adding 1 maps position 2 to game 3; for example, position
            // 5 binds games.get(6) and entries.get(6).
            onBindItem(itemHolder, position + 1);
        }
        if (holder instanceof TopHolder) {
            TopHolder topHolder = (TopHolder) holder;
            // position is passed on, but onBindTop always reads indices 0 to 2.
            onBindTop(topHolder, position);
        }
        if (holder instanceof TitleHolder) {
            TitleHolder titleHolder = (TitleHolder) holder;
            // The title row carries no data, so this call changes nothing.
            onBindTitle(titleHolder);
        }
    }

    /**
     * Fills the three featured slots from indices 0, 1 and 2 of both games and entries, so both
     * lists need at least three elements or get throws IndexOutOfBoundsException. Each slot
     * repeats the same steps: icon and name, button look, button state, click handlers.
     */
    public void onBindTop(TopHolder holder, int position) {

        // Glide loads each icon address into its view off the calling thread and sets it when
        // ready.
        Glide.with(context).load(games.get(0).getIcon()).into(holder.icon1);
        Glide.with(context).load(games.get(1).getIcon()).into(holder.icon2);
        Glide.with(context).load(games.get(2).getIcon()).into(holder.icon3);
        holder.name1.setText(games.get(0).getName());
        holder.name2.setText(games.get(1).getName());
        holder.name3.setText(games.get(2).getName());

        // All three buttons take start3's current height as their corner radius, and all get the
        // same text size scaled from 38.
        holder.start1.setButtonRadius(holder.start3.getHeight());
        holder.start1.setTextSize(DensityUtils.scaleForDensity(context, 38));
        holder.start2.setButtonRadius(holder.start3.getHeight());
        holder.start2.setTextSize(DensityUtils.scaleForDensity(context, 38));
        holder.start3.setButtonRadius(holder.start3.getHeight());
        holder.start3.setTextSize(DensityUtils.scaleForDensity(context, 38));


        // The first featured game's entry; the click listener below captures this local reference.
        DownloadEntry entry1 = entries.get(0);
        // currentLength over totalLength, scaled to a percentage. For example, 30 and 120 give 25.0. The multiply by 1f
        // forces float division so the result is not truncated to 0.
        float progress1 = entry1.currentLength * 1f / entry1.totalLength * 100;
        // Only DOWNLOADING shows a progress bar; every other status shows its own text in the
        // normal state.
        switch (entry1.status) {
            case DOWNLOADING:
                holder.start1.setProgressText("", progress1);
                holder.start1.setState(AnimDownloadProgressButton.DOWNLOADING);
                break;
            default:
                holder.start1.setCurrentText(entry1.status.toString());
                holder.start1.setState(AnimDownloadProgressButton.NORMAL);
                break;
        }
        // The listener reads entry1.status when clicked, not when bound. A click therefore follows
        // the entry's current state even if the row has not been redrawn.
        holder.start1.setOnClickListener(view -> {

            // Order of checks: DOWNLOADING calls pause, 安装 starts the APK install, and any other state
            // calls download.
            if (entry1.status == DownloadEntry.DownloadStatus.DOWNLOADING) {
                downloader.pause(entry1);
            } else if (entry1.status == DownloadEntry.DownloadStatus.安装) {
                // The Refreshable lets ApkInstaller run the cleanup below.
                ApkInstaller.install(context, entry1.name, new Refreshable() {
                    @Override
                    public void refresh() {

                        // After the install, a fresh entry is built from the same game and put
                        // back at index 0 before the full rebind.
                        downloader.deleteById(entry1.id);
                        entries.remove(0);
                        entries.add(0, new DownloadEntry(games.get(0).getAurl(), games.get(0).getName(), games.get(0).getIcon()));
                        // notifyDataSetChanged binds every row again, so the button gets the new
                        // entry's state and a listener that captures it.
                        notifyDataSetChanged();
                    }

                });
            } else {
                downloader.download(entry1);
            }


        });

        // Second slot: the same logic as the first, on index 1.
        DownloadEntry entry2 = entries.get(1);
        float progress2 = entry2.currentLength * 1f / entry2.totalLength * 100;
        switch (entry2.status) {
            case DOWNLOADING:
                holder.start2.setProgressText("", progress2);
                holder.start2.setState(AnimDownloadProgressButton.DOWNLOADING);
                break;
            default:
                holder.start2.setCurrentText(entry2.status.toString());
                holder.start2.setState(AnimDownloadProgressButton.NORMAL);
                break;
        }
        holder.start2.setOnClickListener(view -> {

            if (entry2.status == DownloadEntry.DownloadStatus.DOWNLOADING) {
                downloader.pause(entry2);
            } else if (entry2.status == DownloadEntry.DownloadStatus.安装) {
                ApkInstaller.install(context, entry2.name, new Refreshable() {
                    @Override
                    public void refresh() {

                        downloader.deleteById(entry2.id);
                        // Removing and then adding at the same index keeps entries aligned with
                        // games.
                        entries.remove(1);
                        entries.add(1, new DownloadEntry(games.get(1).getAurl(), games.get(1).getName(), games.get(1).getIcon()));
                        notifyDataSetChanged();
                    }

                });
            } else {
                downloader.download(entry2);
            }


        });

        // Third slot: the same logic on index 2.
        DownloadEntry entry3 = entries.get(2);
        float progress3 = entry3.currentLength * 1f / entry3.totalLength * 100;
        switch (entry3.status) {
            case DOWNLOADING:
                holder.start3.setProgressText("", progress3);
                holder.start3.setState(AnimDownloadProgressButton.DOWNLOADING);
                break;
            default:
                holder.start3.setCurrentText(entry3.status.toString());
                holder.start3.setState(AnimDownloadProgressButton.NORMAL);
                break;
        }
        holder.start3.setOnClickListener(view -> {

            if (entry3.status == DownloadEntry.DownloadStatus.DOWNLOADING) {
                downloader.pause(entry3);
            } else if (entry3.status == DownloadEntry.DownloadStatus.安装) {
                ApkInstaller.install(context, entry3.name, new Refreshable() {
                    @Override
                    public void refresh() {

                        downloader.deleteById(entry3.id);
                        entries.remove(2);
                        entries.add(2, new DownloadEntry(games.get(2).getAurl(), games.get(2).getName(), games.get(2).getIcon()));
                        notifyDataSetChanged();
                    }

                });
            } else {
                downloader.download(entry3);
            }


        });

        // Opens the detail screen for games.get(0). The type extra comes from Integer.parseInt on
        // getSystem_type, which throws NumberFormatException for text that is not an integer.
        holder.icon1.setOnClickListener(view -> {


            Intent intent = new Intent(context, GamesXQActivity.class);

            intent.putExtra("id", games.get(0).getId());
            intent.putExtra("flag", Flag.Flag_ZX);
            intent.putExtra("type", Integer.parseInt(games.get(0).getSystem_type()));
            context.startActivity(intent);

        });

        holder.icon2.setOnClickListener(view -> {


            Intent intent = new Intent(context, GamesXQActivity.class);

            intent.putExtra("id", games.get(1).getId());
            intent.putExtra("flag", Flag.Flag_ZX);
            intent.putExtra("type", Integer.parseInt(games.get(1).getSystem_type()));
            context.startActivity(intent);

        });

        holder.icon3.setOnClickListener(view -> {


            Intent intent = new Intent(context, GamesXQActivity.class);

            intent.putExtra("id", games.get(2).getId());
            intent.putExtra("flag", Flag.Flag_ZX);
            intent.putExtra("type", Integer.parseInt(games.get(2).getSystem_type()));
            context.startActivity(intent);

        });

    }

    /**
     * Binds one row for games index position (already shifted by onBindViewHolder) and for the
     * entry at the same index. The click handlers capture this index and entry, so they act on the
     * row as it was last bound.
     */
    public void onBindItem(ItemHolder holder, int position) {

        holder.tv_fileName.setText(games.get(position).getName());

        Glide.with(context).load(games.get(position).getIcon()).into(holder.item_img_type2);

        holder.tv_lx.setText(games.get(position).getType());

        holder.tv_txt2.setText(games.get(position).getSummary());

        // The size is shown with "M" appended; a size of 45 shows as 45M.
        holder.size.setText(games.get(position).getSize() + "M");




        AnimDownloadProgressButton btn_start = holder.btn_start;

        // The corner radius equals the button's own current height.
        btn_start.setButtonRadius(btn_start.getHeight());
        btn_start.setTextSize(DensityUtils.scaleForDensity(context, 38));


        // The entry at the same shifted index as the game.
        DownloadEntry entry = entries.get(position);

        // Same formula as in the top row. Because the division is in float, a totalLength of 0
        // gives NaN or Infinity rather than an exception.
        float progress = entry.currentLength * 1f / entry.totalLength * 100;
        switch (entry.status) {
            case DOWNLOADING:
                btn_start.setProgressText("", progress);
                btn_start.setState(AnimDownloadProgressButton.DOWNLOADING);
                break;
            default:
                btn_start.setCurrentText(entry.status.toString());
                btn_start.setState(AnimDownloadProgressButton.NORMAL);
                break;
        }
        btn_start.setOnClickListener(view -> {

            if (entry.status == DownloadEntry.DownloadStatus.DOWNLOADING) {
                downloader.pause(entry);
            } else if (entry.status == DownloadEntry.DownloadStatus.安装) {
                ApkInstaller.install(context, entry.name, new Refreshable() {
                    @Override
                    public void refresh() {

                        downloader.deleteById(entry.id);
                        // The removed entry is replaced by a new one at the same index.
                        entries.remove(position);
                        entries.add(position, new DownloadEntry(games.get(position).getAurl(), games.get(position).getName(), games.get(position).getIcon()));
                        notifyDataSetChanged();
                    }

                });
            } else {
                downloader.download(entry);
            }


        });

        // A tap anywhere on the row layout opens the detail screen, with the same parseInt rule as
        // the top icons.
        holder.item_layout.setOnClickListener(view -> {


            Intent intent = new Intent(context, GamesXQActivity.class);

            intent.putExtra("id", games.get(position).getId());
            intent.putExtra("flag", Flag.Flag_ZX);
            intent.putExtra("type", Integer.parseInt(games.get(position).getSystem_type()));
            context.startActivity(intent);

        });


        holder.tv_txt.setText(games.get(position).getNumber());

        // Float.parseFloat throws NumberFormatException for non-numeric text and
        // NullPointerException for null.
        holder.ratingBar.setRating(Float.parseFloat(games.get(position).getPoint()));


    }

    /**
     * The title row shows only its inflated layout; there is nothing to bind.
     */
    public void onBindTitle(TitleHolder holder) {


    }


    @Override
    public int getItemCount() {
        // Three games share the top row and the title adds one row, so n games give (n - 3) items
        // + 2 = n - 1 rows. With 10 games that is the top row, the title, and items for games 3 to
        // 9: nine rows.
        return games.size() - 1;
    }


    /**
     * Source of names, icons and detail ids; indices 0 to 2 fill the top row.
     */
    private List<Game> games;
    /**
     * Download state for each game, indexed like games; the install callbacks replace elements in
     * place.
     */
    private List<DownloadEntry> entries;
    /**
     * Shared by every button; pause, download and deleteById act on entries taken from the list.
     */
    private QuietDownloader downloader;


    public static final int TYPE_TOP = 1;  // 置顶
    public static final int TYPE_TITLE = 2;
    public static final int TYPE_ITEM = 3;

    /**
     * Position alone decides the type: 0 is the top row, 1 the title, and every later position an
     * item.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_TOP;
        } else if (position == 1) {
            return TYPE_TITLE;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * One item row; its views are looked up by id once, when the row is created, and reused on
     * every bind.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {

        public RelativeLayout item_layout;
        public ImageView item_img_type2;//图标
        public TextView tv_fileName;//名称
        public TextView tv_lx;//类型
        public TextView tv_txt;//人数
        public TextView tv_txt2;//简介
        public TextView size;//大小
        public AnimDownloadProgressButton btn_start;
        public MaterialRatingBar ratingBar;

        public ItemHolder(View itemView) {
            super(itemView);

            item_img_type2 = (ImageView) itemView.findViewById(R.id.frag_home_games_icon);
            tv_fileName = (TextView) itemView.findViewById(R.id.game_name);
            tv_txt = (TextView) itemView.findViewById(R.id.game_pl_num);
            tv_txt2 = (TextView) itemView.findViewById(R.id.games_content);
            btn_start = (AnimDownloadProgressButton) itemView.findViewById(R.id.btn_start);
            item_layout = (RelativeLayout) itemView.findViewById(R.id.frag_home_game);
            tv_lx = (TextView) itemView.findViewById(R.id.game_lx);
            size = (TextView) itemView.findViewById(R.id.game_size);
            ratingBar=itemView.findViewById(R.id.frag_home_games_rating);
        }
    }

    /**
     * ButterKnife's binding class assigns these fields directly, so they must not be private.
     */
    public class TopHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon1)
        CircleImageView icon1;

        @BindView(R.id.icon2)
        CircleImageView icon2;

        @BindView(R.id.icon3)
        CircleImageView icon3;

        @BindView(R.id.name1)
        TextView name1;

        @BindView(R.id.name2)
        TextView name2;

        @BindView(R.id.name3)
        TextView name3;

        @BindView(R.id.btn_start1)
        AnimDownloadProgressButton start1;

        @BindView(R.id.btn_start2)
        AnimDownloadProgressButton start2;

        @BindView(R.id.btn_start3)
        AnimDownloadProgressButton start3;

        public TopHolder(@NonNull View itemView) {
            super(itemView);
            // Runs NewGameAdapter$TopHolder_ViewBinding, which throws if any of the nine views is
            // missing from act_newgames_top.
            ButterKnife.bind(this, itemView);

        }
    }


    /**
     * Wraps the title layout, which has no views to bind.
     */
    public class TitleHolder extends RecyclerView.ViewHolder {

        public TitleHolder(@NonNull View itemView) {
            super(itemView);


        }
    }
}
