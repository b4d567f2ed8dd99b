/*
 * Keeps users, avatars and SMS codes in static maps, and registers with Backend one handler per
 * ct/ac pair for login, registration, password reset and change, profile edits, avatar pictures,
 * phone binding and ID-card verification. Each code request stores a random six-digit code under a
 * random hex session id. The call that follows checks the session's purpose, its phone or uid, and
 * the code, and removes the session only on success, so after a failed check it can still be used.
 * Handlers touch the maps without locking because Backend.serve runs them under the Backend class
 * lock, which the public test methods also take.
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The backend stand-in's accounts: users (by id, user name and phone), logins, registrations and SMS codes,
 * the profile (nickname, gender, birthday, city, avatar), password, bound phone and real-name verification.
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
    /** The avatars uploaded, by user id (JPEG). */
    private static final Map<String, byte[]> faces = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();
    /** The largest avatar (bytes) the server takes. */
    public static volatile int maxFaceBytes = 1024 * 1024;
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
        Backend.call("azlogin", "users", request -> {
            User user = users.get(request.get("uid"));
            return user == null ? Backend.fail("用户不存在") : Backend.ok("", user);
        });
        // Changes the fields the call carries: pet_name, gender, birthday, province with city, or face.
        Backend.call("azlogin", "edit_user", request -> {
            User user = users.get(request.get("uid"));
            if (user == null) return Backend.fail("用户不存在");
            Map<String, String> edit = request.params;
            if (edit.containsKey("pet_name")) {
                if (edit.get("pet_name").trim().isEmpty()) return Backend.fail("昵称不能为空");
                user.pet_name = edit.get("pet_name").trim();
            }
            if (edit.containsKey("gender")) {
                if (!edit.get("gender").matches("[01]")) return Backend.fail("性别错误");
                user.gender = edit.get("gender");
            }
            if (edit.containsKey("birthday")) {
                try {
                    if (LocalDate.parse(edit.get("birthday")).isAfter(LocalDate.now())) return Backend.fail("生日错误");
                } catch (RuntimeException e) {
                    return Backend.fail("生日错误");
                }
                user.birthday = edit.get("birthday");
            }
            if (edit.containsKey("province")) {
                if (edit.get("province").isEmpty()) return Backend.fail("请选择地区");
                user.province = edit.get("province");
                user.city = request.get("city");
            }
            if (!request.get("face").isEmpty()) {
                byte[] face = Base64.getMimeDecoder().decode(request.get("face"));
                if (face.length > maxFaceBytes) return Backend.fail("头像过大");
                faces.put(user.user_id, face);
                // A new address for each upload, so that no cached picture stands for it.
                user.face = "http://www.gamecenter.example/face/" + user.user_id + ".jpg?v=" + face.length;
            }
            return Backend.ok("修改成功", user.face);
        });
        Backend.file("/face/", request -> {
            byte[] face = faces.get(request.path.substring("/face/".length()).replace(".jpg", ""));
            return face == null ? Backend.fail("no such picture") : new Backend.Reply("image/jpeg", face);
        });
        Backend.call("azlogin", "passwd_edit", request -> {
            User user = users.get(request.get("uid"));
            if (user == null) return Backend.fail("用户不存在");
            if (!request.get("sign").equals(md5(user.user_id + "YOUR_SIGN_SALT"))) return Backend.fail("签名错误");
            if (!user.passwd.equals(request.get("oldpasswd"))) return Backend.fail("原密码错误");
            if (request.get("passwd").length() < 6) return Backend.fail("密码不能小于6位");
            user.passwd = request.get("passwd");
            return Backend.ok("密码修改成功", null);
        });
        // Phone codes: type "2" binds a new number, type "1" proves the bound one before it is changed.
        Backend.call("azlogin", "bind_code", request -> {
            String phone = request.get("phone"), type = request.get("type");
            if (!phone.matches("1\\d{10}")) return codeAnswer("0", "手机号码格式错误");
            User owner = byPhone(phone);
            if (type.equals("1") && owner == null) return codeAnswer("0", "该手机号未绑定");
            if (!type.equals("1") && owner != null) return codeAnswer("0", "该手机号已被绑定");
            return codeAnswer("1", send(phone, "bind" + type, null));
        });
        Backend.call("azlogin", "bind_phone", request -> {
            String phone = request.get("phone"), type = request.get("type");
            User user = users.get(request.get("uid"));
            Sms sms = sessions.get(request.get("sessionid"));
            if (user == null) return codeAnswer("4", "用户不存在");
            if (sms == null || !sms.purpose.equals("bind" + type) || !sms.phone.equals(phone)
                    || !sms.code.equals(request.get("code"))) {
                return codeAnswer("5", "验证码错误");
            }
            if (type.equals("1")) {
                if (!user.mobile.equals(phone)) return codeAnswer("3", "该手机号不是您绑定的手机号");
                sessions.remove(request.get("sessionid"));
                user.mobile = "";
                return codeAnswer("1", "原手机号已解绑");
            }
            if (byPhone(phone) != null) return codeAnswer("3", "该手机号已被绑定");
            sessions.remove(request.get("sessionid"));
            user.mobile = phone;
            return codeAnswer("1", "绑定成功");
        });
        Backend.call("azlogin", "idcard", request -> {
            User user = users.get(request.get("uid"));
            if (user == null) return Backend.fail("用户不存在");
            if (user.idcard_verify.equals("1")) return Backend.fail("您已认证，请勿重复认证");
            if (request.get("name").isEmpty()) return Backend.fail("请输入真实姓名");
            if (!validIdCard(request.get("idcard"))) return Backend.fail("身份证号码错误");
            user.name = request.get("name");
            user.idcard = request.get("idcard");
            user.idcard_verify = "1";
            return Backend.ok("认证成功", null);
        });
    }

    /** An 18-digit ID card number whose last character is the check digit of the others (ISO 7064). */
    static boolean validIdCard(String idcard) {
        if (!idcard.matches("\\d{17}[\\dXx]")) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idcard.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(idcard.charAt(17));
    }

    /** The signature the app sends: the MD5 digest of the text, in lower-case hex. */
    static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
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
