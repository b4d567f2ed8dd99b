/*
 * Lets the user choose one of their saved delivery addresses and returns it to the calling screen.
 * Loading works as in the plain address list: the stored user id is posted to the address endpoint
 * on setup and again on each resume, and a success response rebuilds addressList and its adapter.
 * Tapping a row copies that Address's id, joined address, consignee and mobile into a result
 * intent and finishes. The add button opens AddressNewActivity, and the list is refetched on
 * return.
 */
package zenbedor.bjkyzh.combo.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.adapter.AddressAdapter;
import zenbedor.bjkyzh.combo.bean.Address;
import zenbedor.bjkyzh.combo.util.AppUtils;
import zenbedor.bjkyzh.combo.util.JsonUtil;
import zenbedor.bjkyzh.combo.util.LoadingUtil;
import zenbedor.bjkyzh.combo.util.ToastUtil2;

public class AddressSelectActivity extends BaseActivity {

    /**
     * Assigned in onCreate; the response callback here refers to the activity directly through
     * AddressSelectActivity.this.
     */
    private AddressSelectActivity activityRef;
    private SharedPreferences preferences;
    private AddressAdapter addressAdapter;
    private String userId;
    private List<Address> addressList;

    @BindView(R.id.title_close)
    LinearLayout titleClose;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.address_list)
    ListView listView;
    @BindView(R.id.address_new)
    Button addNew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_address);
        activityRef = this;
        ButterKnife.bind(this);
        setupViews();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, including the first, after the request already sent from
        // setupViews.
        loadAddresses(userId);
    }

    private void setupViews() {

        //preferences
        preferences = PreferenceManager.getDefaultSharedPreferences(AppUtils.getContext());
        titleClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleTv.setText("选择收货地址");
        // Falls back to "0" when no id is stored.
        userId = preferences.getString("user_id", "0");
        listView.setItemsCanFocus(false);
        loadAddresses(userId);

        addNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddressSelectActivity.this, AddressNewActivity.class);
                intent.putExtra("uid", userId);
                startActivity(intent);
            }
        });

        // Row position i indexes addressList directly, which lines up with the rows because the
        // adapter is built from that same list.
        listView.setOnItemClickListener((adapterView, view, i, l) -> {
            String aid = addressList.get(i).getId();
            // The three parts are joined with no separator; for example, province "P", city "C"
            // and street "S" give "PCS".
            String address = addressList.get(i).getProvince()+addressList.get(i).getCity()+addressList.get(i).getUaddress();
            String uname = addressList.get(i).getConsignee();
            String uphone = addressList.get(i).getMobile();

            Intent intent = new Intent();
            intent.putExtra("aid",aid);
            intent.putExtra("address",address);
            intent.putExtra("uname",uname);
            intent.putExtra("uphone",uphone);
            // Result code 1 equals Activity.RESULT_FIRST_USER, so the caller receives the four
            // extras in onActivityResult with that code.
            setResult(1,intent);
            finish();
        });
    }

    private void loadAddresses(String userId) {
        OkHttpUtils
                .post()
                .url("http://www.mall.example/?ct=azmall&ac=address")
                .addParams("uid", userId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingUtil.setLoading(AddressSelectActivity.this, false);
                        ToastUtil2.show(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        Map map = JsonUtil.toMap(response);
                        String code = (String) map.get("code");
                        String message = (String) map.get("message");
                        String data = (String) map.get("data");

                        // "0" and "2" only show the message, "1" rebuilds the list, and any other
                        // code leaves everything as it was.
                        if (code.equals("0")) {
                            ToastUtil2.show(message);
                        } else if (code.equals("1")) {
                            JsonArray jsonArray = new JsonParser()
                                    .parse(data)
                                    .getAsJsonArray();
                             Gson gson = new Gson();
                            // Building a new list on each success means repeated loads replace the
                            // rows, so item clicks always use the latest data.
                            addressList = new ArrayList<>();
                            for (JsonElement e : jsonArray) {
                                Address address = gson.fromJson(e, Address.class);
                                addressList.add(address);
                            }
                            addressAdapter = new AddressAdapter(AddressSelectActivity.this, R.layout.act_address_item, addressList);
                            listView.setAdapter(addressAdapter);
                        } else if (code.equals("2")) {
                            ToastUtil2.show(message);
                        }

                        // Clears the loading state after any parsed response, whichever code came
                        // back.
                        LoadingUtil.setLoading(AddressSelectActivity.this, false);
                    }
                });
    }
}
