/*
 * Shows a points total and a list of score entries for the user whose id is stored in the default
 * preferences. onCreate binds the views and then calls loadScore, which wires the title bar and
 * sends the request. The listener fills the views when the reply arrives. loadScore must follow
 * ButterKnife.bind because it uses the bound views right away.
 */
package zenbedor.bjkyzh.combo.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.adapter.MyScoreAdapter;
import zenbedor.bjkyzh.combo.bean.MyScoreData;
import zenbedor.bjkyzh.combo.listener.MyScoreListener;
import zenbedor.bjkyzh.combo.request.MyScoreRequest;
import zenbedor.bjkyzh.combo.prefs.ApiUrls;
import zenbedor.bjkyzh.combo.util.LoadingUtil;
import zenbedor.bjkyzh.combo.util.ToastUtil2;

/*我得积分*/
public class ScoreActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_close)
    LinearLayout titleClose;
    @BindView(R.id.tv_balance)
    TextView scoreTv;
    @BindView(R.id.my_score_list)
    ListView listView;

    private SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_score);
        ButterKnife.bind(this);
        loadScore();
    }

    //加载积分
    private void loadScore() {
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Falls back to an empty id when nothing is stored under ApiUrls.userIdKey, and the
        // request is still sent with it.
        final String userId = preferences.getString(ApiUrls.userIdKey, "");
        titleClose.setOnClickListener(v -> finish());
        titleTv.setText("我的积分");
        new MyScoreRequest().loadMyScore(this, userId, new MyScoreListener() {
            @Override
            public void success(String code, String points, List<MyScoreData> data) {
                // Both callbacks call LoadingUtil.setLoading with false before they touch any
                // view.
                LoadingUtil.setLoading(ScoreActivity.this, false);
                // A code of "1" shows points and sets a new adapter over data. Any other code
                // leaves the points text unchanged and hides the list only when data is empty.
                if (code.equals("1")) {
                    scoreTv.setText(points);
                    MyScoreAdapter adapter = new MyScoreAdapter(ScoreActivity.this, R.layout.myscore_item, data);
                    listView.setAdapter(adapter);
                } else {
                    if (data.size() == 0) {
                        listView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void error(String msg) {
                LoadingUtil.setLoading(ScoreActivity.this, false);
                // The message is shown as a toast, and the views stay as they were.
                ToastUtil2.show(msg);
            }
        });
    }
}
