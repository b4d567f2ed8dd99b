/*
 * Shows the signed-in user's balance and links to a web payment page. initView reads the user id
 * from default shared preferences. loadBalance then posts that id to ApiUrls.payCoinUrl and writes
 * the returned data into the balance text. onRestart repeats the request, so returning from
 * BrowserActivity refreshes the figure. The close button and the back key both lead to
 * MainActivity with the Flag_ME extra.
 */
package zenbedor.bjkyzh.combo.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import zenbedor.bjkyzh.combo.MainActivity;
import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.bean.Flag;
import zenbedor.bjkyzh.combo.prefs.ApiUrls;
import zenbedor.bjkyzh.combo.util.ToastUtil2;
import zenbedor.bjkyzh.combo.util.LoadingUtil;
import zenbedor.bjkyzh.combo.util.JsonUtil;

public class AccountBalanceActivity extends BaseActivity {

	@BindView(R.id.title_close)
	LinearLayout close;
	@BindView(R.id.title_back)
	ImageView titlebarClose;
	@BindView(R.id.title_tv)
	TextView titlebarTitle;
	@BindView(R.id.tv_balance)
	TextView tvBalance;
	@BindView(R.id.icon_pay)
	ImageView iconPay;
	@BindView(R.id.go_to_pay)
	RelativeLayout goToPay;
	/**
	 * Read once in initView and reused by the pay link and by every reload.
	 */
	String uid;
	public SharedPreferences prefs;
	private AccountBalanceActivity activity;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// super.onBackPressed finishes this activity first; backToMain then also starts
		// MainActivity and calls finish.
		backToMain();
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		setContentView(R.layout.act_accountbalance);
		ButterKnife.bind(this);
		initView();
	}

	private void initView() {
		prefs = PreferenceManager.getDefaultSharedPreferences(AccountBalanceActivity.this);
		close.setOnClickListener(view -> backToMain());
		titlebarTitle.setText("账户余额");
		goToPay.setOnClickListener(view -> {
			Intent intent = new Intent(this, BrowserActivity.class);
			intent.putExtra("link", "https://www.gamebox.example/?ct=h5apppay&uid=" + uid);
			startActivity(intent);
		});
		// Falls back to an empty string when no user id is stored, and that empty value is still
		// sent as the uid parameter.
		uid = prefs.getString(ApiUrls.userIdKey, "");
		loadBalance(uid);

	}

	@Override
	protected void onRestart() {
		super.onRestart();
		loadBalance(uid);
	}

	public void backToMain() {
		Intent i = new Intent(this, MainActivity.class);
		i.putExtra("flag", Flag.Flag_ME);
		// CLEAR_TOP removes any activities above an existing MainActivity in the task before it
		// receives the Flag_ME extra.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		this.finish();
	}

	private void loadBalance(String uid) {
		OkHttpUtils.post().url(ApiUrls.payCoinUrl).addParams("uid", uid).build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				LoadingUtil.setLoading(activity, false);
				ToastUtil2.show(e.toString());
			}

			@Override
			public void onResponse(String response, int id) {
				Map<String, String> map = JsonUtil.parseMap(response);
				String code = map.get("code");
				// Only code "1" updates the balance; other codes keep the previous text and show
				// no message.
				if (code.equals("1")) {
					String data = map.get("data");
					// 余额
					tvBalance.setText(data);
				}
				LoadingUtil.setLoading(AccountBalanceActivity.this, false);
			}
		});
	}

}
