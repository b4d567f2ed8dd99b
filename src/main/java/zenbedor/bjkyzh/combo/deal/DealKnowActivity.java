/*
 * Shows the trade centre's rules page from a fixed layout, giving it the title 交易须知 and a close
 * button that finishes the screen.
 */
package zenbedor.bjkyzh.combo.deal;

import android.os.Bundle;
import android.widget.TextView;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.activity.BaseActivity;
import zenbedor.bjkyzh.combo.util.LoadingUtil;

/**
 * 交易须知: the rules of buying and selling sub-accounts in the trade centre.
 */
public class DealKnowActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set first, because the findViewById calls below return null before
        // it is.
        setContentView(R.layout.act_dealknow);
        ((TextView) findViewById(R.id.title_tv)).setText("交易须知");
        findViewById(R.id.title_close).setOnClickListener(v -> finish());
        LoadingUtil.setLoading(this, false);
    }
}
