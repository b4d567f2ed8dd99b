/*
 * Shows an order confirmation screen for exchanging a product, filled from the launching Intent's
 * extras, and submits the order by HTTP POST. onCreate binds the views and calls initView, which
 * copies the extras into fields, paints them through initData and wires the close, address and
 * submit clicks. Choosing an address opens a second screen for a result; onActivityResult
 * overwrites the address and contact fields and repaints through initData. Submitting needs a
 * non-null addressId and hands the server's response to OrderSubmitCallback.
 */
package zenbedor.bjkyzh.combo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zhy.http.okhttp.OkHttpUtils;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.util.LoadingUtil;
import zenbedor.bjkyzh.combo.util.SignUtil;
import zenbedor.bjkyzh.combo.util.ToastUtil2;

public class OrderDoneActivity extends BaseActivity {

    @BindView(R.id.title_close)
    LinearLayout close;
    @BindView(R.id.title_tv)
    TextView title;

    @BindView(R.id.order_name)
    TextView uName;
    @BindView(R.id.order_num)
    TextView pNum;
    @BindView(R.id.order_address)
    TextView address;
    @BindView(R.id.order_address_select)
    RelativeLayout addressSelect;
    @BindView(R.id.order_phone)
    TextView uPhone;
    @BindView(R.id.order_pname)
    TextView pName;
    @BindView(R.id.order_image)
    ImageView pImage;
    @BindView(R.id.order_score)
    TextView score;
    @BindView(R.id.order_get)
    Button get;

    /**
     * Copied from the Intent extras in initView; onActivityResult later replaces the address and
     * contact fields, while the product fields keep their first values.
     */
    private String userId;
    private String userName;
    private String userPhone;
    private String userAddress;
    private String addressId;
    private String productScore;
    private String productImage;
    private String productName;
    private String productNum;
    private String productId;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_orderdone);
        // Binding has to come before initView, which uses the bound views right away.
        ButterKnife.bind(this);
        LoadingUtil.setup(this, false);
        initView();
    }


    private void initView() {
        close.setOnClickListener(view -> finish());
        title.setText("立即兑换");

        // Any extra the caller left out is read as null here, and setText shows it as empty text.
        Intent intent = getIntent();
        userId = intent.getStringExtra("uid");
        userName = intent.getStringExtra("uname");
        userPhone = intent.getStringExtra("uphone");
        userAddress = intent.getStringExtra("uaddress");
        productNum = intent.getStringExtra("pnum");
        productScore = intent.getStringExtra("pscore");

        addressId = intent.getStringExtra("aid");
        productName = intent.getStringExtra("pname");
        productId = intent.getStringExtra("pid");
        productImage = intent.getStringExtra("pimage");

        // request signature built from the user id and a shared salt
        String sign = SignUtil.sign(userId + "SIGN_SALT_PLACEHOLDER");


        // Paints the values as given, so an address passed in by the caller shows before any
        // choice is made.
        initData();

        addressSelect.setOnClickListener(view -> {
            Intent intent1 = new Intent(this, AddressSelectActivity.class);
            // Request code 1 is the value onActivityResult checks to tell that the result came
            // from this address picker.
            startActivityForResult(intent1,1);
        });

        get.setOnClickListener(view -> {
            // A null addressId means neither the caller's "aid" extra nor an address choice
            // supplied one, so the user is told to pick an address instead of posting. The post
            // sends productScore as the order amount and the sign value computed once in initView
            // from the starting userId.
            if (addressId != null) {
                OkHttpUtils.post().url("https://www.mall.example/?ct=azmall&ac=goods_pay")
                        .addParams("uid", userId)
                        .addParams("address_id", addressId)
                        .addParams("order_amount", productScore)
                        .addParams("to_buyer", "")
                        .addParams("goods_id", productId)
                        .addParams("goods_num", productNum)
                        .addParams("sign", sign)
                        .build()
                        .execute(new OrderSubmitCallback(this));
            } else {
                ToastUtil2.show("请选择地址");
            }

        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1; any other result code, such as the platform's RESULT_OK (-1) or
        // RESULT_CANCELED (0), leaves the current address and contact fields untouched.
        if (requestCode == 1 && resultCode == 1){
            addressId = data.getStringExtra("aid");
            userAddress = data.getStringExtra("address");
            userName = data.getStringExtra("uname");
            userPhone = data.getStringExtra("uphone");
            initData();
        }
    }

    private void initData() {
        // Sets every displayed value again from the fields, so calling it after an address change
        // refreshes the address and contact views while the product views show the same values.
        uName.setText(userName);
        uPhone.setText(userPhone);
        address.setText(userAddress);
        pName.setText(productName);
        Glide.with(this)
                .load(productImage)
                .into(pImage);
        score.setText(productScore);
        pNum.setText(productNum);
    }

}
