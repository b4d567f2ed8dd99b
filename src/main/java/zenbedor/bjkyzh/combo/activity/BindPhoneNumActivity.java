/*
 * Binds a phone number in two steps: the user requests an SMS code for a typed number, then
 * submits that code. sendCode posts the phone and type; on code "1" it keeps the returned
 * "success" value as sessionId, starts the 60-second resend countdown and enables the submit
 * button. bindPhone then posts phone, type, code, uid and that sessionId; on "1" it opens
 * BindPhoneNumberSuccessActivity and finishes. The uid and type come from the starting intent.
 * phoneNumber and sessionId carry state from the first request to the second, so a submit before
 * any successful code request is refused.
 */
package zenbedor.bjkyzh.combo.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.util.JsonUtil;
import zenbedor.bjkyzh.combo.util.LoadingUtil;
import zenbedor.bjkyzh.combo.util.ToastUtil;
import zenbedor.bjkyzh.combo.util.ToastUtil2;
import zenbedor.bjkyzh.combo.util.ValidateUtil;

/**
 * 绑定手机号
 */
public class BindPhoneNumActivity extends BaseActivity {
    /**
     * Holds the text of the code field, trimmed and read again on each submit click.
     */
    String verifyCode;
    /**
     * Set only after isMobile accepts the input. bindPhone sends this value rather than the
     * field's current text, so editing the field after requesting a code does not change which
     * number is bound.
     */
    String phoneNumber;
    //保存发送获取到的文字
    String buttonText;
    /**
     * The intent's "type" extra, sent unchanged in both requests.
     */
    String bindType;

    @BindView(R.id.bind_phone_code)
    Button btnYzm;
    @BindView(R.id.bind_phone_phone)
    EditText etPhoneNum;
    @BindView(R.id.bind_phone_done)
    Button btnSuccess;
    @BindView(R.id.bind_phone_code_et)
    EditText etYzm;
    @BindView(R.id.title_close)
    LinearLayout close;
    @BindView(R.id.title_tv)
    TextView titlebarTitle;

    private BindPhoneNumActivity activity;
    /**
     * Counts down for 60000 ms in 1000 ms steps. It is started only when a code request returns
     * "1".
     */
    private ResendTimer countDownTimer;
    /**
     * Holds the trimmed phone field text from the latest click on the code button, whether or not
     * that text is valid.
     */
    String pendingPhone = null;
    /**
     * Stays null until a code request returns "1". While it is null, the submit button shows a
     * toast instead of calling bindPhone.
     */
    String sessionId = null;
    String userId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.act_bindphonenum);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.colorPrimary));
        // The timer must exist before initView wires the code button, because the sendCode
        // callback starts it.
        countDownTimer = new ResendTimer(60000, 1000);
        initView();
    }

    private void initView() {
        close.setOnClickListener(v -> {
            finish();
        });
        titlebarTitle.setText("绑定手机号");
        LoadingUtil.setLoading(this, false);
        Intent intent = getIntent();
        if (intent != null) {
            userId = intent.getStringExtra("uid");
            bindType = intent.getStringExtra("type");
        }
        // No request is made unless ValidateUtil.isMobile accepts the text; invalid input only
        // produces a toast.
        btnYzm.setOnClickListener(v -> {
            //获取验证码
            pendingPhone = etPhoneNum.getText().toString().trim();
            boolean valid = ValidateUtil.isMobile(pendingPhone);
            if (!valid) {
                ToastUtil.show(activity, "错误的手机格式");
            } else {
                phoneNumber = pendingPhone;
                if (phoneNumber != null) {
                    sendCode(phoneNumber, bindType);
                } else {
                    ToastUtil.show(activity, "手机号不允许为空");
                }
            }
        });
        // The submit button checks for an empty code first and for a missing sessionId second;
        // each case shows its own toast.
        btnSuccess.setOnClickListener(v -> {
            verifyCode = etYzm.getText().toString().trim();
            if (!verifyCode.isEmpty()) {
                if (sessionId != null) {
                    bindPhone(userId, sessionId, phoneNumber, verifyCode);
                } else {
                    ToastUtil.show(activity, "请重新获取验证码");
                }
            } else {
                ToastUtil.show(activity, "验证码不允许为空");
            }
        });
    }

    /**
     * Shows the loading indicator for the request; both callbacks hide it again. The response is
     * parsed into a flat string map and branched on its "code" entry.
     */
    private void sendCode(String phone, String type) {
        LoadingUtil.setLoading(this, true);
        OkHttpUtils
                .post()
                .url("https://www.portal.example/?ct=azlogin&ac=bind_code&phone=")
                .addParams("phone", phone)
                .addParams("type", type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingUtil.setLoading(BindPhoneNumActivity.this, false);
                    }

                    @Override
                    public void onResponse(String json, int id) {
                        LoadingUtil.setLoading(BindPhoneNumActivity.this, false);
                        Map<String, String> map = JsonUtil.toMap(json);
                        String code = map.get("code");
                        // For "0", the server's "success" text is stored in buttonText and shown
                        // on the submit button, which is disabled.
                        if ("0".equals(code)) {
                            buttonText = map.get("success");
                            btnSuccess.setEnabled(false);
                            btnSuccess.setText(buttonText);
                            ToastUtil.show(activity, buttonText);
                        } else if ("1".equals(code)) {
                            // For "1", the same "success" value becomes both the session id that
                            // bindPhone sends and the saved button text.
                            sessionId = buttonText = map.get("success");
                            countDownTimer.start();
                            btnSuccess.setEnabled(true);
                            btnSuccess.setText("下一步");
                        } else if ("2".equals(code)) {
                            ToastUtil.show(activity, "发送次数过多,请稍后再试");
                            btnSuccess.setEnabled(false);
                            btnSuccess.setText(buttonText);
                        } else if ("3".equals(code)) {
                            ToastUtil.show(activity, "请联系客服");
                            btnSuccess.setEnabled(false);
                        }
                    }
                });
    }

    //绑定手机号码
    public void bindPhone(final String uid, final String sessionId, final String phone, final String code) {
        // Posts all five fields. The loading indicator is cleared on both paths: onError clears it
        // after toasting the exception, and onResponse clears it after whichever branch ran,
        // including unknown codes.
        LoadingUtil.setLoading(this, true);
        OkHttpUtils
                .post()
                .url("https://www.portal.example/?ct=azlogin&ac=bind_phone&phone=")
                .addParams("phone", phone)
                .addParams("type", bindType)
                .addParams("code", code)
                .addParams("uid", uid)
                .addParams("sessionid", sessionId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil2.show(e.toString());
                        LoadingUtil.setLoading(BindPhoneNumActivity.this, false);
                    }

                    @Override
                    public void onResponse(String json, int id) {
                        Map<String, String> map = JsonUtil.toMap(json);
                        String resultCode = map.get("code");
                        // For "1", the phone and uid are passed to the success screen, and this
                        // activity finishes so Back does not return to the form.
                        if ("1".equals(resultCode)) {
                            Intent intent = new Intent(activity, BindPhoneNumberSuccessActivity.class);
                            intent.putExtra("phone", phone);
                            intent.putExtra("uid", uid);
                            startActivity(intent);
                            finish();
                        } else if ("2".equals(resultCode)) {
                            String msg = map.get("success");
                            ToastUtil.show(activity, "code" + "+" + resultCode);
                            ToastUtil.show(activity, msg);
                        } else if ("4".equals(resultCode)) {
                            String msg = map.get("success");
                            ToastUtil.show(activity, msg);
                            ToastUtil.show(activity, "code" + "+" + resultCode);
                        } else if ("3".equals(resultCode)) {
                            String msg = map.get("success");
                            ToastUtil.show(activity, msg);
                            ToastUtil.show(activity, "code" + "+" + resultCode);
                        } else if ("5".equals(resultCode)) {
                            String msg = map.get("success");
                            ToastUtil.show(activity, msg);
                        }
                        LoadingUtil.setLoading(BindPhoneNumActivity.this, false);
                    }
                });
    }

    /**
     * Keeps the code button disabled while counting down. For example, a tick with 45900 ms left
     * shows 45, because integer division drops the fraction.
     */
    class ResendTimer extends CountDownTimer {
        public ResendTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        //执行完毕要做的事情
        @Override
        public void onFinish() {
            // When the count ends, the button becomes clickable again with the gray background and
            // the resend text.
            btnYzm.setText("重新获取验证码");
            btnYzm.setClickable(true);
            btnYzm.setBackgroundColor(Color.parseColor("#e1e1e1"));
        }

        //每间隔执行的事情
        @Override
        public void onTick(long millisUntilFinished) {
            btnYzm.setBackgroundColor(Color.parseColor("#B6B6D8"));
            btnYzm.setClickable(false);
            btnYzm.setText("(" + millisUntilFinished / 1000 + ") 秒后可重新发送");
        }
    }
}
