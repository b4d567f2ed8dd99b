/*
 * Lists a user's collected games, one row per CollectionBean showing icon, name, size, type and
 * description, with a button that removes the game from the collection. Removal posts the bean's
 * uid and id to the server. On a reply with code "1", that bean is dropped from the beans list and
 * the list redraws. Rows reuse a ViewHolder stored in each view's tag.
 */
package zenbedor.bjkyzh.combo.adapter;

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

import com.bumptech.glide.Glide;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.home.beans.CollectionBean;
import zenbedor.bjkyzh.combo.util.JsonUtil;
import zenbedor.bjkyzh.combo.util.ToastUtil2;

public class CollectAdapter extends ArrayAdapter<CollectionBean> {
    List<CollectionBean> beans;
    private Context context;

    public CollectAdapter(@NonNull Context context,  int resource,  List<CollectionBean> beans) {
        // The list is not handed to ArrayAdapter, whose own storage stays empty. getCount and
        // getItem are overridden to read beans, and without those overrides the list would show no
        // rows.
        super(context, resource);
        this.beans = beans;
        this.context = context;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @NonNull
    @Override
    public View getView(final  int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.collect_item, null);
            holder.icon = convertView.findViewById(R.id.collect_icon);
            holder.name = convertView.findViewById(R.id.collect_name);
            holder.discuss = convertView.findViewById(R.id.collect_pl);
            holder.size = convertView.findViewById(R.id.collect_size);
            holder.sort = convertView.findViewById(R.id.collect_sort);
            holder.content = convertView.findViewById(R.id.collect_content);
            holder.delete = convertView.findViewById(R.id.collect_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        Glide.with(convertView).load(beans.get(position).getInfo().getIcon()).into(holder.icon);
        holder.name.setText(beans.get(position).getInfo().getName());
        // The comment count is a fixed "66+" label, not read from the bean.
        holder.discuss.setText("66+");
        // Size gets an "M" suffix, e.g. "35" shows as "35M".
        holder.size.setText(beans.get(position).getInfo().getSize() + "M");
        holder.sort.setText(beans.get(position).getInfo().getType());
        holder.content.setText(beans.get(position).getInfo().getContent());
        // The bean is captured at bind time, so the delete callback removes the object this row
        // showed, matched by equality rather than by position.
        CollectionBean bean = beans.get(position);
        holder.delete.setOnClickListener(v -> OkHttpUtils
                .post()
                .url("http://www.gamehub.example/?ct=azshouyou&ac=shoucang_del")
                .addParams("uid", bean.getUid())
                .addParams("id", bean.getId())
                .build()
                .execute(new StringCallback() {
                    // Network failures are ignored: there is no toast and the row stays.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Map<String, String> map = JsonUtil.parse(response);

                        // The server message is toasted before the code check, whether the delete
                        // worked or not.
                        ToastUtil2.show(map.get("message"));
                        if (map.get("code").equals("1")) {
                            beans.remove(bean);
                            notifyDataSetChanged();
                        }
                    }
                }));
        return convertView;
    }

    @Nullable
    @Override
    public CollectionBean getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    public static class ViewHolder {
        ImageView icon;
        TextView name, discuss, size, sort, content;
        Button delete;

    }
}
