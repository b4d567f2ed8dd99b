package backend;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's coin and payment calls: each user's coin balance (the account's "coin") and records of
 * coin top-ups and game purchases. Payment is a billing service that can't be had: the stand-in's pay call and
 * pay page answer that nothing was paid, so no call here adds coin or a record; {@link #recharge} and
 * {@link #buy} do what a payment made elsewhere would have done.
 */
public final class Pay {
    private static final Map<String, List<Map<String, String>>> coinOrders = new HashMap<>();
    private static final Map<String, List<Map<String, String>>> gameOrders = new HashMap<>();

    private Pay() {
    }

    static void register() {
        Backend.call("azpay", "coin", request -> {
            Accounts.User user = Accounts.user(request.get("uid"));
            return user == null ? Backend.fail("用户不存在") : Backend.ok("", user.coin);
        });
        Backend.call("azpay", "coin_order", request -> orders(coinOrders, request.get("uid")));
        Backend.call("azpay", "order", request -> orders(gameOrders, request.get("uid")));
        Backend.call("h5apppay", "sdk_pay", request -> {
            if (Accounts.user(request.get("uid")) == null) return Backend.fail("请先登录");
            if (!request.get("money").matches("[1-9]\\d{0,5}")) return Backend.fail("充值金额错误");
            return Backend.fail("支付未完成");
        });
        // The top-up page: the balance and a form that asks the pay call.
        Backend.call("h5apppay", "", request -> {
            Accounts.User user = Accounts.user(request.get("uid"));
            String page = "<html><head><meta charset=\"utf-8\"><title>充值</title></head><body>"
                    + "<p>账户余额：" + (user == null ? "0" : user.coin) + "</p>"
                    + "<form method=\"post\" action=\"/?ct=h5apppay&ac=sdk_pay\">"
                    + "<input type=\"hidden\" name=\"uid\" value=\"" + (user == null ? "" : user.user_id) + "\">"
                    + "<input name=\"money\"><button>充值</button></form></body></html>";
            return new Backend.Reply("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        });
    }

    private static Map<String, Object> orders(Map<String, List<Map<String, String>>> orders, String uid) {
        List<Map<String, String>> list = orders.get(uid);
        return list == null ? Backend.fail("暂无记录") : Backend.ok("", list);
    }

    /** A paid coin top-up: the user's coin rises and the top-up is recorded. */
    public static void recharge(String uid, int money) {
        synchronized (Backend.class) {
            Accounts.User user = Accounts.user(uid);
            user.coin = String.valueOf(Integer.parseInt(user.coin) + money);
            record(coinOrders, uid, null, null, money);
        }
    }

    /** A paid game purchase, recorded for the user. */
    public static void buy(String uid, String game, String icon, int money) {
        synchronized (Backend.class) {
            record(gameOrders, uid, game, icon, money);
        }
    }

    private static void record(Map<String, List<Map<String, String>>> orders, String uid, String game, String icon,
                               int money) {
        Map<String, String> order = new LinkedHashMap<>();
        if (game != null) {
            order.put("game", game);
            order.put("images", icon);
        }
        order.put("pay_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        order.put("money", String.valueOf(money));
        orders.computeIfAbsent(uid, key -> new ArrayList<>()).add(0, order);
    }
}
