/*
 * Lets the user submit a new nickname. onCreate binds the views, hides the loading indicator, sets
 * the title and reads the "petname" and "uid" extras from the launching intent; the current
 * nickname becomes the input hint. A click on the done button shows loading and posts the uid with
 * the typed text, and ChangeNameCallback, built with this activity, handles the reply.
 */
package zenbedor.bjkyzh.combo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.util.LoadingUtil;

public class ChangeNameActivity extends BaseActivity {
    public static final String TAG = "ChangeNameActivity";

    @BindView(R.id.title_close)
    LinearLayout titleBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.user_data_name)
    EditText changeName;
    @BindView(R.id.change_name_done)
    Button done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_changename);
        ButterKnife.bind(this);

        // Loading starts hidden here and is switched on only by the done click.
        LoadingUtil.setLoading(this, false);
        titleTv.setText("修改昵称");
        titleBack.setOnClickListener(v -> ChangeNameActivity.this.finish());

        final Intent intent = getIntent();
        String petName = intent.getStringExtra("petname");
        final String uid = intent.getStringExtra("uid");
        // As a hint, the old name is never submitted; the post carries only the typed text, which
        // may be empty.
        changeName.setHint(petName);
        //点击提交按钮发送网络请求，修改用户数据
        done.setOnClickListener(v -> {
            // Loading is turned on here and nothing in this class turns it off again.
            LoadingUtil.setLoading(ChangeNameActivity.this, true);
            OkHttpUtils.post()
                    .url("https://www.gamehub.example/?ct=azlogin&ac=edit_user")
                    .addParams("uid", uid)
                    .addParams("pet_name", changeName.getText().toString())
                    .build().execute(new ChangeNameCallback(ChangeNameActivity.this));
        });
    }
}
