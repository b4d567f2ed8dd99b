/*
 * Registers an account by user name and password. initView reads the member id from preferences
 * and wires show/hide toggles for the two password fields. On submit it compares the two entries
 * before calling register. register posts the name, password and member id; on a success code with
 * a user id it stores that id under ApiUrls.userIdKey and starts MainActivity with Flag_regist,
 * and it shows the server message either way. getImei returns a device identifier only with the
 * phone-state permission below Android Q, else an empty string.
 */
package zenbedor.bjkyzh.combo.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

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
import zenbedor.bjkyzh.combo.util.ToastUtil;
import zenbedor.bjkyzh.combo.util.LoadingUtil;
import zenbedor.bjkyzh.combo.util.JsonUtil;

public class AccountRgActivity extends BaseActivity {
	String username;
	String password;
	@BindView(R.id.title_tv)
	TextView titlebarTitle;
	@BindView(R.id.title_close)
	LinearLayout close;

	@BindView(R.id.login_user_name)
	EditText loginUserName;
	@BindView(R.id.reg_pawd_icon)
	ImageView regPawdIcon;
	@BindView(R.id.reg_pawd_icon1)
	ImageView regPawdIcon1;
	@BindView(R.id.reg_pawd)
	EditText regPawd;
	@BindView(R.id.rl_reg_pswd)
	RelativeLayout rlRegPswd;
	@BindView(R.id.btn_success)
	Button btnSuccess;
	@BindView(R.id.reg_code)
	EditText regCode;

	/**
	 * Holds the "data" value of the last successful response.
	 */
	private String userId;
	/**
	 * Each counter starts at 1; an odd value means the next tap reveals the text, an even one
	 * hides it again.
	 */
	private int pwdToggleCount;
	private int pwdAgainToggleCount;
	String reservedText;
	String reservedInfo;
	String message;
	public SharedPreferences prefs;
	private AccountRgActivity activity;
	private String passwordAgain;
	private String memberId;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		setContentView(R.layout.act_accountrg);
		ButterKnife.bind(this);
		initView();
	}

	private void initView() {
		prefs = PreferenceManager.getDefaultSharedPreferences(AccountRgActivity.this);
		// Defaults to "0" when no member id is stored; it is sent as member_id.
		memberId = prefs.getString(ApiUrls.subKey, "0");
		pwdToggleCount = 1;
		pwdAgainToggleCount = 1;
		regPawdIcon.setOnClickListener(view -> {
			// Trace: a count of 1 is odd, so the first tap shows the password and moves the count
			// to 2; the second tap hides it and moves it to 3.
			if (pwdToggleCount % 2 == 1) {
				regPawd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				regPawdIcon.setImageDrawable(getResources().getDrawable(R.drawable.show_pw));
				pwdToggleCount++;
			} else {
				regPawd.setTransformationMethod(PasswordTransformationMethod.getInstance());
				regPawdIcon.setImageDrawable(getResources().getDrawable(R.drawable.show_pw_no));
				pwdToggleCount++;
			}
		});
		// Same show/hide toggle for the regCode field (the password again), with its own counter.
		regPawdIcon1.setOnClickListener(view -> {
			if (pwdAgainToggleCount % 2 == 1) {
				regCode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				regPawdIcon1.setImageDrawable(getResources().getDrawable(R.drawable.show_pw));
				pwdAgainToggleCount++;
			} else {
				regCode.setTransformationMethod(PasswordTransformationMethod.getInstance());
				regPawdIcon1.setImageDrawable(getResources().getDrawable(R.drawable.show_pw_no));
				pwdAgainToggleCount++;
			}
		});
		close.setOnClickListener(view -> {
			finish();
		});
		titlebarTitle.setText("账号注册");
		// Hides the loading indicator on entry; the submit handler turns it on.
		LoadingUtil.setLoading(activity, false);
		btnSuccess.setOnClickListener(view -> {
			LoadingUtil.setLoading(activity, true);
			// Both passwords are trimmed before comparing, so leading or trailing spaces do not
			// count toward a match.
			username = loginUserName.getText().toString().trim();
			password = regPawd.getText().toString().trim();
			passwordAgain = regCode.getText().toString().trim();
			if (!passwordAgain.equals(password)) {
				// On a mismatch the indicator is cleared here, because no request will run to
				// clear it.
				LoadingUtil.setLoading(activity, false);
				ToastUtil.show(activity, "两次密码不一致");
				return;
			}
			register(username, password);
		});
	}

	/**
	 * The loading indicator is turned off in both callbacks; onError shows no message.
	 */
	private void register(String username, String password) {
		OkHttpUtils
				.post()
				.url("https://www.gamebox.example/?ct=azregister&ac=usernamereg")
				.addParams("user_name", username)
				.addParams("passwd", password)
				.addParams("member_id", memberId)
				.build()
				.execute(
						new StringCallback() {

							@Override
							public void onError(Call call, Exception e, int id) {
								LoadingUtil.setLoading(activity, false);
							}

							@Override
							public void onResponse(String response, int id) {
								Map<String, String> map = JsonUtil.parseMap(response);
								String code = map.get("code");
								LoadingUtil.setLoading(activity, false);
								// Only code "1" is success; the server message is toasted on both
								// branches.
								if (code.equals("1")) {
									message = map.get("message");
									userId = map.get("data");
									// A success without a data value shows the message but stores
									// nothing and stays on this screen.
									if (userId != null) {
										SharedPreferences.Editor editor = prefs.edit();
										// remove and put share one editor, so apply writes just
										// the new id.
										editor.remove(ApiUrls.userIdKey);
										editor.putString(ApiUrls.userIdKey, userId);
										editor.apply();
										Intent intent = new Intent(activity, MainActivity.class);
										// CLEAR_TOP removes activities above an existing
										// MainActivity in the task.
										intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										intent.putExtra("flag", Flag.Flag_regist);
										startActivity(intent);
									}
									ToastUtil.show(activity, message);
								} else {
									message = map.get("message");
									ToastUtil.show(activity, message);
								}
							}
						});
	}

	@SuppressLint("HardwareIds")
	public String getImei() {
		String imei = "";
		try {
			// Without READ_PHONE_STATE no identifier is read and an empty string is returned.
			int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
			if (result != PackageManager.PERMISSION_GRANTED) {
				return "";
			}
			TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			// 仅在 Android 10 以下读取设备标识
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
				// From Android O, slot 0's IMEI is preferred, then slot 1's, then the MEID, which
				// may itself be null.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					String meid = telephonyManager.getMeid();
					String imei1 = telephonyManager.getImei(0);
					if (imei1 == null) {
						String imei2 = telephonyManager.getImei(1);
						if (imei2 == null) {
							return meid;
						} else {
							return telephonyManager.getImei(1);
						}
					} else {
						return telephonyManager.getImei(0);
					}
				} else {
					// Before Android O, getDeviceId supplies the identifier.
					imei = telephonyManager.getDeviceId();
				}
			}
		} catch (Exception e) {
			//ignored
		}
		// Still empty on Android Q and later, or when any call above throws, since the exception
		// is swallowed.
		return imei;
	}

}
