/*
 * Shows the signed-in user's exchange history as a list, or an empty-state layout when the server
 * reports none. onCreate inflates the layout and binds the views with ButterKnife, then
 * loadHistory reads the user id from the default shared preferences, wires the title bar and
 * starts a BuyHistoryRequest. Its listener hides the loading indicator and decides which of the
 * two views is visible. The views must be bound before loadHistory runs, because it writes to them
 * straight away.
 */
package zenbedor.bjkyzh.combo.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.adapter.BuyHistoryAdapter;
import zenbedor.bjkyzh.combo.bean.BuyHistoryData;
import zenbedor.bjkyzh.combo.listener.BuyHistoryListener;
import zenbedor.bjkyzh.combo.request.BuyHistoryRequest;
import zenbedor.bjkyzh.combo.util.ToastUtil2;
import zenbedor.bjkyzh.combo.util.LoadingUtil;

public class BuyHistoryActivity extends BaseActivity {

    @BindView(R.id.buyhistory_list)
    ListView listView;
    @BindView(R.id.title_close)
    LinearLayout close;
    @BindView(R.id.title_tv)
    TextView title;
    @BindView(R.id.buyhistory_linear)
    RelativeLayout none;
    private SharedPreferences prefs;


    private void loadHistory() {
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The id falls back to an empty string when none is stored, and the request is still sent
        // with that value.
        String uid = prefs.getString(zenbedor.bjkyzh.combo.prefs.ApiUrls.userIdKey, "");
        title.setText("兑换记录");
        close.setOnClickListener(v -> BuyHistoryActivity.this.finish());

        new BuyHistoryRequest().loadBuyHistory(this, uid, new BuyHistoryListener() {
            @Override
            public void error(String msg) {
                ToastUtil2.show(msg);
                LoadingUtil.setLoading(BuyHistoryActivity.this, false);
            }

            @Override
            public void success(String flag, List<BuyHistoryData> data) {
                LoadingUtil.setLoading(BuyHistoryActivity.this, false);

                // Flag "1" shows the list backed by a fresh adapter over the returned rows, and
                // "0" shows the empty view instead. Any other flag leaves both views as they were.
                if (flag.equals("1")) {
                    listView.setVisibility(View.VISIBLE);
                    none.setVisibility(View.GONE);
                    BuyHistoryAdapter adapter = new BuyHistoryAdapter(BuyHistoryActivity.this, R.layout.buyhistory_item, data);
                    listView.setAdapter(adapter);
                } else if (flag.equals("0")) {
                    listView.setVisibility(View.GONE);
                    none.setVisibility(View.VISIBLE);
                }

            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_buyhistory);
        // Binding has to come before loadHistory, since that method sets the bound title text and
        // close listener at once.
        ButterKnife.bind(this);
        loadHistory();
    }

}
