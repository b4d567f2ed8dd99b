/*
 * Backs a ListView of search suggestions, one SuperTextView row per SearchInfo showing its name
 * and a fixed search icon. getView reuses convertView and its tagged holder when the list view
 * supplies one, and inflates a new row only otherwise. Tapping a row opens the game detail screen
 * with that entry's id and the Flag_ZX flag.
 */
package zenbedor.bjkyzh.combo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.activity.GamesXQActivity;
import zenbedor.bjkyzh.combo.bean.Flag;
import zenbedor.bjkyzh.combo.bean.Game;
import zenbedor.bjkyzh.combo.bean.SearchInfo;

public class SearchListViewAdapter extends BaseAdapter {
    private List<SearchInfo> searchInfos;
    private Context context;
    /**
     * Kept as a field but only holds the holder of the row currently being built, so nothing
     * depends on its value between calls.
     */
    private viewHolder holder;


    public SearchListViewAdapter(Context searchActivity, List<SearchInfo> mSearchInfoList) {
        this.context = searchActivity;
        this.searchInfos = mSearchInfoList;
    }

    @Override
    public int getCount() {
        // The count comes straight from the list, which must not be null.
        return searchInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return searchInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the position itself.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchInfo info = searchInfos.get(position);
        if (convertView == null) {
            // Inflated with a null parent, so layout params on the row's root element are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.search_item_listview, null);
            holder = new viewHolder(convertView.findViewById(R.id.super_text), convertView.findViewById(R.id.search_layout));
            // Tagging the holder lets later reuse of this row skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }
        holder.textView.setLeftString(info.getName());
        // The icon is a local resource, the same for every row, with a fallback image on error.
        Glide.with(context).load(R.mipmap.icon_search)
                .apply(RequestOptions.errorOf(R.mipmap.jzsb_s))
                .into(holder.textView.getLeftIconIV());
        //给条目添加点击事件
        holder.textView.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                Intent intent = new Intent(context, GamesXQActivity.class);
                // The Game object only carries the id into the intent; its name is set but never
                // passed on.
                Game game = new Game();
                game.setId(searchInfos.get(position).getId());
                game.setName(searchInfos.get(position).getName());
                intent.putExtra("flag", Flag.Flag_ZX);
                intent.putExtra("id", game.getId());
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    private static class viewHolder {
        SuperTextView textView;
        RelativeLayout search_layout;

        public viewHolder(SuperTextView textView, RelativeLayout search_layout) {
            this.textView = textView;
            this.search_layout = search_layout;
        }
    }

}
