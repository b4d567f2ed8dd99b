/*
 * Fills each row of an ArrayAdapter list from one DealOrderBean. It reuses the recycled row view
 * when the list supplies one and inflates the given layout otherwise, so that layout must hold
 * every order_* id used here.
 */
package zenbedor.bjkyzh.combo.deal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.deal.bean.DealOrderBean;

/**
 * Rows of trade orders: mode 0 the user's own listings (selling or sold), mode 1 the sub-accounts they bought.
 */
public class DealOrderAdapter extends ArrayAdapter<DealOrderBean> {
    private Context context;
    private int resource;
    /**
     * Any value other than 1 is treated as the user's own listings.
     */
    private int mode;

    public DealOrderAdapter(@NonNull Context context, int resource, @NonNull List<DealOrderBean> list, int mode) {
        super(context, resource, list);
        this.context = context;
        this.resource = resource;
        this.mode = mode;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(resource, parent, false);
        }
        // The row is bound in full every time, so a recycled view keeps no text from its earlier
        // order.
        DealOrderBean bean = getItem(position);
        ((TextView) convertView.findViewById(R.id.order_title)).setText(bean.getTitle());
        ((TextView) convertView.findViewById(R.id.order_game)).setText(bean.getGname() + "  小号：" + bean.getUser_name());
        ((TextView) convertView.findViewById(R.id.order_price)).setText("¥" + bean.getPrice());
        ((TextView) convertView.findViewById(R.id.order_status)).setText(mode == 1 ? "已购买"
                : "selling".equals(bean.getStatus()) ? "出售中" : "已出售");
        ((TextView) convertView.findViewById(R.id.order_time)).setText(bean.getAdd_time());
        return convertView;
    }
}
