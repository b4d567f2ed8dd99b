/*
 * Reads the listing's identifiers and a prefilled phone from the starting intent and shows the
 * game name. On submit it posts every extra together with the four trimmed form fields to the
 * trade order endpoint. The reply is parsed as a flat map and its message is toasted. Only code
 * "1" closes the form, so a rejected listing keeps the user's input for another try.
 */
package zenbedor.bjkyzh.combo.deal;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.activity.BaseActivity;
import zenbedor.bjkyzh.combo.prefs.ApiUrls;
import zenbedor.bjkyzh.combo.util.JsonUtil;
import zenbedor.bjkyzh.combo.util.LoadingUtil;
import zenbedor.bjkyzh.combo.util.ToastUtil;
import zenbedor.bjkyzh.combo.util.ToastUtil2;

/**
 * The listing form: puts the sub-account "xuid" with its game "gid"/"gname" up for sale, at a price, with a
 * title, a description and a contact phone ("paddress"). Id "0" is a new listing.
 */
public class DealAddActivity extends BaseActivity {
    /**
     * The four inputs whose trimmed text is sent as title, price, content and paddress.
     */
    private EditText titleEdit, priceEdit, contentEdit, phoneEdit;
    /**
     * Intent extras held as received and sent back unchanged; any the caller omits stays null.
     */
    private String xuid, gid, gname, uid, id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_dealadd);
        Intent intent = getIntent();
        xuid = intent.getStringExtra("xuid");
        gid = intent.getStringExtra("gid");
        gname = intent.getStringExtra("gname");
        uid = intent.getStringExtra("uid");
        id = intent.getStringExtra("id");
        ((TextView) findViewById(R.id.title_tv)).setText("出售小号");
        findViewById(R.id.title_close).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.deal_add_game)).setText(gname);
        titleEdit = findViewById(R.id.deal_add_title);
        priceEdit = findViewById(R.id.deal_add_price);
        contentEdit = findViewById(R.id.deal_add_content);
        phoneEdit = findViewById(R.id.deal_add_phone);
        // The phone field starts with the caller's value but can be edited before sending.
        phoneEdit.setText(intent.getStringExtra("paddress"));
        findViewById(R.id.deal_add_submit).setOnClickListener(v -> submit());
        // Nothing is loading once the views are wired, so the indicator is switched off here.
        LoadingUtil.setLoading(this, false);
    }

    private void submit() {
        // The indicator stays on until one of the two callbacks below turns it off.
        LoadingUtil.setLoading(this, true);
        OkHttpUtils.post().url(ApiUrls.tradeAddOrderUrl)
                .addParams("uid", uid)
                .addParams("xuid", xuid)
                .addParams("gid", gid)
                .addParams("gname", gname)
                .addParams("id", id)
                .addParams("title", titleEdit.getText().toString().trim())
                .addParams("price", priceEdit.getText().toString().trim())
                .addParams("content", contentEdit.getText().toString().trim())
                .addParams("paddress", phoneEdit.getText().toString().trim())
                .build()
                .execute(new StringCallback() {
                    // The int id parameters in these callbacks are the request ids and shadow the
                    // listing's id field. On a network failure the form stays open, so nothing
                    // typed is lost.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingUtil.setLoading(DealAddActivity.this, false);
                        ToastUtil2.show(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LoadingUtil.setLoading(DealAddActivity.this, false);
                        Map<String, String> map = JsonUtil.parseMap(response);
                        ToastUtil.show(DealAddActivity.this, map.get("message"));
                        // Any other code, or no code at all, leaves the form open after the toast.
                        if ("1".equals(map.get("code"))) {
                            finish();
                        }
                    }
                });
    }
}
