/*
 * Lists a game's server openings as rows. getView recycles rows through a ViewHolder tag and
 * writes the server name, creation date and time from the Servers entry at that position. It then
 * picks a button background, text color and state icon by the entry's color_type. Type 1 uses the
 * primary color with the blue icon, 2 an orange tone, and 3 grey, with types 2 and 3 both using
 * the f5 drawables.
 */
package zenbedor.bjkyzh.combo.fragment.frgmentModel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.bean.Servers;

public class GameXQServerAdapter extends ArrayAdapter<Servers> {
    private Context context;
    private List<Servers> list ;

    public GameXQServerAdapter(@NonNull Context context, int resource, @NonNull List<Servers> list) {
        super(context, resource, list);
        this.context = context;
        this.list =list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Nullable
    @Override
    public Servers getItem(int position) {
        return list.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder;
        // The four views are inflated and cached only when there is no row to reuse; otherwise the
        // cached holder is read from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.game_xq_server_item, null);
            holder.serverDate = (TextView) convertView.findViewById(R.id.game_xq_server_date);
            holder.serverTime = (TextView) convertView.findViewById(R.id.game_xq_server_time);
            holder.serverState = (ImageView) convertView.findViewById(R.id.game_xq_server_state);
            holder.serverS = (Button) convertView.findViewById(R.id.game_xq_server_server);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.serverS.setText(list.get(position) .getServer_name());
        holder.serverDate.setText(list.get(position) .getCreate_time());
        holder.serverTime.setText(list.get(position) .getTime());
        // Each branch sets all four styled views, which matters because rows are recycled: a row
        // showing a type 3 entry may next show a type 1 entry. A color_type outside 1 to 3 sets
        // none of them, so the row keeps whatever style it last had.
        if (list.get(position).getColor_type() == 1){
            holder.serverS.setBackground(context.getResources().getDrawable(R.drawable.game_xq_server_button));
            holder.serverDate.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.serverTime.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.serverState.setImageDrawable(context.getResources().getDrawable(R.drawable.game_xq_server_blue));
        }else if (list.get(position).getColor_type() == 2){
            holder.serverS.setBackground(context.getResources().getDrawable(R.drawable.game_xq_server_button_f5));
            // These are literal ARGB colors; the top byte FF makes them fully opaque.
            holder.serverDate.setTextColor(0xFFFEAC24);
            holder.serverTime.setTextColor(0xFFFEAC24);
            holder.serverState.setImageDrawable(context.getResources().getDrawable(R.drawable.game_xq_server_f5));
        }else if (list.get(position).getColor_type() == 3){
            holder.serverS.setBackground(context.getResources().getDrawable(R.drawable.game_xq_server_button_f5));
            holder.serverDate.setTextColor(0xFF747474);
            holder.serverTime.setTextColor(0xFF747474);
            holder.serverState.setImageDrawable(context.getResources().getDrawable(R.drawable.game_xq_server_f5));
        }
        return convertView;
    }


    /**
     * Holds the views found at inflation so that binding a recycled row needs no findViewById
     * calls.
     */
    public static class ViewHolder {
        TextView serverDate;//日期
        TextView serverTime;//时间
        ImageView serverState;//指示灯
        Button serverS;//服务器名字
    }
}
