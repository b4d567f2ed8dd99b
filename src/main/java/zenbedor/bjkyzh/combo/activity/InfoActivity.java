/*
 * Shows a fixed information screen. It binds the views, hides the loading indicator, fills two
 * text views with constant values and sets the title. The bottom button is relabelled and calls
 * checkUpdateWithToast on a new UpdateChecker for each press, and the close area finishes the
 * activity.
 */
package zenbedor.bjkyzh.combo.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.util.UpdateChecker;
import zenbedor.bjkyzh.combo.util.LoadingUtil;

public class InfoActivity extends BaseActivity {

  @BindView(R.id.select_versionCode) TextView code;
  @BindView(R.id.select_versionName) TextView name;
  @BindView(R.id.select_info) TextView info;
  @BindView(R.id.title_tv) TextView titleTv;
  @BindView(R.id.title_close) LinearLayout titlrClose;
  @BindView(R.id.bottom_button) Button button;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_info);
    ButterKnife.bind(this);
    LoadingUtil.setLoading(this, false);

    // The number goes through String.valueOf because setText with an int would be read as a
    // resource id.
    code.setText(String.valueOf(58));
    name.setText("1.1.20191112");
    titleTv.setText("信息查看");

    titlrClose.setOnClickListener(v -> finish());

    button.setText("检查更新");
    button.setOnClickListener(v -> {
      UpdateChecker checker = new UpdateChecker();
      checker.checkUpdateWithToast(this);
    });
  }
}
