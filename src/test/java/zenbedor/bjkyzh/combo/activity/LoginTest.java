/*
 * Covers login, registration by name and by phone, and password reset, all through the real
 * screens against the accounts kept by Accounts. Each successful path must start MainActivity with
 * a "flag" extra naming how the user arrived, which assertOpensMain checks. Success also stores
 * the user's id in default preferences under "user_id". Several tests also require Backend.overTls
 * to be true for the request paths they used.
 */
package zenbedor.bjkyzh.combo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import backend.Accounts;
import backend.Backend;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import zenbedor.bjkyzh.combo.AppTest;
import zenbedor.bjkyzh.combo.MainActivity;
import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.bean.Flag;

public class LoginTest extends AppTest {
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * Opens a new LoginActivity each time; the remember box is clicked only when remember is true.
     */
    private LoginActivity loginAs(String name, String password, boolean remember) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_user, name);
        type(login, R.id.et_pass, password);
        if (remember) click(login, R.id.login_check);
        click(login, R.id.btn_login);
        return login;
    }

    private void assertOpensMain(android.app.Activity from, String flag) {
        Intent main = shadowOf(from).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(flag, main.getStringExtra("flag"));
    }

    @Test
    public void logInRememberedAndNot() {
        String name = newName();
        String uid = Accounts.addUser(name, "pass1234");

        LoginActivity login = loginAs(name, "pass1234", true);
        assertEquals("登录成功", toast());
        assertOpensMain(login, Flag.Flag_loging);
        // The id is stored on login, and the login request must have reached the backend's
        // azlogin/ path with overTls true.
        assertEquals(uid, prefs.getString("user_id", null));
        assertTrue(Backend.overTls.get("azlogin/"));
        // Remembered: the next login screen is filled in.
        LoginActivity again = start(LoginActivity.class);
        assertEquals(name, text(again, R.id.et_user));
        assertEquals("pass1234", text(again, R.id.et_pass));

        // A later login without remember leaves no stored username but still stores user_id.
        loginAs(name, "pass1234", false);
        assertNull(prefs.getString("username", null));
        assertEquals(uid, prefs.getString("user_id", null));
    }

    @Test
    public void refusedLogins() {
        String name = newName();
        Accounts.addUser(name, "pass1234");
        // An empty password is refused with a different message from a wrong one, and neither
        // refusal starts an activity or stores an id.
        LoginActivity login = loginAs(name, "", false);
        assertEquals("账号或密码为空", toast());
        loginAs(name, "wrong999", false);
        assertEquals("账号或密码错误", toast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(prefs.getString("user_id", null));
    }

    @Test
    public void registerByUserName() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_reg_user);
        AccountRgActivity register = follow(login, AccountRgActivity.class);
        String name = newName();
        type(register, R.id.login_user_name, name);
        type(register, R.id.reg_pawd, "abc12345");
        type(register, R.id.reg_code, "abc12345");
        click(register, R.id.btn_success);
        assertEquals("注册成功", toast());
        assertOpensMain(register, Flag.Flag_regist);
        String uid = prefs.getString("user_id", null);
        assertEquals(name, Accounts.user(uid).user_name);

        // The same name a second time is refused.
        click(register, R.id.btn_success);
        assertEquals("用户名已存在", toast());
    }

    @Test
    public void registerByPhoneWithTheSmsCode() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_reg_phone);
        RegisterActivity register = follow(login, RegisterActivity.class);
        // The submit button stays disabled until a code has been requested for the number.
        assertFalse(register.findViewById(R.id.btn_success).isEnabled());
        String phone = newPhone();
        type(register, R.id.login_user_name, phone);
        click(register, R.id.btn_yzm);
        assertTrue(register.findViewById(R.id.btn_success).isEnabled());

        type(register, R.id.reg_pawd, "abc12345");
        // Picks a code that surely differs from the one sent to this phone, whatever
        // Accounts.smsCode generated.
        type(register, R.id.reg_code, "000000".equals(Accounts.smsCode(phone)) ? "111111" : "000000");
        click(register, R.id.btn_success);
        assertEquals("验证码错误", toast());
        // The code is still wrong here, yet the password message appears, so the password rule of
        // 6-16 characters with letters and digits is checked before the code.
        type(register, R.id.reg_pawd, "abcdefgh");
        click(register, R.id.btn_success);
        assertEquals("请输入正确密码（6-16位包含数字与字母）", toast());

        type(register, R.id.reg_pawd, "abc12345");
        type(register, R.id.reg_code, Accounts.smsCode(phone));
        click(register, R.id.btn_success);
        assertEquals("注册成功", toast());
        assertOpensMain(register, Flag.Flag_regist);
        assertEquals(phone, Accounts.user(prefs.getString("user_id", null)).mobile);
        assertTrue(Backend.overTls.get("azregister/code") && Backend.overTls.get("azregister/"));
    }

    @Test
    public void resetPasswordThenLogIn() {
        String name = newName(), phone = newPhone();
        // The mobile is set on the stored user directly, so the reset can match this name with
        // this phone.
        Accounts.user(Accounts.addUser(name, "old12345")).mobile = phone;
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_wjmm);
        RetrievePwActivity reset = follow(login, RetrievePwActivity.class);

        type(reset, R.id.retrieve_pw_1_et, name);
        // One activity steps through three stages on the same next button: user name, then phone
        // and code, then the new password typed twice.
        click(reset, R.id.retrieve_pw_next);
        type(reset, R.id.retrieve_pw_2_phone_et, phone);
        click(reset, R.id.retrieve_pw_2_getcode);
        assertEquals("验证码已发送", toast());
        type(reset, R.id.retrieve_pw_2_code_et, Accounts.smsCode(phone));
        click(reset, R.id.retrieve_pw_next);
        // This second next lands on the password stage with both fields empty and is refused.
        click(reset, R.id.retrieve_pw_next);
        assertEquals("密码不能为空", toast());
        type(reset, R.id.retrieve_pw_3_newpw_et, "new12345");
        type(reset, R.id.retrieve_pw_3_vepw_et, "new99999");
        click(reset, R.id.retrieve_pw_next);
        assertEquals("两次密码不一致", toast());
        type(reset, R.id.retrieve_pw_3_vepw_et, "new12345");
        click(reset, R.id.retrieve_pw_next);
        assertEquals("密码修改成功", toast());
        assertTrue(reset.isFinishing());
        assertTrue(Backend.overTls.get("azlogin/re_code") && Backend.overTls.get("azlogin/re_passwd"));

        // Logging in with the new password proves the backend replaced the old one.
        assertOpensMain(loginAs(name, "new12345", false), Flag.Flag_loging);
    }
}
