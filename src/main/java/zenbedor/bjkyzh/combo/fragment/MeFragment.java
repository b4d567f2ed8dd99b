/*
 * Profile page. On view creation it reads the stored user id from default SharedPreferences. On
 * each resume with a non-empty id it refreshes the name, level, coin, avatar and sign-in button
 * from the server, and re-saves the id, phone, user name and nickname. Most rows send a logged-out
 * user (empty uid) to LoginActivity and otherwise open their screen. The real-name and phone rows
 * fetch the profile first to choose the screen. The sign-in button posts a sign-in and reloads the
 * data when it succeeds. uid is assigned only in onCreateView, so a login made elsewhere is picked
 * up only when the view is created again.
 */
package zenbedor.bjkyzh.combo.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.activity.AboutActivity;
import zenbedor.bjkyzh.combo.activity.AccountBalanceActivity;
import zenbedor.bjkyzh.combo.activity.AntiAddictionActivity;
import zenbedor.bjkyzh.combo.activity.BindPhoneNumActivity;
import zenbedor.bjkyzh.combo.activity.GiftActivity;
import zenbedor.bjkyzh.combo.activity.LoginActivity;
import zenbedor.bjkyzh.combo.activity.MyGameActivity;
import zenbedor.bjkyzh.combo.activity.RealNameActivity;
import zenbedor.bjkyzh.combo.activity.ScoreActivity;
import zenbedor.bjkyzh.combo.activity.SelectActivity;
import zenbedor.bjkyzh.combo.activity.UnBindPhoneNumActivity;
import zenbedor.bjkyzh.combo.activity.UserDataActivity;
import zenbedor.bjkyzh.combo.bean.UserDataInfo;
import zenbedor.bjkyzh.combo.prefs.ApiUrls;
import zenbedor.bjkyzh.combo.listener.ModifUserDataListener;
import zenbedor.bjkyzh.combo.request.UserDataRequest;
import zenbedor.bjkyzh.combo.util.DensityUtils;
import zenbedor.bjkyzh.combo.util.JsonUtil;
import zenbedor.bjkyzh.combo.util.LoadingUtil;
import zenbedor.bjkyzh.combo.util.LoginChecker;
import zenbedor.bjkyzh.combo.util.ToastUtil;

public class MeFragment extends BaseFragment {

    @BindView(R.id.me_frag_head)
    ImageView userAv;
    @BindView(R.id.me_frag_username)
    TextView userName;
    @BindView(R.id.me_frag_score)
    RelativeLayout meScore;
    @BindView(R.id.me_frag_sign_in)
    Button btnQd;
    @BindView(R.id.me_frag_sign)
    RelativeLayout gift;
    @BindView(R.id.me_frag_realname)
    RelativeLayout realname;
    @BindView(R.id.me_frag_pay)
    RelativeLayout rechargeLayout;
    @BindView(R.id.me_frag_bind_phone)
    RelativeLayout bindphone;
    @BindView(R.id.me_frag_anti_addiction)
    RelativeLayout addiction;
    @BindView(R.id.me_frag_anti_fraud)
    RelativeLayout fraud;
    @BindView(R.id.me_frag_select)
    RelativeLayout select;
    @BindView(R.id.me_frag_game)
    RelativeLayout game;
    @BindView(R.id.me_frag_pay_text)
    TextView pay;
    @BindView(R.id.frag_me_lv)
    TextView level;
    @BindView(R.id.frag_me_top)
    RelativeLayout top;

    private RequestManager glideRequest;
    /**
     * Default SharedPreferences, set before initUI and rewritten by addData.
     */
    public SharedPreferences sp;
    View view;
    /**
     * An empty string means logged out; the listeners compare it with "" at click time.
     */
    String uid;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.frg_me, null);
        ButterKnife.bind(this, view);
        sp = PreferenceManager.getDefaultSharedPreferences(getContext());
        // The listeners read uid when clicked, not when registered, so assigning it on the next
        // line is still seen by them.
        initUI();
        uid = sp.getString(ApiUrls.userIdKey, "");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged out: nothing is fetched and the views keep their layout defaults.
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        addData(uid);
    }

    private void initUI() {
        // Only when the status bar is at most 84 scaled units does the header grow, to the status
        // bar height plus 500 scaled units.
        if (LoadingUtil.getStatusBarHeight(getActivity()) <= DensityUtils.scaleForDensity(getActivity(),84)) {
            ViewGroup.LayoutParams layoutParams=top.getLayoutParams();
            layoutParams.height=LoadingUtil.getStatusBarHeight(getActivity())+DensityUtils.scaleForDensity(getActivity(),500);
            top.setLayoutParams(layoutParams);
        }
        userName.setOnClickListener((v)->{
            if (uid.equals("")) {
                startActivity(new Intent(getContext(), LoginActivity.class));
            } else {
                startActivity(new Intent(getContext(), UserDataActivity.class));
            }
        });
        userAv.setOnClickListener((v)->{
            if (uid.equals("")) {
                startActivity(new Intent(getContext(), LoginActivity.class));
            } else {
                startActivity(new Intent(getContext(), UserDataActivity.class));
            }
        });

        meScore.setOnClickListener((v)->{
            if (uid.equals("")) {
                startActivity(new Intent(getContext(), LoginActivity.class));
            } else {
                startActivity(new Intent(getContext(), ScoreActivity.class));
            }
        });

        // Signing in needs a user; a logged-out tap opens login instead of posting.
        btnQd.setOnClickListener((v)->{
            if (uid.equals("")) {
                startActivity(new Intent(getContext(), LoginActivity.class));
            } else {
                doSignIn(uid);
            }
        });

        rechargeLayout.setOnClickListener((v)->{
            if (uid.equals("")) {
                startActivity(new Intent(getContext(), LoginActivity.class));
            } else {
                startActivity(new Intent(getContext(), AccountBalanceActivity.class));
            }
        });

        gift.setOnClickListener((v)->{
            if (uid.equals("")) {
                startActivity(new Intent(getContext(), LoginActivity.class));
            } else {
                Intent intent = new Intent(getContext(), GiftActivity.class);
                intent.putExtra("uid", uid);
                startActivity(intent);
            }
        });

        realname.setOnClickListener((v)->{
            if (uid.equals("")) {
                startActivity(new Intent(getContext(), LoginActivity.class));
            } else {
                // The verification state is loaded fresh on each tap. An idcard_verify of "1" only
                // shows a toast; any other value opens RealNameActivity. A failed load does
                // nothing.
                UserDataRequest.loadUserData(getActivity(), uid, new ModifUserDataListener() {
                    @Override
                    public void Success(UserDataInfo userDataInfo) {
                        if (userDataInfo.getIdcard_verify().equals("1")) {
                            Toast.makeText(getContext(), "您已认证，请勿重复认证", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent(getContext(), RealNameActivity.class);
                            intent.putExtra("uid", uid);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void error(String text) {

                    }
                });

            }
        });

        bindphone.setOnClickListener((v)->{
            if (uid.equals("")) {
                startActivity(new Intent(getContext(), LoginActivity.class));
            } else {
                UserDataRequest.loadUserData(getActivity(), uid, new ModifUserDataListener() {
                    @Override
                    public void Success(UserDataInfo userDataInfo) {
                        // An empty mobile opens the bind screen with type "2"; otherwise the
                        // unbind screen receives the current number.
                        if (userDataInfo.getMobile().equals("")) {
                            Intent intent = new Intent(getActivity(),  BindPhoneNumActivity.class);
                            intent.putExtra("uid", uid);
                            intent.putExtra("type", "2");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(),  UnBindPhoneNumActivity.class);
                            intent.putExtra("uid", uid);
                            intent.putExtra("phone", userDataInfo.getMobile());
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void error(String text) {

                    }
                });
            }
        });

        // The two notice rows open the same activity and differ only by type "1" or "2"; neither
        // checks login.
        addiction.setOnClickListener((v)->{
            Intent intent = new Intent(getActivity(), AntiAddictionActivity.class);
            intent.putExtra("type", "1");
            startActivity(intent);
        });

        fraud.setOnClickListener((v)->{
            Intent intent = new Intent(getActivity(), AntiAddictionActivity.class);
            intent.putExtra("type", "2");
            startActivity(intent);
        });

        select.setOnClickListener((v)->startActivity(new Intent(getActivity(), SelectActivity.class)));

        // Uses LoginChecker rather than the uid field to decide whether the user is logged in.
        game.setOnClickListener((v) -> {
            LoginChecker checker = new LoginChecker();
            if (checker.isLoggedIn(getActivity())) {
                startActivity(new Intent(getActivity(), MyGameActivity.class));
            } else {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }

        });
    }

    /**
     * Wired by ButterKnife.bind in onCreateView rather than in initUI.
     */
    @OnClick(R.id.me_frag_setting)
    public void openAbout() {
        startActivity(new Intent(getActivity(), AboutActivity.class));
    }

    /**
     * Codes 0, 1 and 2 each toast the server's success message. Only code 1 also calls addData,
     * which reloads the profile and re-queries the sign-in state so the button label updates.
     * Other codes and network errors show nothing.
     */
    private void doSignIn(String uid) {
        OkHttpUtils.post()
                .url("http://www.gameportal.example/?ct=azlogin&ac=signed&do=1&uid=")
                .addParams("uid", uid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        Map map = JsonUtil.parseMap(response);
                        String code = (String) map.get("code");
                        if (code.equals("0")) {
                            String success = (String) map.get("success");
                            ToastUtil.showToast(getContext(), success);
                        } else if (code.equals("1")) {
                            String success = (String) map.get("success");
                            addData(uid);
                            ToastUtil.showToast(getContext(), success);
                        } else if (code.equals("2")) {
                            String success = (String) map.get("success");
                            ToastUtil.showToast(getContext(), success);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * Starts two independent requests, the profile and the sign-in state, whose callbacks may
     * arrive in either order.
     */
    private void addData(String uid) {
        UserDataRequest.loadUserData(getActivity(), uid, new ModifUserDataListener() {
            @Override
            public void Success(UserDataInfo userDataInfo) {

                // Each of the four keys is removed and then put again in the same editor. apply
                // saves them without blocking the UI thread.
                SharedPreferences.Editor edit = sp.edit();
                edit.remove(ApiUrls.userIdKey);
                edit.remove(ApiUrls.phoneNumKey);
                edit.remove(ApiUrls.userNameKey);
                edit.remove(ApiUrls.petNameKey);

                edit.putString(ApiUrls.userIdKey, userDataInfo.getUser_id());
                edit.putString(ApiUrls.phoneNumKey, userDataInfo.getMobile());
                edit.putString(ApiUrls.userNameKey, userDataInfo.getUser_name());
                edit.putString(ApiUrls.petNameKey, userDataInfo.getPet_name());
                edit.apply();

                String v = userDataInfo.getPoints()+userDataInfo.getVipmax();

                // The nickname is shown when it is non-empty; otherwise the user name is shown.
                if (userDataInfo.getPet_name().equals("")) {
                    userName.setText(userDataInfo.getUser_name());
                } else {
                    userName.setText(userDataInfo.getPet_name());
                }


                level.setText("LV "+userDataInfo.getVip());

                pay.setText(userDataInfo.getCoin());
                    // The avatar is cropped to a circle and falls back to the avat mipmap if
                    // loading fails.
                    glideRequest = Glide.with(getActivity());
                    RequestOptions options = RequestOptions.circleCropTransform();
                    glideRequest.load(userDataInfo.getFace())
                            .apply(RequestOptions.errorOf(R.mipmap.avat))
                            .apply(options)
                            .into(userAv);
            }

            @Override
            public void error(String text) {

            }
        });


        // A code of 1 labels the button as signed in; any other code resets it to the sign-in
        // label. Errors leave the label unchanged.
        OkHttpUtils.post()
                .url("http://www.gameportal.example/?ct=azlogin&ac=signed_log")
                .addParams("uid", uid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        Map map = JsonUtil.parseMap(response);
                        String code = (String) map.get("code");
                        if (code.equals("1")) {
                            btnQd.setText("已签到");
                        } else {
                            btnQd.setText("签到");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }


}
