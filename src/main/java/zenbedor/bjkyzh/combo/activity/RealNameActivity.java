/*
 * Screen for real-name verification. It sends the entered name and ID card number, with the uid
 * passed in the intent, as a GET request to ID_CARD_URL. RealNameCallback handles the response,
 * and the loading indicator is shown just before the request is sent.
 */
package zenbedor.bjkyzh.combo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.util.LoadingUtil;

public class RealNameActivity extends BaseActivity {
    public static final String ID_CARD_URL = "https://www.gamemall.example/?ct=azlogin&ac=idcard";
    @BindView(R.id.title_close)
    LinearLayout titleClose;
    @BindView(R.id.title_tv)
    TextView     tvTitle;
    @BindView(R.id.real_name)
    TextView     realName;
    @BindView(R.id.id_card)
    TextView     idCard;
    @BindView(R.id.commit)
    TextView     commit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_realname);
        ButterKnife.bind(this);
        LoadingUtil.setLoading(this,false);
        initView();
    }

    private void initView() {
        titleClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Read once, when the view is set up. If the extra is missing, the request is sent with a
        // null uid.
        final String uid = getIntent().getStringExtra("uid");
        tvTitle.setText(R.string.real_name);


        commit.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              // Both input fields are trimmed of surrounding whitespace and sent as they are, with
              // no check for empty input before the request.
              LoadingUtil.setLoading(RealNameActivity.this, true);
              OkHttpUtils.get().url(ID_CARD_URL).addParams("uid", uid).addParams("name", realName.getText()
                              .toString().trim()).addParams("idcard", idCard.getText().toString().trim())
                              .build()
                              .execute(new RealNameCallback(RealNameActivity.this));
          }
      });
    }
}
