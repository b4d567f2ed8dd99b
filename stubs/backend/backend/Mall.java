/*
 * Serves the points mall from static maps that register fills once from mall.json: goods and their
 * stock, addresses by id, and orders in the order they were made. register first calls
 * Points.register and then binds each azmall action to a handler. Redemption checks that the uid
 * is known, the signature, the goods, that the address is the user's, the quantity and the stock,
 * and only then lets Points.take deduct the points before the stock drops and an order is added.
 * Each address change ends with keepDefault, so a user who has addresses keeps one marked moren
 * "1". The static synchronized methods and the synchronized (Mall.class) blocks share one lock.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the server's points mall ({@code ct=azmall}): the goods of stubs/data/mall.json with their
 * stock, each user's shipping addresses (one of them the default), and redemptions, which take the user's
 * points ({@link Points}) and the stock.
 */
public final class Mall {
    /** Goods on a page of the mall. */
    static final int PAGE = 6;

    private static final Map<String, Map<String, String>> goods = new LinkedHashMap<>();
    private static final Map<String, Integer> stock = new LinkedHashMap<>();
    private static final Map<String, Map<String, String>> addresses = new LinkedHashMap<>();
    private static final List<Map<String, String>> orders = new ArrayList<>();
    private static int lastAddress;

    private Mall() {
    }

    static void register() {
        // Points are earned by signing in and spent here.
        Points.register();
        for (JsonElement element : Backend.seed("mall.json").getAsJsonObject().getAsJsonArray("goods")) {
            JsonObject item = element.getAsJsonObject();
            Map<String, String> product = new LinkedHashMap<>();
            for (String key : new String[]{"goods_id", "goods_name", "goods_img", "market_price", "keywords", "jieshao"}) {
                product.put(key, item.get(key).getAsString());
            }
            goods.put(product.get("goods_id"), product);
            stock.put(product.get("goods_id"), item.get("goods_number").getAsInt());
        }
        Backend.call("azmall", "", Mall::market);
        Backend.call("azmall", "goods_info", request -> {
            Map<String, String> product = goods.get(request.get("id"));
            if (product == null) return Backend.fail("商品不存在");
            Map<String, Object> answer = Backend.ok("", null);
            answer.put("info", info(product));
            return answer;
        });
        Backend.call("azmall", "goods_jieshao", request -> {
            Map<String, String> product = goods.get(request.get("id"));
            String page = product == null ? "<p>商品不存在</p>"
                    : "<h3>" + product.get("goods_name") + "</h3><p>" + product.get("jieshao") + "</p>";
            return new Backend.Reply("text/html; charset=utf-8",
                    ("<html><body>" + page + "</body></html>").getBytes(StandardCharsets.UTF_8));
        });
        Backend.call("azmall", "goods_pay", Mall::redeem);
        Backend.call("azmall", "orders", request -> {
            List<Map<String, String>> list = new ArrayList<>();
            synchronized (Mall.class) {
                for (Map<String, String> order : orders) {
                    if (order.get("uid").equals(request.get("uid"))) list.add(0, order);
                }
            }
            if (list.isEmpty()) return Backend.fail("暂无兑换记录");
            Map<String, Object> answer = Backend.ok("", null);
            answer.put("list", list);
            return answer;
        });
        Backend.call("azmall", "address", request -> {
            List<Map<String, String>> list = addressesOf(request.get("uid"));
            return list.isEmpty() ? Backend.result("2", "暂无收货地址", null) : Backend.ok("", list);
        });
        Backend.call("azmall", "address_add", Mall::addAddress);
        Backend.call("azmall", "address_edit", Mall::editAddress);
        Backend.call("azmall", "address_del", request -> {
            synchronized (Mall.class) {
                Map<String, String> address = addressOf(request);
                if (address == null) return Backend.fail("地址不存在");
                addresses.remove(address.get("id"));
                keepDefault(address.get("uid"));
            }
            return Backend.ok("删除成功", null);
        });
    }

    /** A page of goods; the user's points on top when a uid is sent. */
    private static Object market(Backend.Request request) {
        int max = Math.max(1, (goods.size() + PAGE - 1) / PAGE);
        int p = request.get("p").isEmpty() ? 1 : Integer.parseInt(request.get("p"));
        List<Map<String, String>> page = new ArrayList<>();
        List<Map<String, String>> all = new ArrayList<>(goods.values());
        for (int i = (p - 1) * PAGE; i >= 0 && i < all.size() && i < p * PAGE; i++) {
            Map<String, String> item = new LinkedHashMap<>();
            for (String key : new String[]{"goods_id", "goods_name", "goods_img", "market_price"}) {
                item.put(key, all.get(i).get(key));
            }
            page.add(item);
        }
        Map<String, Object> answer = Backend.ok("", null);
        answer.put("goods", page);
        answer.put("p", String.valueOf(p));
        answer.put("max_p", String.valueOf(max));
        String uid = request.get("uid");
        if (!uid.isEmpty()) {
            Accounts.User account = Accounts.user(uid);
            Map<String, String> user = new LinkedHashMap<>();
            user.put("user_id", account == null ? "0" : uid);
            user.put("face", account == null ? "" : account.face);
            user.put("pet_name", account == null ? "" : account.pet_name);
            user.put("points", String.valueOf(Points.of(uid)));
            answer.put("user", user);
        }
        return answer;
    }

    private static synchronized Map<String, String> info(Map<String, String> product) {
        Map<String, String> info = new LinkedHashMap<>();
        for (String key : new String[]{"goods_id", "goods_name", "goods_img", "market_price", "keywords"}) {
            info.put(key, product.get(key));
        }
        info.put("goods_number", String.valueOf(stock.get(product.get("goods_id"))));
        return info;
    }

    /** Redeems goods for points: checks the signature, the address, the stock and the user's points. */
    private static synchronized Object redeem(Backend.Request request) {
        String uid = request.get("uid");
        if (!Points.known(uid)) return Backend.fail("请先登录");
        if (!request.get("sign").equals(sign(uid + "SIGN_SALT_PLACEHOLDER"))) return Backend.fail("签名错误");
        Map<String, String> product = goods.get(request.get("goods_id"));
        if (product == null) return Backend.fail("商品不存在");
        Map<String, String> address = addresses.get(request.get("address_id"));
        if (address == null || !address.get("uid").equals(uid)) return Backend.fail("请选择地址");
        int num;
        try {
            num = Integer.parseInt(request.get("goods_num"));
        } catch (NumberFormatException e) {
            num = 0;
        }
        if (num <= 0) return Backend.fail("请选择规格及数量");
        if (num > stock.get(product.get("goods_id"))) return Backend.fail("库存不足");
        int amount = Integer.parseInt(product.get("market_price")) * num;
        if (!Points.take(uid, amount, "兑换" + product.get("goods_name"))) return Backend.fail("积分不足");
        stock.put(product.get("goods_id"), stock.get(product.get("goods_id")) - num);
        Map<String, String> order = new LinkedHashMap<>();
        order.put("uid", uid);
        order.put("goods_id", product.get("goods_id"));
        order.put("goods_name", product.get("goods_name"));
        order.put("image", product.get("goods_img"));
        order.put("goods_num", String.valueOf(num));
        order.put("order_amount", String.valueOf(amount));
        order.put("address_id", address.get("id"));
        order.put("add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        orders.add(order);
        return Backend.ok("兑换成功", null);
    }

    private static synchronized Object addAddress(Backend.Request request) {
        String uid = request.get("uid");
        if (!Points.known(uid)) return Backend.fail("请先登录");
        if (!request.get("sign").equals(sign(uid + "YOUR_SIGN_SALT"))) return Backend.fail("签名错误");
        Map<String, String> address = new LinkedHashMap<>();
        address.put("id", String.valueOf(++lastAddress));
        address.put("uid", uid);
        for (String key : new String[]{"consignee", "mobile", "province", "city", "uaddress"}) {
            if (request.get(key).isEmpty()) return Backend.fail("请检查是否有未填的项");
            address.put(key, request.get(key));
        }
        address.put("moren", "0");
        addresses.put(address.get("id"), address);
        if (request.get("moren").equals("1")) makeDefault(address);
        keepDefault(uid);
        return Backend.ok("添加成功", null);
    }

    /** A full edit, or only "moren" = 1 to make the address the default. */
    private static synchronized Object editAddress(Backend.Request request) {
        Map<String, String> address = addressOf(request);
        if (address == null) return Backend.fail("地址不存在");
        if (!request.get("sign").equals(sign(address.get("id") + "YOUR_SIGN_SALT"))) return Backend.fail("签名错误");
        for (String key : new String[]{"consignee", "mobile", "province", "city", "uaddress"}) {
            if (!request.get(key).isEmpty()) address.put(key, request.get(key));
        }
        if (request.get("moren").equals("1")) {
            makeDefault(address);
        } else if (request.get("moren").equals("0")) {
            address.put("moren", "0");
        }
        keepDefault(address.get("uid"));
        return Backend.ok("修改成功", null);
    }

    /** The user's addresses, the default first. */
    private static synchronized List<Map<String, String>> addressesOf(String uid) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> address : addresses.values()) {
            if (!address.get("uid").equals(uid)) continue;
            if (address.get("moren").equals("1")) list.add(0, address);
            else list.add(address);
        }
        return list;
    }

    /** The address named by "id", if it is the user's ("uid"). */
    private static Map<String, String> addressOf(Backend.Request request) {
        Map<String, String> address = addresses.get(request.get("id"));
        return address != null && address.get("uid").equals(request.get("uid")) ? address : null;
    }

    private static void makeDefault(Map<String, String> address) {
        for (Map<String, String> other : addresses.values()) {
            if (other.get("uid").equals(address.get("uid"))) other.put("moren", "0");
        }
        address.put("moren", "1");
    }

    /** A user with addresses has one default: the first one when none is. */
    private static void keepDefault(String uid) {
        List<Map<String, String>> list = addressesOf(uid);
        if (!list.isEmpty() && !list.get(0).get("moren").equals("1")) list.get(0).put("moren", "1");
    }

    /** The app's request signature: MD5 of the text, lower-case hex. */
    static String sign(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
