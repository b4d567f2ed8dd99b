/*
 * Password change screen for the user id passed in the "uid" extra. initViews computes a signature
 * from that id plus a salt once. It warns when the confirmation field gains focus while the new
 * password is empty or shorter than six characters. On submit it posts uid, old password, new
 * password and signature, but only when the new password has at least six characters, both new
 * entries match and the old one is not empty. ModifyPasswordCallback handles the reply, and each
 * failed check shows a toast.
 */
package zenbedor.bjkyzh.combo.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.util.LoadingUtil;
import zenbedor.bjkyzh.combo.util.SignUtil;
import zenbedor.bjkyzh.combo.util.ToastUtil2;

public class ModifPasswordActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_close)
    LinearLayout titleClose;
    @BindView(R.id.old_pw)
    EditText oldPw;
    @BindView(R.id.new_pw)
    EditText newPw;
    @BindView(R.id.ve_pw)
    EditText vePw;
    @BindView(R.id.mp_commit)
    Button mpCommit;

    private String uid;
    private String signSalt = "YOUR_SIGN_SALT";

    private void initViews() {
        titleTv.setText(R.string.change_pw);
        titleClose.setOnClickListener(v -> finish());

        uid = getIntent().getStringExtra("uid");
        // The signature is computed once per screen from uid alone, so every submit from this
        // activity sends the same value whatever passwords are typed.
        final String sign = SignUtil.sign(uid + signSalt);
        // This fires only when the confirmation field gains focus, and it sends the user back to
        // the new-password field if that field is too short.
        vePw.setOnFocusChangeListener((v, hasFoucs) -> {
            if (hasFoucs) {
                if (newPw.length() == 0) {
                    ToastUtil2.show("密码不能为空");
                    focusEditText(newPw);
                } else if (newPw.length() < 6) {
                    ToastUtil2.show("密码不能小于6位");
                    focusEditText(newPw);
                }
            }
        });

        mpCommit.setOnClickListener(v -> {
            String userOldPassword = oldPw.getText().toString().trim();
            String userNewPassword = newPw.getText().toString().trim();
            String userNewPasswordRe = vePw.getText().toString().trim();

            // Checks run in this order: length, then match, then old password. For example, new
            // "abcdef" with confirmation "abcdeg" gets the mismatch toast, and matching entries
            // with an empty old password move focus to the old field.
            if (userNewPassword.length() >= 6) {
                if (userNewPasswordRe.equals(userNewPassword) && !userOldPassword.equals("")) {
                    OkHttpUtils
                            .post()
                            .url("https://www.gamecenter.example/?ct=azlogin&ac=passwd_edit")
                            .addParams("uid", uid)
                            .addParams("oldpasswd", userOldPassword)
                            .addParams("passwd", userNewPassword)
                            .addParams("sign", sign)
                            .build()
                            .execute(new ModifyPasswordCallback(ModifPasswordActivity.this));
                } else if (!userNewPasswordRe.equals(userNewPassword)) {
                    ToastUtil2.show("两次密码输入不一致");
                } else if (userOldPassword.equals("")) {
                    ToastUtil2.show("原密码不能为空");
                    focusEditText(oldPw);
                }
            } else {
                Toast.makeText(ModifPasswordActivity.this, "新密码不能少于六位", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_modifypassword);
        ButterKnife.bind(this);

        LoadingUtil.show(this, false);

        initViews();
    }

    /**
     * Makes the field focusable, including in touch mode, before requesting focus, then asks the
     * input method to show the keyboard for it.
     */
    public void focusEditText(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }
}
