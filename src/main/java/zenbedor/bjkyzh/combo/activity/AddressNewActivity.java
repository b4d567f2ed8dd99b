/*
 * Creates a new delivery address for the user whose id is stored in default shared preferences
 * under ApiUrls.userIdKey. It reuses the edit layout, and the checkbox keeps defaultFlag up to
 * date. Tapping the region text opens a division picker whose callback fills the province and city
 * fields. On submit, the phone length and the required fields are checked before the form is
 * posted to the add endpoint with a signature built from the user id, and the response is passed
 * to AddressNewCallback.
 */
package zenbedor.bjkyzh.combo.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;

import top.defaults.view.Division;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.prefs.ApiUrls;
import zenbedor.bjkyzh.combo.dialog.DivisionPickerDialog;
import zenbedor.bjkyzh.combo.fragment.BaseDialogFragment;
import zenbedor.bjkyzh.combo.util.DialogCallback;
import zenbedor.bjkyzh.combo.util.LoadingUtil;
import zenbedor.bjkyzh.combo.util.SignUtil;
import zenbedor.bjkyzh.combo.util.ToastUtil2;

public class AddressNewActivity extends BaseActivity {

    private Intent intent;
    private String province,city;

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_close)
    LinearLayout titleClose;
    @BindView(R.id.address_name)
    EditText name;
    @BindView(R.id.address_phone)
    EditText phone;
    @BindView(R.id.address_address)
    TextView address;
    @BindView(R.id.address_address1)
    EditText address1;
    @BindView(R.id.address_radio)
    CheckBox radio;
    @BindView(R.id.address_commit)
    Button commit;

    /**
     * Sent as moren; it starts at "1" and changes only when the checkbox reports a change.
     */
    String defaultFlag = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_addressedit);
        ButterKnife.bind(this);

        intent = getIntent();
        setupViews();

    }

    private void setupViews() {

        LoadingUtil.setLoading(AddressNewActivity.this, false);
        // The listener maps the checked state to "1" and the unchecked state to "0", so
        // defaultFlag follows the box after any toggle.
        radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) defaultFlag = "1";
                else defaultFlag = "0";
            }
        });
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Null when no id is stored; it is captured once here and used by the submit handler for
        // both uid and the signature.
        final String userId = preferences.getString(ApiUrls.userIdKey, null);
        titleClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleTv.setText("新建地址");

        address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here the region text itself opens the picker, with request code 0.
                createPickerDialog(0).show(getFragmentManager(), "dialog");
            }
        });

        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String uname = name.getText().toString();
                // The signature is computed over the user id joined with the fixed suffix string.
                String sign = SignUtil.sign(userId + "YOUR_SIGN_SALT");
                String uphone = phone.getText().toString();
                String uaddress = address1.getText().toString();

                // Only the length is checked: "12345" is rejected, while any value of 11 or more
                // characters passes to the next check.
                if (uphone.length()<11){
                    Toast.makeText(AddressNewActivity.this,"手机号格式不正确",Toast.LENGTH_SHORT).show();
                }else {
                    boolean nameAndPhoneFilled = !uname.equals("") & !uphone.equals("");
                    // Also requires province to be non-null, which becomes true only after the
                    // picker callback has run once.
                    boolean allFilled = !uaddress.equals("") & nameAndPhoneFilled & province != null;

                    if (allFilled) {
                        LoadingUtil.setLoading(AddressNewActivity.this, true);
                        OkHttpUtils.post()
                                .url("http://www.mall.example/?ct=azmall&ac=address_add")
                                .addParams("uid", userId)
                                .addParams("consignee", uname)
                                .addParams("mobile", uphone)
                                .addParams("province", province)
                                .addParams("city", city)
                                .addParams("uaddress", uaddress)
                                .addParams("moren", defaultFlag)
                                .addParams("sign", sign)
                                .build()
                                .execute(new AddressNewCallback(AddressNewActivity.this));

                    } else {
                        ToastUtil2.show("请检查是否有未填的项");
                    }
                }
            }
        });

    }

    /**
     * Walks from the chosen division to its root, prefixing each ancestor's text; for example, "B"
     * under root "A" gives "AB", province "A" and city "B".
     */
    DialogCallback pickerCallback = (fragment) -> {
        Division regionWrapper = ((DivisionPickerDialog) fragment).getSelectedDivision();
        Division tmpRegion = regionWrapper;

        StringBuilder result = new StringBuilder(regionWrapper.getText());

        // walk up to the top-level division, prefixing each parent's name
        while (tmpRegion.getParent() != null) {
            tmpRegion = tmpRegion.getParent();
            result.insert(0, tmpRegion.getText());
        }

        address.setText(result.toString());
        province = tmpRegion.getText();
        // Removes the root's text from the front and trims the rest, so a root-only choice leaves
        // city empty.
        city = result.substring(tmpRegion.getText().length()).trim();

    };

    BaseDialogFragment createPickerDialog(int requestCode) {
        return DivisionPickerDialog.createInstance(requestCode, pickerCallback);
    }


}
