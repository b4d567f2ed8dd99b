/*
 * Login screen that prefills the account and password from default shared preferences. On button
 * press it trims both fields, rejects either being empty with a toast, and passes them to
 * LoginRequest along with the checkbox state. On success it opens MainActivity with CLEAR_TOP, the
 * Flag_loging flag and a "session" extra of 3, then finishes; the error callback does nothing
 * here. Separate links open account registration, phone registration and password retrieval.
 */
package zenbedor.bjkyzh.combo.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import zenbedor.bjkyzh.combo.MainActivity;
import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.bean.Flag;
import zenbedor.bjkyzh.combo.request.LoginRequest;
import zenbedor.bjkyzh.combo.listener.LoginListener;
import zenbedor.bjkyzh.combo.util.LoadingUtil;
import zenbedor.bjkyzh.combo.util.ToastUtil;

public class LoginActivity extends BaseActivity {
    private LoginActivity activity;
    @BindView(R.id.et_user)
    EditText etUser;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.login_check)
    CheckBox loginCheck;
    @BindView(R.id.tv_wjmm)
    TextView tvWjmm;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_reg_user)
    TextView tvRegUser;
    @BindView(R.id.tv_reg_phone)
    TextView tvRegPhone;
    @BindView(R.id.line1)
    TextView line;
    public SharedPreferences prefs;


    private String username;
    private String password;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.act_login_new);
        ButterKnife.bind(this);

        LoadingUtil.show(this, false);

        initViews();
    }

    private void initViews() {
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);

        // The prefill reads the "username" and "password" keys and falls back to empty strings.
        etUser.setText(prefs.getString("username", ""));
        etPass.setText(prefs.getString("password", ""));

        btnLogin.setOnClickListener(v -> {
            username = etUser.getText().toString().trim();
            password = etPass.getText().toString().trim();

            // The check runs after trimming, so a field holding only spaces counts as empty.
            if ("".equals(username) || "".equals(password)) {
                ToastUtil.show(activity, "账号或密码为空");
            } else {
                // The checkbox state becomes the isSaved argument; LoginRequest decides what, if
                // anything, gets stored.
                if (loginCheck.isChecked()) {
                    login(username, password, true);
                } else {
                    login(username, password, false);
                }
            }
        });

        tvRegUser.setOnClickListener(v -> startActivity(new Intent(activity, AccountRgActivity.class)));

        tvRegPhone.setOnClickListener(v -> startActivity(new Intent(activity, RegisterActivity.class)));

        tvWjmm.setOnClickListener(v -> startActivity(new Intent(activity, RetrievePwActivity.class)));

        // Phone registration and its separator line are made visible here, whatever visibility the
        // layout gives them.
        tvRegPhone.setVisibility(View.VISIBLE);
        line.setVisibility(View.VISIBLE);
    }

    void login(String username, String password, boolean isSaved) {
        new LoginRequest().login(activity, username, password, isSaved, new LoginListener() {
            @Override
            public void LoginSuccess(String msg) {
                ToastUtil.show(activity, "登录成功");

                Intent intent = new Intent(activity, MainActivity.class);
                // CLEAR_TOP removes the activities above an existing MainActivity in the task
                // before it is shown.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("flag", Flag.Flag_loging);
                intent.putExtra("session", 3);
                startActivity(intent);
                finish();
            }

            @Override
            public void LoginError(String msg) {

            }

        });
    }
}
