/*
 * Shows and edits the signed-in user's profile. It reads the user id, phone number and nickname
 * from default shared preferences, fetches the profile through UserDataRequest and fills the bound
 * views with it. Tapping a row either opens another screen with the uid as an extra, or collects a
 * value in place (gender popup, date or region picker, cropped avatar) and POSTs it to the
 * edit_user endpoint with OkHttpUtils. The birthday and city pickers share one callback that
 * branches on the pickerMode field, so that field must be set before a picker is created.
 * initViews must run before loadUserInfo, because it fills userId and prefs, which later calls
 * read.
 */
package zenbedor.bjkyzh.combo.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.wyp.avatarstudio.AvatarStudio;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.Call;

import top.defaults.view.Division;

import zenbedor.bjkyzh.combo.MainActivity;
import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.bean.Flag;
import zenbedor.bjkyzh.combo.bean.UserDataInfo;
import zenbedor.bjkyzh.combo.dialog.DatePickerDialog;
import zenbedor.bjkyzh.combo.dialog.DivisionPickerDialog;
import zenbedor.bjkyzh.combo.fragment.BaseDialogFragment;
import zenbedor.bjkyzh.combo.listener.ModifUserDataListener;
import zenbedor.bjkyzh.combo.prefs.ApiUrls;
import zenbedor.bjkyzh.combo.request.UserDataRequest;
import zenbedor.bjkyzh.combo.util.DialogCallback;
import zenbedor.bjkyzh.combo.util.JsonUtil;
import zenbedor.bjkyzh.combo.util.LoadingUtil;
import zenbedor.bjkyzh.combo.util.ToastUtil;
import zenbedor.bjkyzh.combo.util.ToastUtil2;

public class UserDataActivity extends BaseActivity {

    /**
     * Self-reference used as the Context for intents, Glide and preferences, including inside
     * lambdas, where this would mean the lambda's enclosing scope anyway.
     */
    UserDataActivity activity;
    @BindView(R.id.user_data_change_password)
    RelativeLayout rlPassword;
    @BindView(R.id.user_data_pet_name)
    TextView userPet;
    @BindView(R.id.user_data_log_out)
    RelativeLayout btnLogout;
    @BindView(R.id.user_data_name)
    TextView userName;
    @BindView(R.id.user_data_phone)
    TextView userPhoneNum;
    @BindView(R.id.user_data_bind_phone)
    RelativeLayout rlPhoneNum;
    @BindView(R.id.user_data_bind_phone_tv)
    TextView bindPhone;
    @BindView(R.id.user_data_change_name)
    RelativeLayout changeName;
    @BindView(R.id.title_close)
    LinearLayout titleBack;                     //关闭
    @BindView(R.id.user_data_head)
    ImageView headIcon;                //用户头像
    @BindView(R.id.title_tv)
    TextView tvTitle;
    @BindView(R.id.user_data_gender)
    TextView userGender;                //性别
    @BindView(R.id.user_data_birthday)
    TextView userBirth;                //生日
    @BindView(R.id.user_data_gender_select)
    RelativeLayout userGenderSelect;   //选择性别
    @BindView(R.id.user_data_birthday_select)
    RelativeLayout userBirthSelect;    //选择生日
    @BindView(R.id.user_data_city_select)
    RelativeLayout userCitySelect;   //选择城市
    @BindView(R.id.user_data_address)
    RelativeLayout userAddress;    //选择地址
    @BindView(R.id.user_data_city)
    TextView userCity;     //所在城市
    @BindView(R.id.real_name_select)
    RelativeLayout realNameSelect;  //实名认证按钮
    @BindView(R.id.real_name)
    TextView realName;
    @BindView(R.id.rl_change_ava)
    RelativeLayout rlChangeAva;    //更换头像
    private RelativeLayout genderManLayout;   //男
    private RelativeLayout genderWomanLayout;  //女
    private TextView genderManText;
    private TextView genderWomanText;
    private TextView genderOkText;
    private ImageView genderManIcon;
    private ImageView genderWomanIcon;
    /**
     * Read from preferences once, in initViews; it decides the phone row's label and target
     * screen, and whether the password row opens.
     */
    String phoneNumber;
    String nickName;
    String userId;
    private RequestManager glideManager;
    private String faceBase64;
    /**
     * Shared by the phone and logout handlers; each click overwrites it before use.
     */
    private Intent intent;
    public SharedPreferences prefs;
    String pendingValue;
    /**
     * Replaced with a new PopupWindow on every call to showGenderPopup.
     */
    PopupWindow genderPopup;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.act_user_data);
        ButterKnife.bind(this);
        // Must come before loadUserInfo: it sets prefs and userId, and loadUserInfo passes userId
        // on and reads prefs in its click handlers.
        initViews();
        loadUserInfo(userId);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        loadUserInfo(userId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Android calls onResume after onCreate and after onRestart as well, so the profile is
        // requested again each time the screen returns to the front, which picks up edits made on
        // the screens it launched.
        loadUserInfo(userId);
    }

    private void initViews() {

        tvTitle.setText(R.string.data_edit);

        // Any of the three keys may be absent; getString then returns null, and a null userId is
        // passed on as the uid.
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        phoneNumber = prefs.getString(ApiUrls.phoneNumKey, null);
        nickName = prefs.getString(ApiUrls.userNameKey, null);
        userId = prefs.getString(ApiUrls.userIdKey, null);

        //返回
        titleBack.setOnClickListener(v -> {
            finish();
        });

        // A missing or empty number shows 未绑定 and leaves the button label as laid out; otherwise
        // the number is shown and the button reads 更换手机.
        if (phoneNumber == null || phoneNumber.trim() == null || phoneNumber.equals("")) {
            userPhoneNum.setText("未绑定");
        } else {
            userPhoneNum.setText(phoneNumber);
            bindPhone.setText("更换手机");
        }

        rlPhoneNum.setOnClickListener(v -> {
            // Same test as above: with no number the bind screen opens with type "2"; otherwise
            // the unbind screen receives the current number.
            if (phoneNumber == null || phoneNumber.trim() == null || phoneNumber.equals("")) {
                intent = new Intent(activity, BindPhoneNumActivity.class);
                intent.putExtra("uid", userId);
                intent.putExtra("type", "2");
                startActivity(intent);
            } else {
                intent = new Intent(activity, UnBindPhoneNumActivity.class);
                intent.putExtra("uid", userId);
                intent.putExtra("phone", phoneNumber);
                startActivity(intent);
            }
        });

        userName.setText(nickName);

        //注销
        btnLogout.setOnClickListener(v -> {
            // Logging out removes only the id, phone and name keys; other entries, such as the pet
            // name, stay in preferences.
            SharedPreferences.Editor eidtor = prefs.edit();
            eidtor.remove(ApiUrls.userIdKey);
            eidtor.remove(ApiUrls.phoneNumKey);
            eidtor.remove(ApiUrls.userNameKey);
            eidtor.apply();
            //跳转到首页
            intent = new Intent(activity,MainActivity.class);
            intent.putExtra("flag",Flag.Flag_logout);
            // CLEAR_TOP brings an existing MainActivity in the task forward and closes the
            // activities above it; the Flag_logout extra tells it why it was started.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });
        //进入头像选择
        rlChangeAva.setOnClickListener(v ->
                {
                    // The picker crops to a 1:1 square, writes a 200×200 output and calls back
                    // with the file path of the result.
                    new AvatarStudio.Builder(activity)
                            .needCrop(true)
                            .setTextColor(getResources().getColor(R.color.colorPrimary))
                            .dimEnabled(true)
                            .setAspect(1, 1)
                            .setOutput(200, 200)
                            .setText("打开相机", "从相册中选取", "取消")
                            .show((data) -> {
                                // The local file is shown at once with a circle crop, before the
                                // upload; the next loadUserInfo replaces it with the server's
                                // copy.
                                glideManager = Glide.with(activity);
                                glideManager.load(new File(data))
                                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                        .into(headIcon);
                                uploadAvatar(data);
                            });
                }
        );
        //地址管理
        userAddress.setOnClickListener(v -> {
            // This local intent shadows the field, so the shared intent field is left as it was.
            Intent intent = new Intent(this, AddressActivity.class);
            intent.putExtra("uid",userId);
            startActivity(intent);
        });
    }

    /**
     * Highlights the woman row: its text takes the primary colour and only its check icon is
     * visible. setManSelected is the mirror of this, and the OK handler reads the man icon's
     * visibility to decide the value it sends.
     */
    private void setWomanSelected() {
        genderManText.setTextColor(getResources().getColor(R.color.black));
        genderWomanText.setTextColor(getResources().getColor(R.color.colorPrimary));
        genderManIcon.setVisibility(View.GONE);
        genderWomanIcon.setVisibility(View.VISIBLE);
    }


    private void showGenderPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.gender_select_popup, null, false);
        genderPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The popup takes two thirds of the display width with integer division; on a
        // 1080-pixel-wide screen that is 1080 * 2 / 3 = 720 pixels.
        int screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        genderPopup.setWidth(screenWidth * 2 / 3);
        // A non-null background, together with setOutsideTouchable, lets the PopupWindow close on
        // touches outside it.
        genderPopup.setBackgroundDrawable(new BitmapDrawable());
        genderPopup.setOutsideTouchable(true);
        genderPopup.setTouchable(true);

        //显示在activity的指定位置
        View rootview = LayoutInflater.from(this).inflate(R.layout.act_user_data, null);
        genderPopup.showAtLocation(rootview, Gravity.CENTER, 0, 0);
        // Dims the whole activity window to 70% opacity while the popup is open; the dismiss
        // listener below sets it back to 1.
        WindowManager.LayoutParams params = UserDataActivity.this.getWindow().getAttributes();
        params.alpha = 0.7f;
        UserDataActivity.this.getWindow().setAttributes(params);
        //添加popup弹出窗口关闭事件，主要是实现关闭时改变背景的透明度
        genderPopup.setOnDismissListener(() -> {
            WindowManager.LayoutParams params1 = UserDataActivity.this.getWindow().getAttributes();
            params1.alpha = 1f;
            UserDataActivity.this.getWindow().setAttributes(params1);
        });
        genderManLayout = view.findViewById(R.id.gender_man);
        genderManText = view.findViewById(R.id.gender_man_tv);
        genderManIcon = view.findViewById(R.id.gender_man_iv);
        genderWomanLayout = view.findViewById(R.id.gender_woman);
        genderWomanText = view.findViewById(R.id.gender_woman_tv);
        genderWomanIcon = view.findViewById(R.id.gender_woman_iv);
        genderOkText = view.findViewById(R.id.gender_ok);
        // The first selection mirrors the gender label: 男 or 女 preselects that row, and any other
        // text shows neither row as selected.
        if (userGender.getText().equals("男")) {
            setManSelected();
        } else if (userGender.getText().equals("女")) {
            setWomanSelected();
        } else {
            genderManText.setTextColor(getResources().getColor(R.color.black));
            genderWomanText.setTextColor(getResources().getColor(R.color.black));
            genderManIcon.setVisibility(View.GONE);
            genderWomanIcon.setVisibility(View.GONE);
        }
        genderManLayout.setOnClickListener(v -> setManSelected());
        genderWomanLayout.setOnClickListener(v -> setWomanSelected());
        genderOkText.setOnClickListener(v -> {
            String choseGender;
            // Only the man icon is checked, so with nothing selected the OK button sends "0", the
            // same as choosing woman.
            if (genderManIcon.getVisibility() == View.VISIBLE) {
                choseGender = "1";
            } else {
                choseGender = "0";
            }
            // Sends uid and gender ("1" man, "0" woman, the same codes loadUserInfo maps back to
            // labels) to edit_user; GenderUpdateCallback handles the response.
            OkHttpUtils.post()
                    .url("https://www.appserver.example/?ct=azlogin&ac=edit_user")
                    .addParams("uid", userId)
                    .addParams("gender", choseGender)
                    .build()
                    .execute(new GenderUpdateCallback(this));
        });
    }

    // 0：选择生日，1：选择城市
    private int pickerMode = 0;

    /**
     * Builds a region picker when pickerMode is 1 and a date picker otherwise. Both report back
     * through pickerCallback, which casts the dialog using the same pickerMode test, so the mode
     * must not change between creating the dialog and its callback.
     */
    BaseDialogFragment createPicker(int requestCode) {
        BaseDialogFragment dialog;
        if (pickerMode == 1) {
            dialog=DivisionPickerDialog.createInstance(requestCode, pickerCallback);
        } else {
            dialog=DatePickerDialog.createInstance(requestCode, pickerCallback);
        }
        return dialog;

    }

    DialogCallback pickerCallback = new DialogCallback() {
        @Override
        public void onDialogFragment(BaseDialogFragment dialog) {
            if (pickerMode == 1) {
                // Walks from the chosen division up to the root, inserting each parent's text at
                // the front. For a chain A > B > C with C chosen, the builder goes C, BC, ABC;
                // after the loop division is A, so the province sent is A and the city is the
                // rest, BC.
                Division division = ((DivisionPickerDialog) dialog).getSelectedDivision();
                StringBuilder cityNameBuilder = new StringBuilder(division.getText());
                while (division.getParent() != null) {
                    division = division.getParent();
                    cityNameBuilder.insert(0, division.getText());
                }
                // The label shows the new region before the request is sent, whatever the server
                // answers.
                userCity.setText(cityNameBuilder.toString());
                OkHttpUtils
                        .post()
                        .url("https://www.appserver.example/?ct=azlogin&ac=edit_user")
                        .addParams("uid", userId)
                        .addParams("province", division.getText())
                        .addParams("city", cityNameBuilder.substring(division.getText().length()).trim())
                        .build()
                        .execute(new StringCallback() {
                            // Network errors are dropped, and the label set above stays as it is.
                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponse(String response, int id) {
                                // Expects the response JSON to carry code as a string; "1" counts
                                // as success, and any other value shows the failure text.
                                String code = (String) JsonUtil.parse(response).get("code");
                                if (code.equals("1")) {
                                    ToastUtil2.show(getResources().getString(R.string.change_name_success));
                                } else {
                                    ToastUtil2.show(getResources().getString(R.string.change_name_failure));
                                }
                            }
                        });
            } else {
                // Only the date fields of the calendar are used; formatDate turns them into
                // year-month-day.
                Calendar calendar = ((DatePickerDialog) dialog).getSelectedDate();
                OkHttpUtils
                        .post()
                        .url("https://www.appserver.example/?ct=azlogin&ac=edit_user")
                        .addParams("uid", userId)
                        .addParams("birthday", formatDate(calendar))
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponse(String response, int id) {
                                // "0" shows the failure text and "1" reloads the profile so the
                                // birthday label shows the server's value; any other code gives no
                                // message.
                                String code = (String) JsonUtil.parse(response).get("code");
                                if (code.equals("0")) {
                                    ToastUtil2.show(R.string.change_name_failure);
                                } else if (code.equals("1")) {
                                    loadUserInfo(userId);
                                    ToastUtil2.show(R.string.change_name_success);
                                }
                            }
                        });
            }
            return;
        }
    };

    /**
     * Calendar.MONTH counts from 0, hence the +1: 5 March 2020 has MONTH 2 and formats as
     * "2020-03-05". Month and day are zero-padded to two digits, while the year is printed as is.
     */
    private String formatDate(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return String.format(Locale.getDefault(), "%d-%02d-%02d", year, month + 1, day);
    }

    private void setManSelected() {
        genderManText.setTextColor(getResources().getColor(R.color.colorPrimary));
        genderWomanText.setTextColor(getResources().getColor(R.color.black));
        genderManIcon.setVisibility(View.VISIBLE);
        genderWomanIcon.setVisibility(View.GONE);
    }


    /**
     * The file is decoded into a Bitmap on the calling thread; a new thread then does the JPEG and
     * Base64 encoding and starts the upload. If the file cannot be opened, the exception is
     * printed and nothing is sent. A null decode result gives a null face value from
     * bitmapToBase64.
     */
    private void uploadAvatar(String avatarPath) {
        FileInputStream in;
        try {
            in = new FileInputStream(avatarPath);
            Bitmap bt = BitmapFactory.decodeStream(in);
            in.close();
            //将头像进行base64编码后上传
            new Thread(() -> {
                // Kept in a field as well as being sent with the request.
                faceBase64 = bitmapToBase64(bt);
                OkHttpUtils
                        .post()
                        .url("https://www.appserver.example/?ct=azlogin&ac=edit_user&face=")
                        .addParams("face", faceBase64)
                        .addParams("uid", userId)
                        .build()
                        .execute(new AvatarUploadCallback(this));
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载用户资料并设置各项修改入口
     */
    void loadUserInfo(String uid) {
        glideManager = Glide.with(activity);
        // Success hides the loading indicator and refreshes every label; error does nothing, so
        // the views keep their last values. The click listeners below are set again on each call,
        // and each set replaces the previous one, so repeated loads leave one handler per row.
        UserDataRequest.loadUserData(activity, uid, new ModifUserDataListener() {
            @Override
            public void Success(UserDataInfo data) {
                LoadingUtil.setLoading(UserDataActivity.this,false);
                RequestOptions mRequestOptions = RequestOptions.circleCropTransform();
                Glide.with(activity)
                        .load(data.getFace())
                        .apply(RequestOptions.errorOf(R.mipmap.avat))
                        .apply(mRequestOptions)
                        .into(headIcon);
                // The pet name is compared directly, so it must be non-null; an empty one shows
                // 游客.
                if (data.getPet_name().equals("")) {
                    userPet.setText("游客");
                } else {
                    userPet.setText(data.getPet_name());
                }
                // A missing gender shows as man, while a value other than "1" or "0" leaves the
                // label unchanged.
                if (data.getGender() != null) {
                    if (data.getGender().equals("1")) {
                        userGender.setText(R.string.gender_man);
                    } else if (data.getGender().equals("0")) {
                        userGender.setText(R.string.gender_woman);
                    }
                } else {
                    userGender.setText(R.string.gender_man);
                }
                if (data.getBirthday() != null) {
                    userBirth.setText(data.getBirthday());
                }
                // The city label joins province and city with no separator, in the same form the
                // region picker writes, and is set only when both are present.
                if (data.getProvince() != null && data.getCity() != null) {
                    userCity.setText(data.getProvince() + data.getCity());
                }
                // Only idcard_verify "1" counts as verified, and then the label shows the user's
                // name.
                if (data.getIdcard_verify().equals("1")) {
                    realName.setText(data.getName());
                } else {
                    realName.setText(getResources().getString(R.string.realname_no));
                }
            }

            @Override
            public void error(String msg) {

            }
        });
        //修改昵称
        changeName.setOnClickListener(v -> {
            Intent intent = new Intent(activity, ChangeNameActivity.class);
            intent.putExtra("petname", prefs.getString(ApiUrls.petNameKey, null));
            intent.putExtra("uid", uid);
            startActivity(intent);
        });
        //修改密码
        rlPassword.setOnClickListener(v -> {
            // phoneNumber was read from preferences in initViews, so this check uses the value
            // from when the screen was created.
            if (phoneNumber != null && !phoneNumber.equals("")) {
                Intent intent = new Intent(activity, ModifPasswordActivity.class);
                intent.putExtra("uid", uid);
                startActivity(intent);
            } else {
                ToastUtil.show(activity, "请绑定手机号！");
            }
        });
        //修改性别
        userGenderSelect.setOnClickListener(v -> showGenderPopup());
        //修改生日
        userBirthSelect.setOnClickListener(v -> {
            // pickerMode is set before createPicker so that the dialog type and the later callback
            // branch both match the row tapped. Both pickers use request code 0 and the tag
            // "dialog".
            pickerMode = 0;
            createPicker(0).show(getFragmentManager(), "dialog");
        });
        //修改城市
        userCitySelect.setOnClickListener(v -> {
            pickerMode = 1;
            createPicker(0).show(getFragmentManager(), "dialog");
        });
        //实名认证
        realNameSelect.setOnClickListener(v -> {
            //添加限制
            if (realName.getText().toString().trim().equals("未认证")) {
                // The test compares the displayed label, so verification opens only if the text
                // shown for an unverified account reads exactly 未认证.
                Intent intent = new Intent(this, RealNameActivity.class);
                intent.putExtra("uid",uid);
                startActivity(intent);
            }else {
                ToastUtil2.show("您已认证,请勿重复认证");
            }
        });
    }

    /**
     * Returns null for a null bitmap or on an IOException. Otherwise it returns the bitmap
     * compressed as JPEG at quality 50 and Base64-encoded with DEFAULT flags, which break the
     * output into lines.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
                baos.flush();
                baos.close();
                // Closing a ByteArrayOutputStream has no effect, so its bytes can still be read
                // after close.
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
