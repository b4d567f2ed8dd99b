/*
 * Shows the game category screen with a titled header whose close button finishes the activity.
 */
package zenbedor.bjkyzh.combo.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.util.LoadingUtil;

public class SortActivity extends BaseActivity {

    @BindView(R.id.title_close)
    LinearLayout close;
    @BindView(R.id.title_tv)
    TextView tv;

    /**
     * Must run after ButterKnife.bind, because it uses the bound close and title views.
     */
    private void setupTitle() {
        close.setOnClickListener(v -> finish());
        tv.setText("游戏分类");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sort);
        ButterKnife.bind(this);
        LoadingUtil.setLoading(this, false);
        setupTitle();
    }
}
