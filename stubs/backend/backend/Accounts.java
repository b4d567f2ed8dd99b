package backend;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The backend stand-in's accounts: users (by id, user name and phone), logins, registrations and SMS codes.
 * An SMS can't be sent from here: each code is made at random and kept, and {@link #smsCode} tells it.
 */
public final class Accounts {
    /** A user as the app reads it (the user-info call sends these fields). */
    public static final class User {
        public String user_id;
        public String user_name;
        transient String passwd;
        public String pet_name = "";
        public String mobile = "";
        public String face = "";
        public String gender;
        public String birthday;
        public String province;
        public String city;
        public String name = "";
        transient String idcard = "";
        public String idcard_verify = "0";
        public String points = "0";
        public String coin = "0";
        public String vip = "0";
        public String vipmax = "0";
    }

    /** A code sent to a phone, for one purpose. */
    private static final class Sms {
        final String phone, code, purpose, uid;

        Sms(String phone, String code, String purpose, String uid) {
            this.phone = phone;
            this.code = code;
            this.purpose = purpose;
            this.uid = uid;
        }
    }

    private static final Map<String, User> users = new LinkedHashMap<>();
    private static final Map<String, Sms> sessions = new HashMap<>();
    private static final Map<String, String> lastCodes = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();
    private static int nextId = 10001;

    private Accounts() {
    }

    static void register() {
        Backend.call("azlogin", "", Accounts::login);
        Backend.call("azregister", "usernamereg", request -> {
            String name = request.get("user_name"), passwd = request.get("passwd");
            if (name.isEmpty() || passwd.isEmpty()) return Backend.fail("用户名或密码不能为空");
            if (byName(name) != null) return Backend.fail("用户名已存在");
            return Backend.ok("注册成功", addUser(name, passwd));
        });
        Backend.call("azregister", "code", request -> {
            String phone = request.get("phone");
            if (!phone.matches("1\\d{10}")) return codeAnswer("0", "手机号码格式错误");
            if (byPhone(phone) != null) return codeAnswer("4", "该手机号已注册");
            return codeAnswer("1", send(phone, "register", null));
        });
        Backend.call("azregister", "", request -> {
            String phone = request.get("phone");
            Sms sms = sessions.get(request.get("sessionid"));
            if (sms == null || !sms.purpose.equals("register") || !sms.phone.equals(phone)
                    || !sms.code.equals(request.get("code"))) {
                return Backend.fail("验证码错误");
            }
            if (byPhone(phone) != null) return Backend.fail("该手机号已注册");
            sessions.remove(request.get("sessionid"));
            String uid = addUser(phone, request.get("passwd"));
            users.get(uid).mobile = phone;
            return Backend.ok("注册成功", uid);
        });
        Backend.call("azlogin", "re_code", request -> {
            User user = byName(request.get("petname"));
            String phone = request.get("phone");
            if (user == null || user.mobile.isEmpty() || !user.mobile.equals(phone)) {
                return Backend.fail("用户名与手机号不匹配");
            }
            Map<String, Object> answer = Backend.ok("验证码已发送", null);
            answer.put("success", send(phone, "reset", user.user_id));
            answer.put("uid", user.user_id);
            return answer;
        });
        Backend.call("azlogin", "re_passwd", request -> {
            Sms sms = sessions.get(request.get("sessionid"));
            if (sms == null || !sms.purpose.equals("reset") || !sms.uid.equals(request.get("uid"))
                    || !sms.code.equals(request.get("code"))) {
                return Backend.fail("验证码错误");
            }
            if (request.get("passwd").length() < 6) return Backend.fail("密码不能小于6位");
            sessions.remove(request.get("sessionid"));
            users.get(sms.uid).passwd = request.get("passwd");
            return Backend.ok("密码修改成功", null);
        });
    }

    private static Object login(Backend.Request request) {
        String account = request.get("mobile");
        User user = byName(account);
        if (user == null) user = byPhone(account);
        if (user == null || !user.passwd.equals(request.get("passwd"))) return Backend.fail("账号或密码错误");
        return Backend.ok("登录成功", user);
    }

    /** The answer of a code request: the app reads "success" (a session id, or a message). */
    private static Map<String, Object> codeAnswer(String code, String success) {
        Map<String, Object> answer = Backend.result(code, success, null);
        answer.put("success", success);
        return answer;
    }

    /** "Sends" a new code to the phone and returns the session id that goes with it. */
    private static String send(String phone, String purpose, String uid) {
        String code = String.format("%06d", random.nextInt(1000000));
        String session = Long.toHexString(random.nextLong());
        sessions.put(session, new Sms(phone, code, purpose, uid));
        lastCodes.put(phone, code);
        return session;
    }

    /** The code last sent to the phone (what the user reads in the SMS). */
    public static String smsCode(String phone) {
        synchronized (Backend.class) {
            return lastCodes.get(phone);
        }
    }

    /** Creates a user, as a registration does, and returns the user's id. */
    public static String addUser(String name, String passwd) {
        synchronized (Backend.class) {
            User user = new User();
            user.user_id = String.valueOf(nextId++);
            user.user_name = name;
            user.passwd = passwd;
            users.put(user.user_id, user);
            return user.user_id;
        }
    }

    /** The user with this id, or null. */
    public static User user(String uid) {
        synchronized (Backend.class) {
            return users.get(uid);
        }
    }

    static User byName(String name) {
        for (User user : users.values()) {
            if (user.user_name.equals(name)) return user;
        }
        return null;
    }

    static User byPhone(String phone) {
        for (User user : users.values()) {
            if (!phone.isEmpty() && user.mobile.equals(phone)) return user;
        }
        return null;
    }
}
