/*
 * Stores the uid from the intent in the default SharedPreferences under ApiUrls.userIdKey and
 * shows the bound number. Three seconds later it opens MainActivity with FLAG_ACTIVITY_CLEAR_TOP
 * and the Flag_loging extra, then finishes. onDestroy cancels the timer, which drops the pending
 * redirect if the screen closes first.
 */
package zenbedor.bjkyzh.combo.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Timer;
import java.util.TimerTask;

import zenbedor.bjkyzh.combo.MainActivity;
import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.bean.Flag;
import zenbedor.bjkyzh.combo.prefs.ApiUrls;
import zenbedor.bjkyzh.combo.util.LoadingUtil;

/**
 * 绑定手机成功页面
 * <p>
 * 保存UID到SharedPreferences
 */

public class BindPhoneNumberSuccessActivity extends BaseActivity {
    BindPhoneNumberSuccessActivity activity;
    SharedPreferences prefs;
    private String phoneNumber;
    private String userId;
    /**
     * Created in saveBindAndRedirect, which onCreate always calls, so onDestroy finds it set.
     */
    private Timer timer;
    @BindView(R.id.title_close)
    LinearLayout titlebarClose;
    @BindView(R.id.title_tv)
    TextView titlebarTitle;
    @BindView(R.id.icon_success)
    ImageView iconSuccess;
    @BindView(R.id.tv_success)
    TextView tvSuccess;
    @BindView(R.id.tv_phone_success)
    TextView tvPhoneSuccess;
    @BindView(R.id.phonenumber)
    TextView phonenumber;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.act_bindphonenum_success);
        ButterKnife.bind(this);
        LoadingUtil.setLoading(this, false);
        Intent intent = getIntent();
        if (intent != null) {
            phoneNumber = intent.getStringExtra("phone");
            userId = intent.getStringExtra("uid");
        }
        saveBindAndRedirect();
    }

    /**
     * 显示成功画面跟手机号
     * 并跳转回首页
     */
    private void saveBindAndRedirect() {

        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = prefs.edit();
        // The remove and the put go through one editor, and apply writes them in the background.
        // With a null userId, putString acts like remove, so the key ends up absent.
        editor.remove(ApiUrls.userIdKey);
        editor.putString(ApiUrls.userIdKey, userId);
        editor.apply();

        //成功界面
        titlebarTitle.setText("绑定成功");
        phonenumber.setText(phoneNumber);
        timer = new Timer();
        // TimerTask.run executes on the Timer's own background thread, not on the main thread.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {

                Intent intent = new Intent(activity, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("flag", Flag.Flag_loging);
                startActivity(intent);
                finish();

            }
        };
        //3秒后跳转回首页
        timer.schedule(timerTask, 3 * 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the Timer discards the scheduled task if it has not run yet.
        timer.cancel();
    }
}
