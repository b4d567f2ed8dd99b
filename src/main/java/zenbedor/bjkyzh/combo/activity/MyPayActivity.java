/*
 * Tops up the stored user's balance. The grid adapter reports the chosen amount, and the pay
 * button posts it with the user id to the H5 SDK pay address. On code "1" it opens
 * PaySuccessActivity and closes this screen.
 */
package zenbedor.bjkyzh.combo.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.adapter.PayAdapater;
import zenbedor.bjkyzh.combo.prefs.ApiUrls;
import zenbedor.bjkyzh.combo.util.JsonUtil;
import zenbedor.bjkyzh.combo.util.LoadingUtil;
import zenbedor.bjkyzh.combo.util.ToastUtil2;

/**
 * 充值: pick a listed amount or type one, and pay it; a paid top-up leads to PaySuccessActivity.
 */
public class MyPayActivity extends BaseActivity implements PayAdapater.OnCouponchangeListener {
    /**
     * Empty until the adapter reports an amount; pay() refuses to send while it is blank.
     */
    private String money = "";
    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mypay);
        LoadingUtil.setLoading(this, false);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ((TextView) findViewById(R.id.title_tv)).setText("充值");
        findViewById(R.id.title_close).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.pay_list);
        // Amounts are laid out three per row.
        list.setLayoutManager(new GridLayoutManager(this, 3));
        PayAdapater adapter = new PayAdapater(this);
        list.setAdapter(adapter);
        adapter.replaceAll(adapter.getData());
        findViewById(R.id.pay_go).setOnClickListener(v -> pay());
    }

    @Override
    public void OnCouponchanged(String coupon) {
        money = coupon;
    }

    private void pay() {
        // A blank or whitespace-only amount stops here with a prompt; the trimmed amount is what
        // gets sent.
        if (money.trim().isEmpty()) {
            ToastUtil2.show("请选择充值金额");
            return;
        }
        // PaySuccessActivity leads back to the balance after a top-up.
        prefs.edit().putString("pay_type", "0").apply();
        // The indicator shown here is hidden in both callbacks.
        LoadingUtil.setLoading(this, true);
        OkHttpUtils.post().url(ApiUrls.h5SdkPayUrl)
                .addParams("uid", prefs.getString(ApiUrls.userIdKey, ""))
                .addParams("money", money.trim())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingUtil.setLoading(MyPayActivity.this, false);
                ToastUtil2.show(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LoadingUtil.setLoading(MyPayActivity.this, false);
                Map<String, String> map = JsonUtil.parseMap(response);
                if ("1".equals(map.get("code"))) {
                    startActivity(new Intent(MyPayActivity.this, PaySuccessActivity.class));
                    // Finishing means Back from the success screen does not return to this form.
                    finish();
                } else {
                    // On any other code the form stays open and shows the server's message.
                    ToastUtil2.show(map.get("message"));
                }
            }
        });
    }
}
