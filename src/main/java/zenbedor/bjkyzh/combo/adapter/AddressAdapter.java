/*
 * Lists a user's delivery addresses and lets each row delete the address, make it the default, or
 * open it for editing. getView binds one Address per row through a recycled ViewHolder. The delete
 * and set-default buttons post to the shop server; on a reply with code "1" they change the shared
 * beans list in place and call notifyDataSetChanged so the list redraws. Editing hands the row's
 * fields to AddressEditActivity as intent extras.
 */
package zenbedor.bjkyzh.combo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.activity.AddressEditActivity;
import zenbedor.bjkyzh.combo.bean.Address;
import zenbedor.bjkyzh.combo.util.JsonUtil;
import zenbedor.bjkyzh.combo.util.SignUtil;
import zenbedor.bjkyzh.combo.util.ToastUtil2;

public class AddressAdapter extends ArrayAdapter<Address> {
    /**
     * The caller's list, also passed to ArrayAdapter; getCount, getItem and both network callbacks
     * read and change this same list, so changes the caller makes show up after
     * notifyDataSetChanged.
     */
    List<Address> beans;
    private Context context;

    public AddressAdapter(@NonNull Context context, int resource, List<Address> beans) {
        super(context, resource, beans);
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated and its views are looked up once; a recycled row reuses the
        // holder stored in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.act_address_item, null);
            holder.edit = convertView.findViewById(R.id.address_item_edit);
            holder.delete = convertView.findViewById(R.id.address_item_delete);
            holder.address = convertView.findViewById(R.id.address_item_address);
            holder.state = convertView.findViewById(R.id.address_item_state);
            holder.name = convertView.findViewById(R.id.address_item_name);
            holder.phone = convertView.findViewById(R.id.address_item_phone);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Address item = getItem(position);
        if (item != null) {
            holder.name.setText(item.getConsignee());
            holder.phone.setText(item.getMobile());
            // Province, city and street are joined by single spaces, e.g. province "P", city "C"
            // and street "12 Road" give "P C 12 Road".
            holder.address.setText(item.getProvince() + " " + item.getCity() + " " + item.getUaddress());
            String moren = item.getMoren();
            // moren "1" marks the default address in orange with a fixed label, and "0" shows a
            // set-default prompt in the primary colour; any other value leaves whatever text and
            // colour the recycled row last had.
            if (moren.equals("1")) {
                holder.state.setTextColor(0xfffe8501);
                holder.state.setText("默认地址");

            } else if (moren.equals("0")) {
                holder.state.setText("设为默认");
                holder.state.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            }
        }
        // Delete posts the row's id and uid. Failures are ignored, the message is toasted either
        // way, and only a reply with code "1" removes the captured item object from beans and
        // refreshes.
        holder.delete.setOnClickListener(v -> OkHttpUtils
                .post()
                .url("http://www.gamehub.example/?ct=azmall&ac=address_del")
                .addParams("id", beans.get(position).getId())
                .addParams("uid", beans.get(position).getUid())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Map<String, String> map = JsonUtil.parse(response);

                        ToastUtil2.show(map.get("message"));
                        if (map.get("code").equals("1")) {
                            beans.remove(item);
                            notifyDataSetChanged();
                        }
                    }
                }));
        holder.state.setOnClickListener(v -> {
            // The sign is SignUtil.sign over the address id followed by a fixed salt string, and
            // it is sent along with the id.
            String sn = beans.get(position).getId() + "YOUR_SIGN_SALT";
            String sign = SignUtil.sign(sn);
            OkHttpUtils
                    .post()
                    .url("http://www.gamehub.example/?ct=azmall&ac=address_edit")
                    .addParams("id", beans.get(position).getId())
                    .addParams("uid", beans.get(position).getUid())
                    .addParams("moren", "1")
                    .addParams("sign", sign)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(String response, int id) {

                            Map<String, String> map = JsonUtil.parse(response);
                            if (map.get("code").equals("1")) {
                                // Every address is reset to "0" before this item is set to "1", so
                                // the local list keeps exactly one default after a successful
                                // change.
                                for (int i = 0; i < beans.size(); i++) {
                                    beans.get(i).setMoren("0");
                                }
                                item.setMoren("1");
                                notifyDataSetChanged();
                            }
                            ToastUtil2.show(map.get("message"));
                        }
                    });
        });
        holder.edit.setOnClickListener(v -> {
            // Every field the row shows, plus id, uid and moren, is passed as a string extra.
            Intent intent = new Intent(context, AddressEditActivity.class);
            intent.putExtra("id", beans.get(position).getId());
            intent.putExtra("uid", beans.get(position).getUid());
            intent.putExtra("name", beans.get(position).getConsignee());
            intent.putExtra("phone", beans.get(position).getMobile());
            intent.putExtra("province", beans.get(position).getProvince());
            intent.putExtra("city", beans.get(position).getCity());
            intent.putExtra("address", beans.get(position).getUaddress());
            intent.putExtra("moren", beans.get(position).getMoren());
            context.startActivity(intent);

        });

        return convertView;
    }

    @Nullable
    @Override
    public Address getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they shift when an address above is removed.
        return position;
    }

    public static class ViewHolder {
        LinearLayout edit, delete;
        TextView state, address, name, phone;
    }
}
