/*
 * Supplies ListView rows for the games of one category from a list of SortItem beans. getView
 * inflates a fresh row on every call and ignores convertView. It fills name, icon, type, size,
 * description, comment count and rating. The download button downloads only for a logged-in user
 * and otherwise opens the login screen; tapping the row opens the game detail screen. The
 * constructor's list goes both to ArrayAdapter and to beans, which count and item lookup read.
 */
package zenbedor.bjkyzh.combo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.activity.GamesXQActivity;
import zenbedor.bjkyzh.combo.activity.LoginActivity;
import zenbedor.bjkyzh.combo.bean.Flag;
import zenbedor.bjkyzh.combo.bean.Game;
import zenbedor.bjkyzh.combo.bean.SortItem;
import zenbedor.bjkyzh.combo.download.DownloadButtonHelper;
import zenbedor.bjkyzh.combo.util.LoginChecker;

public class SortItemAdapter extends ArrayAdapter<SortItem> {

    private Context context;
    private List<SortItem> beans;

    /**
     * resource only reaches ArrayAdapter; getView inflates its own layout regardless of it.
     */
    public SortItemAdapter(@NonNull Context context, int resource, @NonNull List<SortItem> beans) {
        super(context, resource, beans);
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getCount() {
        // Counts from beans rather than from ArrayAdapter's own state.
        return beans.size();
    }

    @Nullable
    @Override
    public SortItem getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is simply the position.
        return position;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // No view reuse: every call inflates a new row, with a null parent, so the root's layout
        // params are not applied.
        View v = LayoutInflater.from(context).inflate(R.layout.frag_home_games_item, null);
        AnimDownloadProgressButton down = v.findViewById(R.id.btn_start);
        RelativeLayout layout = v.findViewById(R.id.frag_home_game);
        TextView text = v.findViewById(R.id.games_content);
        TextView lx = v.findViewById(R.id.game_lx);
        TextView size = v.findViewById(R.id.game_size);
        TextView pl = v.findViewById(R.id.game_pl);
        TextView pl_num = v.findViewById(R.id.game_pl_num);
        ImageView is_lb = v.findViewById(R.id.is_lb);
        TextView name = v.findViewById(R.id.game_name);
        ImageView icon = v.findViewById(R.id.frag_home_games_icon);
        MaterialRatingBar ratingBar = v.findViewById(R.id.frag_home_games_rating);
        name.setText(beans.get(position).getName());
        Glide.with(context)
                .load(beans.get(position).getIcon())
                .into(icon);
        lx.setText(beans.get(position).getType());
        size.setText(beans.get(position).getSize() + "M");

        // Only null switches to the fixed fallback text; an empty string is shown as it is.
        if (beans.get(position).getContent() != null) {
            text.setText(beans.get(position).getContent());
        } else {
            text.setText("此游戏暂无简要说明");
        }


        // The helper gets this row's URL and button before the login-checked click handler is
        // attached.
        new DownloadButtonHelper().handleDownloadClick(context, beans.get(position).getAurl(), down);
        down.setOnClickListener(view -> {
            // Login is checked at click time, so a user who logs in later can download without the
            // list being rebuilt.
            if (!new LoginChecker().isLoggedIn(context)) {
                context.startActivity(new Intent(context, LoginActivity.class));
            } else {
                new DownloadButtonHelper().handleDownloadClickWithInfo(context, beans.get(position).getAurl(),
                        beans.get(position).getName(), beans.get(position).getIcon(),
                        down);
            }
        });
        layout.setOnClickListener(view -> {
            Game mGame = new Game();
            mGame.setName(beans.get(position).getName());
            mGame.setId(beans.get(position).getId());
            mGame.setAurl(beans.get(position).getAurl());
            Intent intent = new Intent(context, GamesXQActivity.class);
            // The detail screen receives the bean's id and Flag.Flag_ZX.
            intent.putExtra("id", beans.get(position).getId());
            intent.putExtra("flag", Flag.Flag_ZX);
            context.startActivity(intent);
        });
        pl_num.setText(beans.get(position).getNumber());
        // getPoint must parse as a float; otherwise parseFloat throws and getView fails for this
        // row.
        ratingBar.setRating(Float.parseFloat(beans.get(position).getPoint()));
        return v;
    }

}
