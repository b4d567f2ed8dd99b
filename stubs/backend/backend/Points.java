package backend;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the server's points: the daily sign-in that adds them once a day, and the points history
 * (sign-ins, redemptions in the mall). Each user's points are kept with the user ({@link Accounts.User#points}).
 */
public final class Points {
    /** Points a sign-in adds. */
    static final int SIGN_IN = 10;

    private static final Map<String, LocalDate> signedOn = new HashMap<>();
    private static final Map<String, List<Map<String, String>>> log = new HashMap<>();

    private Points() {
    }

    static void register() {
        // Daily sign-in: code 1 adds the points, 2 when already signed in today; the text is in "success".
        Backend.call("azlogin", "signed", request -> {
            String uid = request.get("uid");
            Map<String, Object> answer = new LinkedHashMap<>();
            if (!known(uid)) {
                answer.put("code", "0");
                answer.put("success", "请先登录");
            } else if (signedToday(uid)) {
                answer.put("code", "2");
                answer.put("success", "今日已签到");
            } else {
                synchronized (Backend.class) {
                    signedOn.put(uid, LocalDate.now());
                    change(uid, SIGN_IN, "每日签到");
                }
                answer.put("code", "1");
                answer.put("success", "签到成功，积分+" + SIGN_IN);
            }
            return answer;
        });
        // Whether the user signed in today: code 1 yes, 0 no.
        Backend.call("azlogin", "signed_log", request -> signedToday(request.get("uid"))
                ? Backend.ok("今日已签到", null) : Backend.fail("今日未签到"));
        // The points and their history, newest first ("ponts" is the key the app reads).
        Backend.call("azlogin", "mypoints", request -> {
            String uid = request.get("uid");
            if (!known(uid)) return Backend.fail("请先登录");
            Map<String, Object> answer = Backend.ok("", history(uid));
            answer.put("ponts", String.valueOf(of(uid)));
            return answer;
        });
    }

    /** The user's points. */
    public static int of(String uid) {
        Accounts.User user = Accounts.user(uid);
        return user == null ? 0 : Integer.parseInt(user.points);
    }

    /** Takes the points for what the user redeems, if the user has them. */
    static boolean take(String uid, int amount, String content) {
        synchronized (Backend.class) {
            if (of(uid) < amount) return false;
            change(uid, -amount, content);
            return true;
        }
    }

    private static void change(String uid, int amount, String content) {
        Accounts.user(uid).points = String.valueOf(of(uid) + amount);
        Map<String, String> entry = new LinkedHashMap<>();
        entry.put("content", content);
        entry.put("points", (amount > 0 ? "+" : "") + amount);
        entry.put("add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        log.computeIfAbsent(uid, u -> new ArrayList<>()).add(0, entry);
    }

    private static List<Map<String, String>> history(String uid) {
        synchronized (Backend.class) {
            return new ArrayList<>(log.getOrDefault(uid, new ArrayList<>()));
        }
    }

    private static boolean signedToday(String uid) {
        synchronized (Backend.class) {
            return LocalDate.now().equals(signedOn.get(uid));
        }
    }

    /** Whether the uid is a user's: the app sends "" or "0" when nobody is logged in. */
    static boolean known(String uid) {
        return Accounts.user(uid) != null;
    }
}
