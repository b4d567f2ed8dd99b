/*
 * Registers an account from a phone number, an SMS code and a password, then signs the user in.
 * Tapping the code button posts the phone number. A reply code of 1 stores the server's value as
 * sessionId, starts a 60-second countdown on that button and enables the register button, while
 * the other handled codes disable it. The register button validates the inputs and posts them with
 * sessionId and a stored member id. On success the returned user id is saved to the default shared
 * preferences and MainActivity is opened; the fields phone, sessionId and message carry state
 * between these steps.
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
import android.os.CountDownTimer;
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
import zenbedor.bjkyzh.combo.util.ValidateUtil;
import zenbedor.bjkyzh.combo.util.LoadingUtil;
import zenbedor.bjkyzh.combo.util.JsonUtil;

/**
 * 手机号注册界面
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.btn_success)
    Button btnSuccess;
    @BindView(R.id.btn_yzm)
    TextView btnYzm;
    private RegisterActivity activity;
    //标题
    @BindView(R.id.title_close)
    LinearLayout close;
    /**
     * Holds the last server message read from a reply; the code 2 branch reuses it as the register
     * button text.
     */
    String message;
    String phone;
    String password;
    String verifyCode;
    /**
     * Assigned only by a code-1 reply to the verify-code request; registerAccount sends it back as
     * sessionid.
     */
    String sessionId;
    private SmsCountDownTimer countDownTimer;
    private String userId;
    public SharedPreferences preferences;
    @BindView(R.id.login_user_name)
    EditText loginUserName;
    private String smsCode;
    @BindView(R.id.reg_code)
    EditText regCode;
    @BindView(R.id.reg_pawd)
    EditText regPawd;
    @BindView(R.id.reg_pawd_icon)
    ImageView regPawdIcon;
    @BindView(R.id.rl_reg_pswd)
    RelativeLayout rlRegPswd;
    @BindView(R.id.title_tv)
    TextView titlebarTitle;
    /**
     * Its parity decides the password toggle: an odd value shows the text, an even value hides it.
     */
    private int passwordToggleCount;
    /**
     * Read from preferences under ApiUrls.subKey, defaulting to "0" when absent, and sent as
     * member_id on registration.
     */
    private String memberId;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.act_newregister);
        ButterKnife.bind(this);
        LoadingUtil.showLoading(activity, false);

        initViews();
        // 60 000 ms in 1 000 ms steps; it is started only by a successful code request, not here.
        countDownTimer = new SmsCountDownTimer(60 * 1000, 1000);
    }

    private void initViews() {
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        memberId = preferences.getString(ApiUrls.subKey, "0");
        passwordToggleCount = 1;
        // Example: starting from 1, the first tap shows the password and makes the count 2, and
        // the second tap hides it and makes it 3.
        regPawdIcon.setOnClickListener(v -> {
            if (passwordToggleCount % 2 == 1) {
                //显示密码
                regPawd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                regPawdIcon.setImageDrawable(getResources().getDrawable(R.drawable.show_pw));
                ++passwordToggleCount;
            } else {
                //隐藏密码
                regPawd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                regPawdIcon.setImageDrawable(getResources().getDrawable(R.drawable.show_pw_no));
                ++passwordToggleCount;
            }

        });

        close.setOnClickListener(v -> {
            finish();
        });
        titlebarTitle.setText("手机号注册");
        // Stores the trimmed number in the phone field before requesting a code for it.
        btnYzm.setOnClickListener(v -> {
            phone = loginUserName.getText().toString().trim();
            requestVerifyCode(phone);
        });



        // The checks run in a fixed order, each stopping at its first failure with a toast: phone
        // format, then an empty SMS code, then password validity via ValidateUtil.isValidPassword.
        // Only when all of them pass is registerAccount called, with whatever sessionId currently
        // holds.
        btnSuccess.setOnClickListener(v -> {
            phone = loginUserName.getText().toString().trim();
            password = regPawd.getText().toString().trim();
            smsCode = regCode.getText().toString().trim();
            if(ValidateUtil.isPhoneNumber(phone)){
                if(smsCode == null || smsCode.isEmpty()) {
                    ToastUtil.showToast(activity, "验证码不能为空！");
                    return;
                }
                else if(phone == null) {
                    ToastUtil.showToast(activity, "请输入手机号");
                    return;
                }
                else if(password == null){
                    ToastUtil.showToast(activity, "请输入密码");
                    return;
                }
                else {
                    if (ValidateUtil.isValidPassword(password)) {
                        registerAccount(phone, password, sessionId, smsCode);
                    }
                    else {
                        ToastUtil.showToast(activity, "请输入正确密码（6-16位包含数字与字母）");
                        return;
                    }
                }
            }
            else {
                ToastUtil.showToast(activity, "手机号码格式错误");
                return;
            }
        });
    }



    //获取验证码
    private void requestVerifyCode(String phone) {
        // The loading indicator is shown here and turned off again in both onError and onResponse,
        // so a failed request does not leave it showing.
        LoadingUtil.showLoading(this, true);
        OkHttpUtils
                .post()
                .url("https://www.portal.example/?ct=azregister&ac=code&phone=")
                .addParams("phone", phone)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingUtil.showLoading(RegisterActivity.this, false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LoadingUtil.showLoading(RegisterActivity.this, false);
                        // Branches on the string value of code; a value other than "0" to "4"
                        // leaves both buttons as they were.
                        Map map = JsonUtil.parseMap(response);
                        String code = (String) map.get("code");
                        // Codes 0 and 4 are handled alike: registration is disabled, and the
                        // server's success text goes on the button and into a toast.
                        if ("0".equals(code)) {
                            message = (String) map.get("success");
                            btnSuccess.setEnabled(false);
                            btnSuccess.setText(message);
                            ToastUtil.showToast(activity, message);
                        } else if ("1".equals(code)) {  //code=1,获取验证码成功
                            message = (String) map.get("success");
                            // The success field of a code-1 reply is kept as the session id that
                            // registerAccount must send back.
                            sessionId = message;
                            countDownTimer.start();
                            btnSuccess.setEnabled(true);
                            btnSuccess.setText("注册&登录");
                        } else if ("2".equals(code)) {
                            ToastUtil.showToast(activity, "请联系客服");
                            btnSuccess.setEnabled(false);
                            btnSuccess.setText(message);
                        } else if ("3".equals(code)) {  //code =3 发送次数过多
                            ToastUtil.showToast(activity, "发送次数过多,请稍后再试！");
                            btnSuccess.setEnabled(false);
                        } else if ("4".equals(code)) {
                            message = (String) map.get("success");
                            btnSuccess.setEnabled(false);
                            btnSuccess.setText(message);
                            ToastUtil.showToast(activity, message);
                        }

                    }
                });
    }


    /**
     * Posts the registration, sending verifyCode as code and the memberId read in initViews as
     * member_id. The reply's code chooses the path: 1 with a non-null data value saves the user
     * and opens the main screen, 1 without data only shows the message, and anything else shows
     * the message and calls ValidateUtil.reset.
     */
    private void registerAccount(String phone, String password, String sessionId, String verifyCode) {
        OkHttpUtils
                .post()
                .url("https://www.portal.example/?ct=azregister&phone=")
                .addParams("phone", phone)
                .addParams("passwd", password)
                .addParams("sessionid", sessionId)
                .addParams("code", verifyCode)
                .addParams("member_id", memberId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Map map = JsonUtil.parseMap(response);
                        String code = (String) map.get("code");
                        if(code.equals("1")){
                            message = (String) map.get("message");
                            userId = (String) map.get("data");
                            if(userId != null) {
                                // The new user id replaces any stored one under ApiUrls.userIdKey;
                                // apply commits the edit asynchronously.
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.remove(ApiUrls.userIdKey);
                                editor.putString(ApiUrls.userIdKey, userId);
                                editor.apply();
                                Intent intent = new Intent(activity, MainActivity.class);
                                // FLAG_ACTIVITY_CLEAR_TOP reuses a MainActivity already in the
                                // task and closes the screens above it; the Flag_regist extra
                                // tells it the user arrived by registering.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("flag", Flag.Flag_regist);
                                startActivity(intent);
                            }
                            ToastUtil.showToast(activity, message);
                        }
                        else{
                            message = (String) map.get("message");
                            ToastUtil.showToast(activity,message);
                            ValidateUtil.reset();
                        }
                    }
                });
    }

    /**
     * Returns a device identifier, or an empty string when READ_PHONE_STATE is not granted, on
     * Android Q and above, or when a lookup throws. From O up to below Q it tries the slot 0 IMEI,
     * then slot 1, then the MEID; below O it uses getDeviceId.
     */
    @SuppressLint("HardwareIds")
    public String getImei() {
        // 获取IMEI号
        String imei = "";
        try {
            int rdok = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
            if (rdok != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            TelephonyManager mTelephonyMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            // Only the pre-Q branch assigns imei, so on Q and later the empty string is returned.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                //小于android q的版本逻辑
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String meid = mTelephonyMgr.getMeid();
                    if (mTelephonyMgr.getImei(0) == null) {
                        if (mTelephonyMgr.getImei(1) == null) {
                            imei = meid;
                        } else {
                            imei = mTelephonyMgr.getImei(1);
                        }
                    } else {
                        imei = mTelephonyMgr.getImei(0);
                    }

                } else {
                    imei = mTelephonyMgr.getDeviceId();
                }
            }
            return imei;
        } catch (Exception e) {

        }

        // Reached only after a lookup throws; imei is still the empty string then, because each
        // assignment comes after its lookup call.
        return imei;
    }

    /**
     * 倒计时
     */
    class SmsCountDownTimer extends CountDownTimer {

        /**
         * While it runs, each tick greys the code button, makes it unclickable and shows whole
         * seconds left, e.g. 30 500 ms shows (30); onFinish restores its colour, text and
         * clickability.
         */
        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        // 计时结束
        @Override
        public void onFinish() {
            // 重新获取文字颜色
            btnYzm.setTextColor(getResources().getColor(R.color.retrieve_pw_choose));
            // 重新获取文字
            btnYzm.setText("重新获取验证码");
            // 验证码getcode可以再次点击
            btnYzm.setClickable(true);
        }

        // 计时过程显示
        @Override
        public void onTick(long millisUntilFinished) {
            // 倒计时文字颜色
            btnYzm.setTextColor(getResources().getColor(R.color.retrieve_pw_choose_no));
            // 设置防止重复点击
            btnYzm.setClickable(false);
            // 重新获取文字
            btnYzm.setText("(" + millisUntilFinished / 1000 + ") 秒后可重新发送");
        }

    }

}
