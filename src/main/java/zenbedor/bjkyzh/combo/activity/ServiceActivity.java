/*
 * Shows contact details fetched from the server through ServiceRequest. On success it fills the
 * email, phone and QQ labels and makes the phone and QQ labels clickable. On failure it shows the
 * error message. In both cases it hides the loading indicator.
 */
package zenbedor.bjkyzh.combo.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.request.ServiceRequest;
import zenbedor.bjkyzh.combo.listener.ServiceLinstener;
import zenbedor.bjkyzh.combo.util.ToastUtil2;
import zenbedor.bjkyzh.combo.util.LoadingUtil;

public class ServiceActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView tv;
    @BindView(R.id.service_email)
    TextView emailTv;
    @BindView(R.id.service_email2)
    TextView email2Tv;
    @BindView(R.id.service_phone)
    TextView phoneTv;
    @BindView(R.id.service_qq)
    TextView qqTv;
    @BindView(R.id.title_close)
    LinearLayout titleStop;

    /**
     * Both callbacks hide the loading indicator, so whatever the request outcome, the loading
     * indicator does not stay on screen.
     */
    private void loadContactInfo() {
        titleStop.setOnClickListener(v -> finish());
        tv.setText("联系我们");
        new ServiceRequest().loadContact(this, new ServiceLinstener() {
            @Override
            public void Error(String msg) {
                LoadingUtil.setLoading(ServiceActivity.this, false);
                ToastUtil2.showToast(msg.toString());
            }

            @Override
            public void Success(String code,String data
                    ,String mail, final String phone, String weixin
                    ,String company, String logo, final String qq, String domainkey, String address) {
                LoadingUtil.setLoading(ServiceActivity.this, false);
                // Both email labels get the same "mail" value from the response.
                emailTv.setText("邮箱 : " + mail);
                email2Tv.setText("邮箱 : " + mail);
                phoneTv.setText("电话 : " + phone);
                qqTv.setText("QQ : " + qq);

                // The click handlers are attached only after a successful load, so before that,
                // tapping QQ or phone does nothing.
                qqTv.setOnClickListener(v -> openQq(qq));
                phoneTv.setOnClickListener(v -> dialPhone(phone.trim()));
            }
        });

    }

    /**
     * If no installed app can handle the chat link, startActivity throws and the catch block shows
     * a "QQ not installed" toast.
     */
    public void openQq(String qqNum) {
        try {
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqNum;//uin是发送过去的qq号码
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(ServiceActivity.this, "尚未安装QQ", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_service);
        ButterKnife.bind(this);
        loadContactInfo();
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * involved. The caller trims the number before passing it in.
     */
    public void dialPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
