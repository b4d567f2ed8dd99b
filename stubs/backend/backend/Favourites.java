package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the favourites and footprints of the backend: each user's favourite games (add, list, remove) and
 * the games a user viewed, which the game-detail call records through {@link #viewed}. Both lists come with
 * recommended games of the catalogue. Kept for the run.
 */
public final class Favourites {
    /** A user's favourites: uid to game id to favourite id, in the order they were added. */
    static final Map<String, Map<String, String>> favourites = new HashMap<>();
    /** The games a user viewed: uid to game ids, the latest first. */
    static final Map<String, List<String>> footprints = new HashMap<>();
    private static int lastId;

    private Favourites() {
    }

    static void register() {
        Backend.call("azshouyou", "shoucang", request -> {
            String uid = request.get("uid");
            Map<String, String> records = new LinkedHashMap<>();
            for (Map.Entry<String, String> favourite : of(uid).entrySet()) {
                records.put(favourite.getValue(), favourite.getKey());
            }
            return list(uid, records, records.isEmpty() ? "暂无收藏" : "查询成功");
        });
        Backend.call("azshouyou", "zuji", request -> {
            String uid = request.get("uid");
            Map<String, String> records = new LinkedHashMap<>();
            for (String gid : footprints.getOrDefault(uid, List.of())) records.put(gid, gid);
            return list(uid, records, records.isEmpty() ? "暂无足迹" : "查询成功");
        });
        Backend.call("azshouyou", "shoucang_add", request -> {
            String uid = request.get("uid");
            String gid = request.get("gid");
            if (!loggedIn(uid)) return Backend.fail("请先登录");
            if (Games.game(gid) == null) return Backend.fail("游戏不存在");
            Map<String, String> mine = favourites.computeIfAbsent(uid, k -> new LinkedHashMap<>());
            if (!mine.containsKey(gid)) mine.put(gid, String.valueOf(++lastId));
            Map<String, Object> answer = Backend.ok("收藏成功", null);
            answer.put("id", mine.get(gid));
            return answer;
        });
        Backend.call("azshouyou", "shoucang_del", request -> {
            if (!of(request.get("uid")).values().remove(request.get("id"))) return Backend.fail("收藏不存在");
            return Backend.ok("取消收藏成功", null);
        });
    }

    /** Records that the user viewed the game (the game-detail call). */
    static void viewed(String uid, String gid) {
        if (!loggedIn(uid) || Games.game(gid) == null) return;
        List<String> viewed = footprints.computeIfAbsent(uid, k -> new ArrayList<>());
        viewed.remove(gid);
        viewed.add(0, gid);
    }

    /** The id of the user's favourite of that game, "" when it is not a favourite. */
    static String favouriteId(String uid, String gid) {
        return of(uid).getOrDefault(gid, "");
    }

    /** The user's favourites (game id to favourite id), for the tests. */
    public static Map<String, String> of(String uid) {
        synchronized (Backend.class) {
            return favourites.getOrDefault(uid, new HashMap<>());
        }
    }

    private static boolean loggedIn(String uid) {
        return !uid.isEmpty() && !uid.equals("0");
    }

    /** A list of records (record id to game id) with the recommended games not in it. */
    private static Map<String, Object> list(String uid, Map<String, String> records, String message) {
        List<Map<String, Object>> tuijian = new ArrayList<>();
        for (JsonObject game : Games.games()) {
            boolean recommended = game.has("tuijian") && game.get("tuijian").getAsBoolean();
            if (recommended && !records.containsValue(Games.bean(game).get("id"))) tuijian.add(info(game));
        }
        if (!loggedIn(uid)) {
            Map<String, Object> answer = Backend.fail("请先登录");
            answer.put("tuijian", tuijian);
            return answer;
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, String> record : records.entrySet()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", record.getKey());
            item.put("uid", uid);
            item.put("gid", record.getValue());
            item.put("info", info(Games.game(record.getValue())));
            list.add(item);
        }
        Map<String, Object> answer = Backend.ok(message, null);
        answer.put("list", list);
        answer.put("tuijian", tuijian);
        return answer;
    }

    /** A game as the favourite and footprint lists show it. */
    private static Map<String, Object> info(JsonObject game) {
        Map<String, Object> bean = Games.bean(game);
        Map<String, Object> info = new LinkedHashMap<>();
        for (String key : new String[]{"id", "name", "icon", "summary", "size", "type"}) info.put(key, bean.get(key));
        info.put("content", game.has("content") ? game.get("content").getAsString() : "");
        return info;
    }
}
