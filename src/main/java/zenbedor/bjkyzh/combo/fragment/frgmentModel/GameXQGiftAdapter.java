/*
 * Shows a game's gift packs as list rows and lets the user claim one. The adapter wraps a list of
 * Lb entries and the user id passed in at construction, and getView fills each row from the entry
 * at its position and wires its claim button. Pressing the button posts uid, gid and type to the
 * gift endpoint. The JSON reply's code decides whether the returned key is copied to the clipboard
 * or the reply's text is only shown as a toast.
 */
package zenbedor.bjkyzh.combo.fragment.frgmentModel;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.bean.Lb;
import zenbedor.bjkyzh.combo.util.JsonUtil;
import zenbedor.bjkyzh.combo.util.ToastUtil2;

public class GameXQGiftAdapter extends ArrayAdapter<Lb> {
    Context context;
    private String uid;
    /**
     * The same list is handed to the ArrayAdapter super constructor; getCount and getItem read it
     * directly, so the row count follows its current size.
     */
    private List<Lb> list;

    public GameXQGiftAdapter(@NonNull Context context, int resource, @NonNull List<Lb> list, String uid) {
        super(context, resource, list);
        this.context = context;
        this.list = list ;
        this.uid = uid;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids change if the list is reordered.
        return position;
    }

    @Nullable
    @Override
    public Lb getItem(int position) {
        return list.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle. One is inflated, its six views are
        // looked up once and kept in a ViewHolder stored as the view's tag, and later reuse reads
        // the holder back from that tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.game_xq_gift_item, null);
            holder.giftName = (TextView) convertView.findViewById(R.id.game_gift_name);
            holder.giftMore = (ImageView) convertView.findViewById(R.id.game_gift_more);
            holder.giftProgress = (ProgressBar) convertView.findViewById(R.id.game_gift_progress);
            holder.giftPercent = (TextView) convertView.findViewById(R.id.game_gift_percent);
            holder.giftGet = (Button) convertView.findViewById(R.id.game_gift_get);
            holder.giftExplain = (TextView) convertView.findViewById(R.id.game_gift_explain);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.giftName.setText(list.get(position) .getCardname());//name
        // The same sum_bl value feeds both the bar and the label, e.g. 62 gives progress 62 and
        // the text "62%".
        holder.giftProgress.setProgress(list.get(position) .getSum_bl());//sum_bl
        holder.giftPercent.setText(list.get(position) .getSum_bl() + "%");//sum_bl
        holder.giftExplain.setText("内含:" +list.get(position) .getContent());//content
        // The listener is set again on every bind, so a recycled row's button always claims the
        // entry at its current position.
        holder.giftGet.setOnClickListener(view -> OkHttpUtils.post()
                .url("http://www.game-center.example/?ct=azlb&ac=get_lb")
                .addParams("uid", uid)
                .addParams("gid",list.get(position) .getGid())//gid
                .addParams("type", list.get(position) .getType())//type
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Map map = JsonUtil.toMap(response);
                        String code = (String) map.get("code");
                        // The code is cast from the parsed map and compared as the string "1". On
                        // that path the "key" value is put on the clipboard as plain text and also
                        // echoed in a toast.
                        if (code.equals("1")){
                            ClipboardManager mClipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData mClipData = ClipData.newPlainText("Label", (CharSequence)map.get("key"));
                            mClipboardManager.setPrimaryClip(mClipData);
                            ToastUtil2.show("礼包key  "+map.get("key")+"  已经复制到剪贴板");
                        }else {
                            // On any other code, the reply's "key" field itself is the toast text.
                            ToastUtil2.show((CharSequence)map.get("key"));
                        }
                    }
                }));
        return convertView;
    }

    public static class ViewHolder {
        TextView giftName;
        ImageView giftMore;
        ProgressBar giftProgress;
        TextView giftPercent;
        Button giftGet;
        TextView giftExplain;
    }
}
