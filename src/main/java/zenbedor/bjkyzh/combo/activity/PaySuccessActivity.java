/*
 * Shows a payment-success screen, then leaves it for a destination chosen by the "pay_type" value
 * in the default SharedPreferences. onCreate reads that value once. The close view, the button and
 * the back key all call routeByPayType, which starts the next activity and finishes this one.
 */
package zenbedor.bjkyzh.combo.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import zenbedor.bjkyzh.combo.MainActivity;
import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.bean.Flag;
import zenbedor.bjkyzh.combo.util.LoadingUtil;

public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.title_close)
    LinearLayout close;
    @BindView(R.id.title_tv)
    TextView title;
    @BindView(R.id.pay_success)
    Button success;
    private SharedPreferences prefs;
    private String payType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        LoadingUtil.setup(this,false);
        ButterKnife.bind(this);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Read only here, so a later change to the preference is not seen by this screen; a
        // missing key gives "" and takes the fallback route.
        payType = prefs.getString("pay_type", "");

        close.setOnClickListener(view -> {
            routeByPayType();
        });

        success.setOnClickListener(view -> {
            routeByPayType();
        });

    }

    @Override
    public void onBackPressed() {
        // The superclass call runs first and, by default, finishes the activity; routeByPayType
        // still starts the next screen afterwards.
        super.onBackPressed();
        routeByPayType();
    }

    public void routeByPayType() {
        // "0" opens AccountBalanceActivity; "1" returns to MainActivity with the Flag_ZX extra;
        // any other value, "" included, returns to MainActivity with no extra.
        // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing MainActivity in the
        // task.
        if (payType.equals("0")) {
            startActivity(new Intent(this, AccountBalanceActivity.class));
            finish();
        } else if (payType.equals("1")) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("flag",Flag.Flag_ZX);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }
}
