package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the backend's trade centre ({@code ct=aztrade}): each user's game sub-accounts (小号) and the
 * listings and orders made from them, seeded from stubs/data/trade.json.
 * <ul>
 * <li>Sub-accounts of the seed's sellers are seeded by their owner's uid. A game's own server makes a
 * sub-account when a user first plays it; none is here, so a user made during the run has none until
 * {@link #addSubAccount} does what that server does.</li>
 * <li>Listing a sub-account (add_order) puts it "selling": it stays its owner's but can't be listed again.
 * The app has no buying screen: a purchase made elsewhere is {@link #buy} (the listing goes "soldout", the
 * buyer owns the sub-account).</li>
 * <li>The market shows every listing on sale, newest first, ten a page (the app only sends sort "0").</li>
 * </ul>
 */
public final class Trade {
    private static final int PAGE = 10;

    /** A sub-account: its uid and name, and the ids of the games it has played. */
    static final class SubAccount {
        String uid, user_name;
        List<String> games;
    }

    /** A listing; status "selling" or "soldout" (then with its buyer). */
    static final class Listing {
        String id, uid, xuid, user_name, gid, gname, icon, title, price, content, paddress, add_time, status, buyer;
    }

    /** The games sub-accounts play, by id: gameid, gname, icon. */
    private static final Map<String, Map<String, String>> games = new LinkedHashMap<>();
    private static Map<String, List<SubAccount>> subAccounts;
    private static List<Listing> listings;
    private static int nextSubAccount = 60001;

    private Trade() {
    }

    static void register() {
        JsonObject seed = Backend.seed("trade.json").getAsJsonObject();
        Gson gson = new Gson();
        List<Map<String, String>> played = gson.fromJson(seed.get("games"), new TypeToken<List<Map<String, String>>>() {
        }.getType());
        for (Map<String, String> game : played) games.put(game.get("gameid"), game);
        subAccounts = gson.fromJson(seed.get("subaccounts"), new TypeToken<Map<String, List<SubAccount>>>() {
        }.getType());
        listings = gson.fromJson(seed.get("listings"), new TypeToken<List<Listing>>() {
        }.getType());
        Backend.call("aztrade", "", Trade::market);
        Backend.call("aztrade", "order", Trade::orders);
        Backend.call("aztrade", "myorder", Trade::bought);
        Backend.call("aztrade", "small_search", Trade::forSale);
        Backend.call("aztrade", "add_order", Trade::add);
    }

    /** The listings on sale, a page of them, and the user's counts of bought, selling and sold. */
    private static Object market(Backend.Request request) {
        String uid = request.get("uid");
        List<Listing> onSale = new ArrayList<>();
        int buy = 0, selling = 0, soldout = 0;
        for (Listing listing : listings) {
            if (listing.status.equals("selling")) onSale.add(0, listing);
            if (uid.equals(listing.buyer)) buy++;
            if (uid.equals(listing.uid)) {
                if (listing.status.equals("selling")) selling++;
                else soldout++;
            }
        }
        int max = Math.max(1, (onSale.size() + PAGE - 1) / PAGE);
        int p = Math.min(Math.max(number(request.get("p")), 1), max);
        Map<String, Object> answer = onSale.isEmpty() ? Backend.result("0", "暂无商品", null) : Backend.ok("", null);
        answer.put("result", onSale.subList((p - 1) * PAGE, Math.min(p * PAGE, onSale.size())));
        answer.put("p", String.valueOf(p));
        answer.put("max_p", String.valueOf(max));
        answer.put("buy", String.valueOf(buy));
        answer.put("selling", String.valueOf(selling));
        answer.put("soldout", String.valueOf(soldout));
        return answer;
    }

    /** The user's own listings: all, or those of type "selling" or "soldout". */
    private static Object orders(Backend.Request request) {
        String uid = request.get("uid"), type = request.get("type");
        List<Listing> mine = new ArrayList<>();
        for (Listing listing : listings) {
            if (listing.uid.equals(uid) && (type.isEmpty() || listing.status.equals(type))) mine.add(0, listing);
        }
        return orderList(uid, mine);
    }

    /** The listings the user bought. */
    private static Object bought(Backend.Request request) {
        String uid = request.get("uid");
        List<Listing> mine = new ArrayList<>();
        for (Listing listing : listings) {
            if (uid.equals(listing.buyer)) mine.add(0, listing);
        }
        return orderList(uid, mine);
    }

    private static Map<String, Object> orderList(String uid, List<Listing> list) {
        if (Accounts.user(uid) == null) return Backend.fail("请先登录");
        Map<String, Object> answer = Backend.ok("", null);
        answer.put("result", list);
        return answer;
    }

    /**
     * The user's sub-accounts that can be listed, and the games of each by name ("" for none); result "false"
     * when every one is on sale, code "0" when the user has none.
     */
    private static Object forSale(Backend.Request request) {
        List<SubAccount> own = subAccounts.get(request.get("uid"));
        if (own == null || own.isEmpty()) return Backend.fail("尚未建立过游戏小号");
        List<Map<String, String>> result = new ArrayList<>();
        Map<String, Object> played = new LinkedHashMap<>();
        for (SubAccount account : own) {
            if (onSale(account.uid)) continue;
            Map<String, String> row = new LinkedHashMap<>();
            row.put("uid", account.uid);
            row.put("user_name", account.user_name);
            result.add(row);
            List<Map<String, String>> rows = new ArrayList<>();
            for (String gameid : account.games) rows.add(games.get(gameid));
            played.put(account.user_name, rows.isEmpty() ? "" : rows);
        }
        Map<String, Object> answer = Backend.ok("", null);
        answer.put("result", result.isEmpty() ? "false" : result);
        answer.put("game", played);
        return answer;
    }

    /** Lists one of the user's sub-accounts that is not on sale, with one of its games, at a price. */
    private static Object add(Backend.Request request) {
        String uid = request.get("uid"), xuid = request.get("xuid");
        SubAccount account = null;
        for (SubAccount own : subAccounts.getOrDefault(uid, new ArrayList<>())) {
            if (own.uid.equals(xuid) && !onSale(xuid)) account = own;
        }
        if (account == null) return Backend.fail("该小号不能出售");
        Map<String, String> game = account.games.contains(request.get("gid")) ? games.get(request.get("gid")) : null;
        if (game == null) return Backend.fail("该小号没有玩过这个游戏");
        if (request.get("title").isEmpty()) return Backend.fail("请填写标题");
        BigDecimal price;
        try {
            price = new BigDecimal(request.get("price"));
        } catch (NumberFormatException e) {
            price = BigDecimal.ZERO;
        }
        if (price.signum() <= 0) return Backend.fail("请填写正确的价格");
        Listing listing = new Listing();
        listing.id = String.valueOf(listings.size() + 1);
        listing.uid = uid;
        listing.xuid = xuid;
        listing.user_name = account.user_name;
        listing.gid = game.get("gameid");
        listing.gname = game.get("gname");
        listing.icon = game.get("icon");
        listing.title = request.get("title");
        listing.price = price.toPlainString();
        listing.content = request.get("content");
        listing.paddress = request.get("paddress");
        listing.add_time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        listing.status = "selling";
        listings.add(listing);
        return Backend.ok("发布成功", null);
    }

    /**
     * Makes a sub-account for the user that has played these games, as a game's server does; returns its uid
     * (its name is "xh" and the uid).
     */
    public static String addSubAccount(String uid, String... gameids) {
        synchronized (Backend.class) {
            SubAccount account = new SubAccount();
            account.uid = String.valueOf(nextSubAccount++);
            account.user_name = "xh" + account.uid;
            account.games = new ArrayList<>(Arrays.asList(gameids));
            subAccounts.computeIfAbsent(uid, owner -> new ArrayList<>()).add(account);
            return account.uid;
        }
    }

    /** A purchase made outside the app: the sub-account's listing on sale is sold to the buyer, who owns it now. */
    public static void buy(String buyer, String xuid) {
        synchronized (Backend.class) {
            for (Listing listing : listings) {
                if (listing.xuid.equals(xuid) && listing.status.equals("selling")) {
                    listing.status = "soldout";
                    listing.buyer = buyer;
                    for (SubAccount account : subAccounts.get(listing.uid)) {
                        if (account.uid.equals(xuid)) {
                            subAccounts.get(listing.uid).remove(account);
                            subAccounts.computeIfAbsent(buyer, owner -> new ArrayList<>()).add(account);
                            break;
                        }
                    }
                }
            }
        }
    }

    private static boolean onSale(String xuid) {
        for (Listing listing : listings) {
            if (listing.xuid.equals(xuid) && listing.status.equals("selling")) return true;
        }
        return false;
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 1;
        }
    }
}
