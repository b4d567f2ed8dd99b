package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the backend's gift codes (ct=azlb): the gift centre, a game's gifts, search, a gift's detail,
 * claiming a code and "my gifts". The gifts and their codes come from stubs/data/gifts.json; each user gets
 * one code per gift (users are backend.Accounts'), and what a gift has left shrinks as codes are handed out.
 */
final class Gifts {
    /** Gifts on one page of the gift centre. */
    static final int PAGE = 5;

    private static final List<JsonObject> gifts = new ArrayList<>();
    private static final List<String> love = new ArrayList<>();
    private static final List<String> limited = new ArrayList<>();
    /** The codes each gift (by id) has not handed out yet. */
    private static final Map<String, Deque<String>> codes = new HashMap<>();
    /** The gifts each user (by uid) has claimed, in the order claimed. */
    private static final Map<String, List<Map<String, Object>>> claims = new HashMap<>();

    private Gifts() {
    }

    static void register() {
        JsonObject seed = Backend.seed("gifts.json").getAsJsonObject();
        for (JsonElement gift : seed.getAsJsonArray("gifts")) {
            JsonObject object = gift.getAsJsonObject();
            gifts.add(object);
            Deque<String> left = new ArrayDeque<>();
            for (JsonElement code : object.getAsJsonArray("codes")) left.add(code.getAsString());
            codes.put(object.get("id").getAsString(), left);
        }
        for (JsonElement id : seed.getAsJsonArray("love")) love.add(id.getAsString());
        for (JsonElement id : seed.getAsJsonArray("xslb")) limited.add(id.getAsString());

        Backend.call("azlb", "", Gifts::centre);
        Backend.call("azlb", "game_lb", request -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject gift : gifts) {
                if (text(gift, "gid").equals(request.get("gid"))) list.add(row(gift));
            }
            if (list.isEmpty()) return Backend.fail("暂无游戏礼包");
            Map<String, Object> answer = Backend.ok("获取礼包成功", null);
            answer.put("lb", list);
            return answer;
        });
        Backend.call("azlb", "search", request -> {
            String name = request.get("name").trim();
            if (name.isEmpty()) return Backend.fail("请输入搜索内容");
            List<Object> list = new ArrayList<>();
            for (JsonObject gift : gifts) {
                if (text(gift, "name").contains(name) || text(gift, "cardname").contains(name)) list.add(row(gift));
            }
            Map<String, Object> answer = Backend.result(list.isEmpty() ? "2" : "1", "", null);
            answer.put("success", list.isEmpty() ? "没有找到相关礼包" : list);
            return answer;
        });
        Backend.call("azlb", "info", request -> {
            JsonObject gift = find("id", request.get("id"), null);
            if (gift == null) return Backend.fail("礼包不存在");
            Map<String, Object> lb = row(gift);
            lb.put("sum", String.valueOf(codes.get(text(gift, "id")).size()));
            lb.put("time", text(gift, "time"));
            lb.put("tj", text(gift, "tj"));
            lb.put("ff", text(gift, "ff"));
            List<Object> related = new ArrayList<>();
            for (JsonObject other : gifts) {
                if (other != gift && text(other, "gid").equals(text(gift, "gid"))) related.add(row(other));
            }
            Map<String, Object> answer = Backend.ok("", null);
            answer.put("lb", lb);
            answer.put("xglb", related);
            return answer;
        });
        Backend.call("azlb", "get_lb", Gifts::claim);
        Backend.call("azlb", "mylb", request -> {
            String uid = request.get("uid");
            if (Accounts.user(uid) == null) return Backend.fail("请先登录");
            Map<String, Object> answer = Backend.ok("", null);
            synchronized (Gifts.class) {
                answer.put("list", new ArrayList<>(claims.getOrDefault(uid, new ArrayList<>())));
            }
            return answer;
        });
    }

    /** The gift centre's page p: the strips with the first page, and PAGE gifts a page ("null" past the end). */
    private static Object centre(Backend.Request request) {
        int page = request.get("p").isEmpty() ? 1 : Integer.parseInt(request.get("p"));
        int max = Math.max(1, (gifts.size() + PAGE - 1) / PAGE);
        List<Object> list = new ArrayList<>();
        for (int i = (page - 1) * PAGE; i >= 0 && i < gifts.size() && i < page * PAGE; i++) {
            list.add(row(gifts.get(i)));
        }
        Map<String, Object> answer = Backend.ok("", null);
        answer.put("p", String.valueOf(page));
        answer.put("max_p", String.valueOf(max));
        answer.put("love", rows(love));
        answer.put("xslb", rows(limited));
        answer.put("lb", list.isEmpty() ? "null" : list);
        return answer;
    }

    /** Hands the user the next code of the game's gift of that type; the error text goes in "key". */
    private static synchronized Object claim(Backend.Request request) {
        String uid = request.get("uid");
        if (Accounts.user(uid) == null) return refusal("请先登录");
        JsonObject gift = find("gid", request.get("gid"), request.get("type"));
        if (gift == null) return refusal("礼包不存在");
        List<Map<String, Object>> mine = claims.computeIfAbsent(uid, u -> new ArrayList<>());
        for (Map<String, Object> claim : mine) {
            if (claim.get("id").equals(text(gift, "id"))) return refusal("您已领取过该礼包");
        }
        Deque<String> left = codes.get(text(gift, "id"));
        if (left.isEmpty()) return refusal("礼包已领完");
        String key = left.poll();
        Map<String, Object> claim = new LinkedHashMap<>();
        claim.put("id", text(gift, "id"));
        claim.put("gid", text(gift, "gid"));
        claim.put("name", text(gift, "name"));
        claim.put("icon", text(gift, "icon"));
        claim.put("cardname", text(gift, "cardname"));
        claim.put("key", key);
        claim.put("add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        mine.add(claim);
        Map<String, Object> answer = Backend.ok("领取成功", null);
        answer.put("key", key);
        return answer;
    }

    private static Map<String, Object> refusal(String message) {
        Map<String, Object> answer = Backend.fail(message);
        answer.put("key", message);
        return answer;
    }

    /** The gift whose field has the value (and, when type is given, of that type). */
    private static JsonObject find(String field, String value, String type) {
        for (JsonObject gift : gifts) {
            if (text(gift, field).equals(value) && (type == null || text(gift, "type").equals(type))) return gift;
        }
        return null;
    }

    private static List<Object> rows(List<String> ids) {
        List<Object> list = new ArrayList<>();
        for (String id : ids) list.add(row(find("id", id, null)));
        return list;
    }

    /** A gift as the lists send it; sum_bl is the percentage of its codes still left. */
    private static synchronized Map<String, Object> row(JsonObject gift) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String field : new String[]{"id", "gid", "name", "icon", "cardname", "content", "type"}) {
            row.put(field, text(gift, field));
        }
        row.put("sum_bl", codes.get(text(gift, "id")).size() * 100 / gift.getAsJsonArray("codes").size());
        return row;
    }

    private static String text(JsonObject gift, String field) {
        return gift.get(field).getAsString();
    }
}
