/*
 * Collects feedback text and a contact phone and posts them with the stored user id. onCreate
 * binds the views, hides loading and calls initView, which sets up preferences, the title and the
 * submit click. A click shows loading and reads the trimmed inputs and the uid, then calls
 * submitFeedback; that method rejects empty content locally or posts and clears loading when the
 * reply or error arrives.
 */
package zenbedor.bjkyzh.combo.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.ui.CustomEditText;
import zenbedor.bjkyzh.combo.util.ToastUtil;
import zenbedor.bjkyzh.combo.util.ToastUtil2;
import zenbedor.bjkyzh.combo.util.LoadingUtil;
import zenbedor.bjkyzh.combo.util.JsonUtil;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.title_close)
    LinearLayout close;
    @BindView(R.id.title_tv)
    TextView titlebarTitle;
    @BindView(R.id.feed_edit)
    CustomEditText feedEdit;
    @BindView(R.id.feed_userphone)
    EditText feedUserphone;
    @BindView(R.id.btn_togo)
    Button btnTogo;
    public SharedPreferences prefs;
    /**
     * Set in onCreate before initView, because both initView and the callbacks use it as the
     * context.
     */
    private FeedbackActivity activity;
    String content;
    String phone;
    String uid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.act_feedback);
        ButterKnife.bind(this);

        LoadingUtil.setLoading(this, false);
        initView();
    }

    private void initView() {
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        titlebarTitle.setText("意见反馈");
        close.setOnClickListener(v -> FeedbackActivity.this.finish());

        /*输入信息不能为空*/
        btnTogo.setOnClickListener(v -> {
            // Loading is shown before any check, and every path through submitFeedback turns it
            // off again.
            LoadingUtil.setLoading(FeedbackActivity.this, true);
            // Trimming makes whitespace-only content count as empty, for example "  " becomes "".
            content = feedEdit.getText().toString().trim();
            phone = feedUserphone.getText().toString().trim();
            // The uid is read at click time, so the current stored id is sent, or an empty string
            // if none is stored.
            uid = prefs.getString(zenbedor.bjkyzh.combo.prefs.ApiUrls.userIdKey, "");
            submitFeedback(phone, content, uid);
        });
    }

    private void submitFeedback(String way, String contents, String uid) {
        // Only the content is checked, and an empty phone is sent as it is.
        if (contents.equals("")) {
            LoadingUtil.setLoading(activity, false);
            Toast.makeText(activity, "请输入反馈内容", Toast.LENGTH_SHORT).show();
        } else {
            OkHttpUtils.post()
                    .url("http://www.gamehub.example/?ct=azlogin&ac=feedback")
                    .addParams("way", way)
                    .addParams("contents", contents)
                    .addParams("uid", uid)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LoadingUtil.setLoading(activity, false);
                    ToastUtil2.show(e.toString());
                }

                @Override
                public void onResponse(String response, int id) {
                    Map map = JsonUtil.toMap(response);
                    // The toast text comes from the response's "success" entry, not from a
                    // "message" entry.
                    CharSequence message = (CharSequence) map.get("success");
                    ToastUtil.show(activity, message);
                    LoadingUtil.setLoading(FeedbackActivity.this, false);
                }
            });
        }
    }

}
