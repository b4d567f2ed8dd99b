/*
 * Exercises the profile screen and every screen its rows open: nickname, gender, birthday and
 * region pickers, avatar upload, password, phone binding and unbinding, real-name verification and
 * logout. The uid field holds the user that the first profile() call logs in, so later calls
 * reopen the same user's profile and show what the server kept. State is prepared by writing
 * Accounts fields directly, changed through taps and typed text, and checked by toast, by the
 * screen's text and by the Backend.overTls entry for each endpoint called. Order matters within
 * each test, as several steps rely on the user's state left by the step before.
 */
package zenbedor.bjkyzh.combo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.NumberPicker;

import backend.Accounts;
import backend.Backend;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.function.Consumer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import zenbedor.bjkyzh.combo.AppTest;
import zenbedor.bjkyzh.combo.MainActivity;
import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.bean.Flag;

public class ProfileTest extends AppTest {
    /**
     * Read from the application's default preferences; logOut checks that user_id is removed from
     * them.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    private String uid;

    /** Logs a fresh user in (once) and opens the profile, as the "me" tab's avatar does. */
    private UserDataActivity profile() {
        // Logging in only while uid is null lets a test call profile() repeatedly, or log in
        // itself first as profileShowsTheData does, and keep one user.
        if (uid == null) uid = login();
        return start(UserDataActivity.class);
    }

    /** Opens the row's picker dialog, lets {@code pick} choose in it and taps its done button. */
    private void pick(UserDataActivity profile, int row, Consumer<Dialog> pick) {
        click(profile, row);
        // The picker is a framework DialogFragment, so it is found through the activity's
        // framework getFragmentManager under the tag "dialog", not through the support manager.
        Dialog dialog = ((DialogFragment) profile.getFragmentManager().findFragmentByTag("dialog")).getDialog();
        pick.accept(dialog);
        // The choice is committed only by the done button, after pick has set the widgets.
        click(dialog.findViewById(R.id.done));
    }

    @Test
    public void profileShowsTheData() {
        uid = login();
        Accounts.User user = Accounts.user(uid);
        // Fields written before the screen opens, so the screen must load them from the server;
        // province and city are expected joined with no separator.
        user.birthday = "1990-03-07";
        user.province = "广东省";
        user.city = "深圳市";
        UserDataActivity profile = profile();
        // A new user is expected to show the default nickname and gender, no verification and no
        // phone.
        assertEquals("游客", text(profile, R.id.user_data_pet_name));
        assertEquals("男", text(profile, R.id.user_data_gender));
        assertEquals("1990-03-07", text(profile, R.id.user_data_birthday));
        assertEquals("广东省深圳市", text(profile, R.id.user_data_city));
        assertEquals("未认证", text(profile, R.id.real_name));
        assertEquals("未绑定", text(profile, R.id.user_data_phone));
    }

    @Test
    public void changeAvatarFromTheAlbum() throws Exception {
        UserDataActivity profile = profile();
        // A picture the server refuses (too large) is not kept: the profile is loaded again (with a nickname
        // set meanwhile elsewhere) and shows the saved avatar.
        Accounts.maxFaceBytes = 100;
        Accounts.user(uid).pet_name = "小明";
        pickFromAlbum(profile);
        // The upload runs off the main thread, so this polls every 10 ms, up to 500 times (about
        // five seconds), settling the looper each round until the refusal toast appears.
        for (int i = 0; i < 500 && !"头像过大".equals(toast()); i++) {
            Thread.sleep(10);
            settle();
        }
        // The nickname written on the server meanwhile shows, so the refusal made the screen
        // reload the profile.
        assertEquals("小明", text(profile, R.id.user_data_pet_name));
        ImageView avatar = profile.findViewById(R.id.user_data_head);
        // Glide clears the view while it loads, so the drawable may be missing for a while.
        int shown = 0;
        for (int i = 0; i < 500 && shown != R.mipmap.avat; i++) {
            Thread.sleep(10);
            settle();
            // A null drawable counts as 0 so the loop keeps waiting while Glide has cleared the
            // view.
            shown = avatar.getDrawable() == null ? 0 : shadowOf(avatar.getDrawable()).getCreatedFromResId();
        }
        assertEquals(R.mipmap.avat, shown);
        // Raising the limit to 1 MiB lets the same picture through on the second pick.
        Accounts.maxFaceBytes = 1024 * 1024;

        pickFromAlbum(profile);
        // The upload starts on a thread of its own.
        for (int i = 0; i < 500 && Accounts.user(uid).face.isEmpty(); i++) Thread.sleep(10);
        settle();
        assertEquals("修改成功", toast());
        // The saved face is a URL; decoding what it serves checks that a 200x200 image was
        // uploaded.
        Bitmap face = BitmapFactory.decodeStream(new URL(Accounts.user(uid).face).openStream());
        assertEquals(200, face.getWidth());
        assertEquals(200, face.getHeight());
    }

    /** Changes the avatar to a picture from the album. */
    private static void pickFromAlbum(UserDataActivity profile) throws Exception {
        click(profile, R.id.rl_change_ava);
        // Item 1 of the avatar dialog is the album choice, which the ACTION_GET_CONTENT check
        // below confirms.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The album hands back a 300x200 picture; the stand-in crops it 1:1 and scales it to 200x200.
        File photo = new File(profile.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A blank 300x200 bitmap; only its size matters to the assertions.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // receiveResult calls onActivityResult with the file's Uri as the picked picture.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    @Test
    public void changeNickname() {
        UserDataActivity profile = profile();
        click(profile, R.id.user_data_change_name);
        ChangeNameActivity change = follow(profile, ChangeNameActivity.class);
        click(change, R.id.change_name_done);
        // Submitting an empty nickname is refused before anything is saved.
        assertEquals("修改失败", toast());
        type(change, R.id.user_data_name, "小明");
        click(change, R.id.change_name_done);
        assertEquals("修改成功", toast());
        assertTrue(change.isFinishing());
        // The edit must have reached the edit_user endpoint over TLS.
        assertTrue(Backend.overTls.get("azlogin/edit_user"));
        // A fresh profile screen confirms the nickname was stored, not only shown.
        assertEquals("小明", text(profile(), R.id.user_data_pet_name));
    }

    @Test
    public void changeGender() {
        UserDataActivity profile = profile();
        click(profile, R.id.user_data_gender_select);
        // genderPopup is a field the test reads directly; its content view holds the choices and
        // the OK button.
        click(profile.genderPopup.getContentView().findViewById(R.id.gender_woman));
        click(profile.genderPopup.getContentView().findViewById(R.id.gender_ok));
        assertFalse(profile.genderPopup.isShowing());
        assertEquals("女", text(profile, R.id.user_data_gender));
        // The first check is the open screen, the second a newly loaded one.
        assertEquals("女", text(profile(), R.id.user_data_gender));
    }

    @Test
    public void changeBirthdayAndCity() {
        UserDataActivity profile = profile();
        pick(profile, R.id.user_data_birthday_select,
                dialog -> ((DatePicker) ((ViewGroup) dialog.findViewById(R.id.datePicker)).getChildAt(0)).updateDate(1995, 5, 20));
        assertEquals("修改成功", toast());
        assertEquals("1995-06-20", text(profile, R.id.user_data_birthday));
        assertTrue(Backend.overTls.get("azlogin/edit_user"));

        // Region: the third province, its second city.
        pick(profile, R.id.user_data_city_select, dialog -> {
            ViewGroup picker = dialog.findViewById(R.id.divisionPicker);
            ((NumberPicker) picker.getChildAt(0)).setValue(2);
            ((NumberPicker) picker.getChildAt(1)).setValue(1);
        });
        assertEquals("修改成功", toast());
        assertEquals("广东省深圳市", text(profile, R.id.user_data_city));
        // Reopening checks that both the date and the region were saved, not only displayed.
        profile = profile();
        assertEquals("1995-06-20", text(profile, R.id.user_data_birthday));
        assertEquals("广东省深圳市", text(profile, R.id.user_data_city));
    }

    @Test
    public void changePasswordThenLogIn() {
        UserDataActivity profile = profile();
        click(profile, R.id.user_data_change_password);
        // Without a bound phone the password row only toasts and opens nothing.
        assertEquals("请绑定手机号！", toast());
        // Once a phone is bound (the me tab stores it), the row opens the form.
        Accounts.user(uid).mobile = newPhone();
        click(start(MainActivity.class), R.id.tab_me);
        // A new profile screen is started after the me tab has run, and its password row now opens
        // the form.
        profile = start(UserDataActivity.class);
        click(profile, R.id.user_data_change_password);
        ModifPasswordActivity change = follow(profile, ModifPasswordActivity.class);
        // A wrong old password with matching new entries isolates the old-password check.
        type(change, R.id.old_pw, "wrong999");
        type(change, R.id.new_pw, "new12345");
        type(change, R.id.ve_pw, "new12345");
        click(change, R.id.mp_commit);
        assertEquals("原密码错误", toast());
        // Only the old password is retyped; both new fields still hold new12345.
        type(change, R.id.old_pw, "pass1234");
        click(change, R.id.mp_commit);
        assertEquals("密码修改成功", toast());
        assertTrue(change.isFinishing());
        assertTrue(Backend.overTls.get("azlogin/passwd_edit"));

        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_user, Accounts.user(uid).user_name);
        type(login, R.id.et_pass, "new12345");
        // Logging in with the new password proves the change reached the account.
        click(login, R.id.btn_login);
        assertEquals("登录成功", toast());
    }

    /** Binds the phone on the screen the profile's phone row opened, with the code the stand-in sent. */
    private void bind(BindPhoneNumActivity bind, String phone) {
        type(bind, R.id.bind_phone_phone, phone);
        click(bind, R.id.bind_phone_code);
        // Accounts.smsCode returns the code sent to this phone.
        type(bind, R.id.bind_phone_code_et, Accounts.smsCode(phone));
        click(bind, R.id.bind_phone_done);
    }

    @Test
    public void bindPhoneThenChangeIt() {
        UserDataActivity profile = profile();
        click(profile, R.id.user_data_bind_phone);
        BindPhoneNumActivity bind = follow(profile, BindPhoneNumActivity.class);
        String phone = newPhone();
        type(bind, R.id.bind_phone_phone, phone);
        click(bind, R.id.bind_phone_code);
        // Picks a code sure to differ from the one sent: 111111 when the real code is 000000,
        // otherwise 000000.
        type(bind, R.id.bind_phone_code_et, "000000".equals(Accounts.smsCode(phone)) ? "111111" : "000000");
        click(bind, R.id.bind_phone_done);
        assertEquals("验证码错误", toast());
        bind(bind, phone);
        assertEquals(phone, text(follow(bind, BindPhoneNumberSuccessActivity.class), R.id.phonenumber));
        assertEquals(phone, Accounts.user(uid).mobile);
        // Both the code request and the bind call must go over TLS.
        assertTrue(Backend.overTls.get("azlogin/bind_code") && Backend.overTls.get("azlogin/bind_phone"));

        // The next login keeps the number; the profile then offers to change it.
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_user, Accounts.user(uid).user_name);
        type(login, R.id.et_pass, "pass1234");
        click(login, R.id.btn_login);
        // profile() reuses uid, so no second login happens here.
        profile = profile();
        assertEquals("更换手机", text(profile, R.id.user_data_bind_phone_tv));
        click(profile, R.id.user_data_bind_phone);
        UnBindPhoneNumActivity unbind = follow(profile, UnBindPhoneNumActivity.class);
        // The change-phone screen shows the number currently bound.
        assertEquals(phone, text(unbind, R.id.bind_phone_phone));
        click(unbind, R.id.bind_phone_code);
        type(unbind, R.id.bind_phone_code_et, Accounts.smsCode(phone));
        click(unbind, R.id.bind_phone_done);
        assertEquals("原手机号已解绑", toast());
        // Unbinding is expected to call the same bind_phone endpoint, again over TLS.
        assertTrue(Backend.overTls.get("azlogin/bind_phone"));
        String other = newPhone();
        // Unbinding leads on to the bind screen, where the new number is bound with its own code.
        bind(follow(unbind, BindPhoneNumActivity.class), other);
        assertEquals(other, Accounts.user(uid).mobile);
    }

    @Test
    public void realNameVerification() {
        UserDataActivity profile = profile();
        click(profile, R.id.real_name_select);
        RealNameActivity verify = follow(profile, RealNameActivity.class);
        type(verify, R.id.real_name, "张三");
        type(verify, R.id.id_card, "110105199003071230");
        click(verify, R.id.commit);
        // The refused number differs from the accepted one only in its last character.
        assertEquals("身份证号码错误", toast());
        type(verify, R.id.id_card, "110105199003071239");
        click(verify, R.id.commit);
        assertEquals("认证成功", toast());
        assertTrue(verify.isFinishing());
        assertTrue(Backend.overTls.get("azlogin/idcard"));
        profile = profile();
        assertEquals("张三", text(profile, R.id.real_name));
        click(profile, R.id.real_name_select);
        // Once verified, the row only toasts and opens no form.
        assertEquals("您已认证,请勿重复认证", toast());
    }

    @Test
    public void logOut() {
        UserDataActivity profile = profile();
        click(profile, R.id.user_data_log_out);
        // Logout removes user_id from the default preferences.
        assertNull(prefs.getString("user_id", null));
        Intent main = shadowOf(profile).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // MainActivity is started with Flag_logout, not just brought forward.
        assertEquals(Flag.Flag_logout, main.getStringExtra("flag"));
    }
}
