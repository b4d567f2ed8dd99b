/*
 * Grid adapter over a list of related games that shows each game's icon, loaded with Glide, and
 * its name. Item ids are the positions. A recycled cell is reused as it is, and every call
 * overwrites its icon and name.
 */
package zenbedor.bjkyzh.combo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.bean.GameData_XQ_frg2_Info;

/**
 * The related games of a game's detail page: icon and name.
 */
public class GameData_GridViewAdapter extends BaseAdapter {
    private final Context context;
    private final List<GameData_XQ_frg2_Info> games;

    public GameData_GridViewAdapter(Context context, List<GameData_XQ_frg2_Info> games) {
        this.context = context;
        this.games = games;
    }

    @Override
    public int getCount() {
        return games.size();
    }

    @Override
    public Object getItem(int position) {
        return games.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled cell is offered; the view is not attached to parent,
        // which an adapter view requires.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.game_xq_grid_item, parent, false);
        }
        // The views are looked up on every call because no holder is cached; Glide replaces any
        // request still loading into a recycled ImageView.
        Glide.with(context).load(games.get(position).getIcon()).into((ImageView) convertView.findViewById(R.id.game_xq_grid_icon));
        ((TextView) convertView.findViewById(R.id.game_xq_grid_name)).setText(games.get(position).getName());
        return convertView;
    }
}
