/*
 * Walks the user through a three-step password reset on one screen: a username, then a phone
 * number with an SMS code, then a new password typed twice. The three panes share one layout and
 * the Next button, whose handler checks which pane is visible and either validates that step and
 * moves to the next pane or shows a toast. The username from step 1 is sent with the code request,
 * and the final request sends the userId, sessionId and step-2 code fields, so the steps depend on
 * running in order. A 60-second countdown drives the get-code label's text, colour and
 * clickability.
 */
package zenbedor.bjkyzh.combo.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.util.EditTextUtil;
import zenbedor.bjkyzh.combo.util.ToastUtil2;
import zenbedor.bjkyzh.combo.util.LoadingUtil;

/**
 * 找回密码界面
 */
public class RetrievePwActivity extends BaseActivity {


    @BindView(R.id.retrieve_pw_1_tv)
    TextView rp1Tv;
    @BindView(R.id.retrieve_pw_1_iv)
    ImageView rp1Iv;
    @BindView(R.id.retrieve_pw_1_et)
    EditText rp1Et;
    @BindView(R.id.retrieve_pw_1)
    LinearLayout rp1;

    @BindView(R.id.retrieve_pw_2_phone_et)
    EditText rp2PhoneEt;
    @BindView(R.id.retrieve_pw_2_getcode)
    TextView rp2GetCode;
    @BindView(R.id.retrieve_pw_2_code_et)
    EditText rp2CodeEt;
    @BindView(R.id.retrieve_pw_2_tv)
    TextView rp2Tv;
    @BindView(R.id.retrieve_pw_2_iv)
    ImageView rp2Iv;
    @BindView(R.id.retrieve_pw_2)
    LinearLayout rp2;

    @BindView(R.id.retrieve_pw_3_tv)
    TextView rp3Tv;
    @BindView(R.id.retrieve_pw_3_iv)
    ImageView rp3Iv;
    @BindView(R.id.retrieve_pw_3_newpw_et)
    EditText rp3NewEt;
    @BindView(R.id.retrieve_pw_3_vepw_et)
    EditText rp3VeEt;
    @BindView(R.id.retrieve_pw_3)
    LinearLayout rp3;

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_close)
    LinearLayout titleClose;

    @BindView(R.id.retrieve_pw_next)
    Button next;

    /**
     * Collected in order across the steps: userName in step 1, then phone and code in step 2.
     */
    private String userName;   //用户名
    private String phone;   //手机号
    private String code;   //验证码

    //提交用
    String userId;
    /**
     * Sent as uid and sessionid with the reset request in step 3.
     */
    String sessionId;

    CodeCountDownTimer countDownTimer;

    /**
     * Step 2 will not advance while this is false, even when a code has been typed.
     */
    boolean codeSent = false;  //验证码是否已经发送

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_retrievepw);
        ButterKnife.bind(this);  //绑定控件
        LoadingUtil.showLoading(this, false);

        // 60 000 ms in total with a tick every 1 000 ms, so the label counts down about once per
        // second.
        countDownTimer = new CodeCountDownTimer(60 * 1000, 1000);

        initListeners();
    }

    private void initListeners() {
        titleClose.setOnClickListener(v -> {
            finish();
        });


        titleTv.setText("重置密码");


        EditTextUtil.setup(rp3NewEt);
        EditTextUtil.setup(rp3VeEt);

        //获取验证码
        rp2GetCode.setOnClickListener(v -> {
            // The phone number is read fresh on each tap and posted with userName, which only
            // holds a value once step 1 has passed. The reply is handled by
            // RetrievePwSendCodeCallback, which is given this activity.
            phone = rp2PhoneEt.getText().toString().trim();
            OkHttpUtils
                    .post()
                    .url("https://www.portal.example/?ct=azlogin&ac=re_code")
                    .addParams("phone", phone)
                    .addParams("petname", userName)
                    .build()
                    .execute(new RetrievePwSendCodeCallback(this));
        });
        //下一步按钮
        next.setOnClickListener(v -> {
            // The visibility checks run for rp1, rp2 and rp3 in that order, so a tap acts on the
            // first visible pane only.
            if (rp1.getVisibility() == View.VISIBLE) {
                //用户名
                userName = rp1Et.getText().toString().trim();
                // The input is trimmed first, so a username of only spaces counts as empty.
                if (userName.equals("")) {
                    Toast.makeText(RetrievePwActivity.this, "请输入用户名", Toast.LENGTH_SHORT).show();
                } else {
                    // Moving on swaps the panes and repaints the step indicators: step 1 gets the
                    // unselected icon and colour, step 2 the selected ones, and focus moves to the
                    // phone field.
                    rp1.setVisibility(View.GONE);
                    rp2.setVisibility(View.VISIBLE);
                    rp1Iv.setImageDrawable(getResources().getDrawable(R.drawable.retrieve_pw_1));
                    rp1Tv.setTextColor(getResources().getColor(R.color.retrieve_pw_choose_no));
                    rp2Iv.setImageDrawable(getResources().getDrawable(R.drawable.retrieve_pw_2_choose));
                    rp2Tv.setTextColor(getResources().getColor(R.color.retrieve_pw_choose));
                    rp2PhoneEt.setFocusableInTouchMode(true);
                    rp2PhoneEt.setFocusable(true);
                    rp2PhoneEt.requestFocus();
                }
            } else if (rp2.getVisibility() == View.VISIBLE) {
                //验证码
                code = rp2CodeEt.getText().toString().trim();
                if (code.equals("")) {
                    Toast.makeText(RetrievePwActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                } else {
                    // A typed code is not enough on its own; the code must also have been sent.
                    if (!codeSent) {
                        Toast.makeText(RetrievePwActivity.this, "验证码未发送成功，请重新获取", Toast.LENGTH_SHORT).show();
                    } else {
                        rp2.setVisibility(View.GONE);
                        rp3.setVisibility(View.VISIBLE);
                        rp2Iv.setImageDrawable(getResources().getDrawable(R.drawable.retrieve_pw_2));
                        rp2Tv.setTextColor(getResources().getColor(R.color.retrieve_pw_choose_no));
                        rp3Iv.setImageDrawable(getResources().getDrawable(R.drawable.retireve_pw_3_choose));
                        rp3Tv.setTextColor(getResources().getColor(R.color.retrieve_pw_choose));
                        // The relabelled button now submits the reset on its next tap, since rp3
                        // is the visible pane.
                        next.setText("完成");    //完成按钮
                    }
                }

            } else if (rp3.getVisibility() == View.VISIBLE) {

                //密码
                String newPw = rp3NewEt.getText().toString().trim();
                String veNewPw = rp3VeEt.getText().toString().trim();
                // The length is taken from the trimmed text: an empty field gets the empty message
                // and 1 to 5 characters the too-short one, e.g. "abc" has length 3.
                if (newPw.length() < 6) {
                    ToastUtil2.show(newPw.length() == 0 ? "密码不能为空" : "密码不能小于6位");
                } else if (veNewPw.equals(newPw)) {
                    OkHttpUtils
                            .post()
                            .url("https://www.portal.example/?ct=azlogin&ac=re_passwd")
                            .addParams("uid", userId)
                            .addParams("passwd", newPw)
                            .addParams("code", code)
                            .addParams("sessionid", sessionId)
                            .build()
                            .execute(new RetrievePwResetCallback(this));
                } else {
                    Toast.makeText(RetrievePwActivity.this, "两次密码不一致", Toast.LENGTH_SHORT).show();
                }


            }

        });


        //---监听密码长度---
        rp3VeEt.setOnFocusChangeListener((v, hasFocus) -> {
            // Runs when the confirmation field gains focus, before anything is typed there, and
            // sends the user back to the first password field.
            if(hasFocus) {
                if (rp3NewEt.getText().toString().trim().length() == 0) {
                    ToastUtil2.show("密码不能为空");
                    showSoftKeyboard(rp3NewEt);
                } else if (rp3NewEt.length() < 6) {
                    ToastUtil2.show("密码不能小于6位");
                    showSoftKeyboard(rp3NewEt);
                }
            }
        });



    }

    /**
     * 弹出软键盘
     */
    public void showSoftKeyboard(EditText et) {
        // Focusability is switched on first because requestFocus has no effect on a view that
        // cannot take focus; showSoftInput with flags 0 then asks the input method to open for
        // that field.
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, 0);//隐藏键盘用hideSoftInputFromWindow
    }

    /**
     * 倒计时
     */
    class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        // 计时结束
        @Override
        public void onFinish() {
            rp2GetCode.setText("重新获取验证码");          // 重新获取文字
            rp2GetCode.setClickable(true);           // 验证码getcode可以再次点击
            rp2GetCode.setTextColor(getResources().getColor(R.color.retrieve_pw_choose));  // 重新获取文字颜色
        }

        // 计时过程显示
        @Override
        public void onTick(long millisUntilFinished) {
            // Clickability is switched off again on every tick, so no further code can be
            // requested until onFinish restores it. Seconds come from integer division, e.g. 42
            // 300 ms left shows 42.
            rp2GetCode.setClickable(false);  //设置防止重复点击
            rp2GetCode.setText(millisUntilFinished / 1000 + " " + "秒后可重新发送");    //重新获取文字
            rp2GetCode.setTextColor(getResources().getColor(R.color.retrieve_pw_choose_no));    //倒计时文字颜色
        }

    }
}
