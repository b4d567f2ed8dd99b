/*
 * Drives the amount picker on the payment screen: five fixed amount tiles plus one row with a
 * field for a typed amount. getData builds that list and replaceAll loads it. Each element's what
 * picks the row type (1001 for a tile, 1002 for the input), and its obj is handed to the holder's
 * setData. Tile taps and text edits both report the chosen amount to the hosting activity through
 * OnCouponchangeListener. lastPressIndex, shared by all tile holders, marks which tile is drawn
 * selected.
 */
package zenbedor.bjkyzh.combo.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.activity.MyPayActivity;
import zenbedor.bjkyzh.combo.request.GameMessage;

public class PayAdapater extends RecyclerView.Adapter<PayAdapater.BaseViewHolder> {

    private ArrayList<GameMessage> dataList = new ArrayList<>();
    Context context;
    /**
     * NO_POSITION means no fixed amount is selected.
     */
    private int lastPressIndex = RecyclerView.NO_POSITION;
    /**
     * Last text from the input field, set in afterTextChanged; it stays null until the user types,
     * so an earlier getData gives the 1002 element a null obj.
     */
    private String typedAmount;
    OnCouponchangeListener monCouponChanged;

    public interface OnCouponchangeListener {

        void OnCouponchanged(String coupon);
    }

    /**
     * The activity must implement OnCouponchangeListener, otherwise the cast throws
     * ClassCastException here.
     */
    public PayAdapater(MyPayActivity activity) {
        context = activity;
        monCouponChanged = (OnCouponchangeListener) context;
    }

    /**
     * Builds a new list on each call without reading dataList. The five 1001 elements carry 10,
     * 20, 30, 50 and 100, and the last 1002 element carries typedAmount.
     */
    public ArrayList<GameMessage> getData() {


        ArrayList<GameMessage> messages = new ArrayList<>();
        String[] RMB = { "10", "20", "30", "50", "100" };
        for (String amount : RMB) {
            GameMessage gm1001 = new GameMessage(1001, amount);
            messages.add(gm1001);
        }
        GameMessage gm1002 = new GameMessage(1002, typedAmount);
        messages.add(gm1002);
        return messages;
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return dataList.get(position).what;
    }

    /**
     * Copies the elements into the adapter's own list; null or empty input leaves it empty. Every
     * row is then bound again.
     */
    public void replaceAll(ArrayList<GameMessage> list) {
        dataList.clear();
        if (list != null && list.size() > 0) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(dataList.get(position).obj);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 1001:
                holder = new OneViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.one, parent, false));
                break;
            case 1002:
                holder = new TWoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.two, parent, false));
                break;
        }
        // Any type other than 1001 or 1002 leaves holder null.
        return (BaseViewHolder) holder;
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The base version does nothing; subclasses override it to show obj.
         */
        void setData(Object obj) {

        }
    }

    /**
     * One watcher shared by every input holder. Each edit calls the listener twice with the text
     * after the change, once from onTextChanged and once from afterTextChanged.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            monCouponChanged.OnCouponchanged(s.toString());


        }

        @Override
        public void afterTextChanged(Editable s) {

            monCouponChanged.OnCouponchanged(s.toString());
            // Stored after notifying, so a later getData puts the typed text into the 1002
            // element.
            typedAmount = s.toString();

        }
    };

    private class TWoViewHolder extends BaseViewHolder {
        private EditText et;

        public TWoViewHolder(View itemView) {
            super(itemView);
            et = (EditText) itemView.findViewById(R.id.et);
            // Attached once, when the row is created, so a reused input row does not get a second
            // watcher.
            et.addTextChangedListener(watcher);
            et.setOnClickListener(view -> {
            });


        }

        @Override
        void setData(Object obj) {
            super.setData(obj);
        }
    }

    private class OneViewHolder extends BaseViewHolder {
        private TextView tv;

        public OneViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tile's shown text, which setData set from obj.
                    String amount = (String) tv.getText();

                    int pressIndex = getAdapterPosition();
                    // Tapping the selected tile again clears the selection, and any other tap
                    // moves it. For example, tapping 2 sets 2, tapping 2 again sets NO_POSITION,
                    // and then tapping 3 sets 3.
                    if (lastPressIndex == pressIndex) {
                        lastPressIndex = RecyclerView.NO_POSITION;
                    } else {
                        lastPressIndex = pressIndex;
                    }
                    // The amount is reported even when the tap clears the selection.
                    monCouponChanged.OnCouponchanged(amount);
                    // Every row is bound again, so each tile redraws its selected state in
                    // setData.
                    notifyDataSetChanged();


                }
            });

        }

        @Override
        void setData(Object obj) {
            // A null obj leaves the tile as it was.
            if (obj != null) {
                String text = (String) obj;
                tv.setText(text);
                // Only the tile at lastPressIndex is drawn selected, with white text; every other
                // tile gets blue_500.
                if (getAdapterPosition() == lastPressIndex) {
                    tv.setSelected(true);
                    tv.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
                } else {
                    tv.setSelected(false);
                    tv.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.blue_500));
                }
            }

        }
    }


}
