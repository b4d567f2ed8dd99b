/*
 * Shows the app's about screen: a title, a version string from AppVersionUtil, and contact details
 * fetched through ServiceRequest.loadContact. The contact callback fills the text views and stores
 * the returned service URL in a field. The WeChat row's click listener later reads that field to
 * open BrowserActivity. Views are injected by ButterKnife.bind in onCreate, so initView must run
 * after binding.
 */
package zenbedor.bjkyzh.combo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.request.ServiceRequest;
import zenbedor.bjkyzh.combo.listener.ServiceLinstener;
import zenbedor.bjkyzh.combo.util.ToastUtil2;
import zenbedor.bjkyzh.combo.util.AppUtils;
import zenbedor.bjkyzh.combo.util.AppVersionUtil;
import zenbedor.bjkyzh.combo.util.LoadingUtil;

public class AboutActivity extends BaseActivity {
	LoadingUtil loadingDialog;
	@BindView(R.id.title_tv)
	TextView titleTv;
	@BindView(R.id.about_pc_tv)
	TextView pcTv;
	@BindView(R.id.about_wechat_tv)
	TextView wechatTv;
	@BindView(R.id.about_phone_tv)
	TextView phoneTv;
	@BindView(R.id.about_email_tv)
	TextView emailTv;
	@BindView(R.id.about_address_tv)
	TextView addressTv;
	@BindView(R.id.about_c)
	TextView cTv;
	@BindView(R.id.about_company)
	TextView companyTv;
	@BindView(R.id.version)
	TextView version;
	@BindView(R.id.title_close)
	LinearLayout titlrClose;
	@BindView(R.id.about_wechat)
	RelativeLayout wechat;
	@BindView(R.id.about_phone)
	RelativeLayout phone;
	@BindView(R.id.about_email)
	RelativeLayout email;
	@BindView(R.id.about_address)
	RelativeLayout address;
	@BindView(R.id.about_pc)
	RelativeLayout pc;
	/**
	 * Set only by a successful contact callback and null until then, so a WeChat tap uses whatever
	 * value has arrived by the time of the tap.
	 */
	String serviceUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_about);
		ButterKnife.bind(this);
		initView();
	}

	private void initView() {
		titleTv.setText("关于我们");
		titlrClose.setOnClickListener(view -> finish());
		int versionCode = AppVersionUtil.getVersionCode(AboutActivity.this);
		String versionName = AppVersionUtil.getVersionName(AboutActivity.this);
		// A version name of 1.2.0 and a code of 15 give "V1.2.0-15".
		version.setText("V" + versionName + "-" + versionCode);
		ServiceRequest serviceRequest = new ServiceRequest();
		// 加载联系方式
		serviceRequest.loadContact(this, new ServiceLinstener() {
			@Override
			public void Success(String code, String data, String email, String phone, String serviceUrl, String company,
					String logo, String qq, String web, String address) {
				// Only a code of "1" counts as success; any other code leaves the views as laid
				// out and shows a failure toast.
				if (code.equals("1")) {
					addressTv.setText(address);
					phoneTv.setText(phone);
					companyTv.setText(company + "  版权所有");
					pcTv.setText(web);
					AboutActivity.this.serviceUrl = serviceUrl;
					emailTv.setText(email);
					cTv.setText("© 2011-2018     All Rights Reserved");
				} else {
					ToastUtil2.show("数据获取失败");
				}
				// Clears the loading indicator on both the success and the failure-code path, as
				// Error does for network failures.
				LoadingUtil.setLoading(AboutActivity.this, false);
			}
			@Override
			public void Error(String msg) {
				LoadingUtil.setLoading(AboutActivity.this, false);
				ToastUtil2.show("网络连接失败");
			}
		});
		// 打开供微信扫描的页面
		wechat.setOnClickListener(view -> {
			// When AppUtils.isAppProcess is true, serviceUrl is treated as a path and appended to
			// the site host; otherwise it is passed as the whole link.
			if (AppUtils.isAppProcess(this)) {
				Intent i = new Intent(this, BrowserActivity.class);
				i.putExtra("link", "http://www.gamebox.example" + serviceUrl);
				i.putExtra("name", "请截屏至微信扫描");
				startActivity(i);
			} else {
				Intent i = new Intent(this, BrowserActivity.class);
				i.putExtra("link", serviceUrl);
				i.putExtra("name", "请截屏至微信扫描");
				startActivity(i);
			}
		});
	}

}
