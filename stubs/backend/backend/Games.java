package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game catalogue of the backend: home page, game lists, categories, ranking, game details,
 * search, server schedules, topics and news, H5 game pages, the game packages (small files made here) and the
 * app's update check. The catalogue comes from stubs/data/games.json; what a user views goes to Favourites.
 */
public final class Games {
    /** The seed catalogue. */
    static final JsonObject seed = Backend.seed("games.json").getAsJsonObject();
    /** The newest version of the app the update check offers. */
    public static volatile int latestVersion = Integer.parseInt(string(seed.getAsJsonObject("version"), "versionCode"));
    /** While set, package downloads wait (a slow network), so that a running download can be seen and paused. */
    public static volatile boolean holdPackages;
    /** Size of every game package. */
    public static final int PACKAGE_SIZE = 256 * 1024;
    private static final int PAGE = 10;

    private Games() {
    }

    static void register() {
        Backend.call("azindex", "", request -> home());
        Backend.call("azshouyou", "", request -> {
            List<Map<String, Object>> list = list(request.get("type"), request.get("system_type"));
            if (list.isEmpty()) return Backend.fail("未查询到游戏");
            return Backend.ok("", Map.of("game", list));
        });
        Backend.call("azshouyou", "sort_game", request -> ranking());
        Backend.call("azshouyou", "azsyinfos", request -> detail(request.get("gid"), request.get("uid")));
        Backend.call("azfenlei", "", request -> Map.of("code", "1", "cate", categories()));
        Backend.call("azfenlei", "game", request -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject game : games()) {
                if (string(game, "cate").equals(request.get("sid"))
                        && string(game, "system_type").equals(request.get("system_type"))) list.add(bean(game));
            }
            if (list.isEmpty()) return Backend.fail("未查询到游戏");
            Map<String, Object> answer = Backend.ok("", null);
            answer.put("game", list);
            return answer;
        });
        Backend.call("azsearch", "slist", request -> search(request.get("keyword"), true));
        Backend.call("azsearch", "sinfo", request -> search(request.get("keyword"), false));
        Backend.call("azservers", "game_servers", request -> {
            JsonObject game = game(request.get("gid"));
            if (game == null || !game.has("servers")) return Backend.fail("暂无开服时间");
            Map<String, Object> answer = Backend.ok("", null);
            answer.put("servers", game.get("servers"));
            return answer;
        });
        Backend.call("aztopic", "news", request -> topics(request.get("p")));
        Backend.call("news", "info", request -> {
            JsonObject topic = find(seed.getAsJsonArray("topics"), "id", request.get("id"));
            return topic == null ? page("文章不存在", "<p>文章不存在或已删除</p>")
                    : page(string(topic, "title"), "<h3>" + string(topic, "title") + "</h3><p>" + string(topic, "time")
                    + "</p>" + string(topic, "content"));
        });
        Backend.call("h5game", "", request -> {
            JsonObject game = game(request.get("gid"));
            if (game == null) return page("游戏不存在", "<p>游戏不存在</p>");
            return page(string(game, "name"), "<h3>" + string(game, "name") + "</h3><p>玩家 " + request.get("uid")
                    + "，欢迎进入游戏</p>");
        });
        Backend.call("azupdate", "isupdate", request -> {
            int version;
            try {
                version = Integer.parseInt(request.get("versionCode"));
            } catch (NumberFormatException e) {
                version = 0;
            }
            if (version >= latestVersion) return Map.of("update", "No");
            JsonObject latest = seed.getAsJsonObject("version");
            return Map.of("update", "Yes", "update_log", string(latest, "update_log"),
                    "apk_file_url", string(latest, "apk"));
        });
        // Game packages and the app's own update: a small file, the same bytes each time for a name.
        Backend.file("/apk/", request -> {
            for (int i = 0; holdPackages && i < 1500; i++) Thread.sleep(20);
            byte[] body = new byte[PACKAGE_SIZE];
            byte[] name = request.path.getBytes(StandardCharsets.UTF_8);
            // Byte i of the body is byte i modulo n of the request path, where n is the path's
            // length, so a 12-byte path repeats every 12 bytes across all 262144 bytes. The body
            // therefore does not have the ZIP structure that an Android package archive has, even
            // though the reply is labelled with that content type.
            for (int i = 0; i < body.length; i++) body[i] = name[i % name.length];
            return new Backend.Reply("application/vnd.android.package-archive", body);
        });
    }

    /** The home page, parsed by the app as a whole: natural nesting. */
    private static Map<String, Object> home() {
        List<Map<String, Object>> lunbo = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray("banner")) {
            JsonObject banner = element.getAsJsonObject();
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("gid", string(banner, "gid"));
            item.put("name", string(banner, "name"));
            item.put("image", string(banner, "image"));
            item.put("system_type", string(game(string(banner, "gid")), "system_type"));
            lunbo.add(item);
        }
        List<Map<String, Object>> tuijian = new ArrayList<>();
        List<Map<String, Object>> mobile = new ArrayList<>();
        List<Map<String, Object>> h5 = new ArrayList<>();
        for (JsonObject game : games()) {
            if (game.has("tuijian") && game.get("tuijian").getAsBoolean()) tuijian.add(bean(game));
            (string(game, "system_type").equals("1") ? mobile : h5).add(bean(game));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("lunbo", lunbo);
        data.put("tuijian", tuijian);
        data.put("list", Map.of("p", "1", "max_p", "1", "game", mobile));
        data.put("h5list", Map.of("p", "1", "max_p", "1", "game", h5));
        return Backend.ok("", data);
    }

    /** Recommended, hot (most played first) or new (newest first) games of one kind. */
    private static List<Map<String, Object>> list(String type, String systemType) {
        List<JsonObject> games = new ArrayList<>();
        for (JsonObject game : games()) {
            if (!string(game, "system_type").equals(systemType)) continue;
            if (type.equals("recom") && !(game.has("recom") && game.get("recom").getAsBoolean())) continue;
            games.add(game);
        }
        if (type.equals("hot")) games.sort(Comparator.comparingInt((JsonObject g) -> number(g, "number")).reversed());
        if (type.equals("new")) games.sort(Comparator.comparing((JsonObject g) -> string(g, "time")).reversed());
        if (!type.equals("recom") && !type.equals("hot") && !type.equals("new")) games.clear();
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject game : games) list.add(bean(game));
        return list;
    }

    /** Mobile games, most downloaded first; the first three also as top1..top3. */
    private static Map<String, Object> ranking() {
        List<JsonObject> games = new ArrayList<>();
        for (JsonObject game : games()) {
            if (string(game, "system_type").equals("1")) games.add(game);
        }
        games.sort(Comparator.comparingInt((JsonObject g) -> number(g, "number")).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject game : games) list.add(bean(game));
        Map<String, Object> data = new LinkedHashMap<>();
        for (int i = 0; i < 3 && i < list.size(); i++) data.put("top" + (i + 1), list.get(i));
        data.put("games", list);
        return Backend.ok("", data);
    }

    private static Map<String, Object> detail(String gid, String uid) {
        JsonObject game = game(gid);
        if (game == null) return Backend.fail("游戏不存在");
        Favourites.viewed(uid, gid);
        String favourite = Favourites.favouriteId(uid, gid);
        Map<String, Object> info = bean(game);
        info.remove("zhekou");
        info.put("version", string(game, "version"));
        info.put("time", string(game, "time"));
        info.put("content", string(game, "content"));
        if (game.has("fanli")) info.put("fanli", string(game, "fanli"));
        info.put("shoucang", favourite.isEmpty() ? 0 : 1);
        info.put("shoucang_id", favourite);
        JsonArray imgs = game.getAsJsonArray("imgs");
        info.put("imgs", imgs == null || imgs.size() == 0 ? "" : imgs.toString());
        List<Map<String, Object>> related = new ArrayList<>();
        for (JsonObject other : games()) {
            if (other != game && string(other, "cate").equals(string(game, "cate"))) {
                related.add(Map.of("id", string(other, "id"), "name", string(other, "name"), "icon", string(other, "icon")));
            }
        }
        Map<String, Object> answer = Backend.ok("", null);
        answer.put("info", info);
        answer.put("game", related);
        return answer;
    }

    /** Games whose name holds the keyword: suggestions (id and name) or whole games. */
    private static Map<String, Object> search(String keyword, boolean suggestions) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (JsonObject game : games()) {
            if (keyword.trim().isEmpty() || !string(game, "name").contains(keyword.trim())) continue;
            found.add(suggestions ? Map.of("id", string(game, "id"), "name", string(game, "name")) : bean(game));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", found.isEmpty() ? (suggestions ? "2" : "0") : "1");
        answer.put("success", found.isEmpty() ? "没有找到相关游戏" : found);
        return answer;
    }

    private static List<Map<String, Object>> categories() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray("categories")) {
            JsonObject cate = element.getAsJsonObject();
            int num = 0;
            for (JsonObject game : games()) {
                if (string(game, "cate").equals(string(cate, "id"))) num++;
            }
            list.add(Map.of("id", string(cate, "id"), "name", string(cate, "name"), "image", string(cate, "image"),
                    "num", String.valueOf(num)));
        }
        return list;
    }

    private static Map<String, Object> topics(String p) {
        JsonArray topics = seed.getAsJsonArray("topics");
        if (topics.size() == 0) return Backend.fail("未添加新闻");
        int maxPage = (topics.size() + PAGE - 1) / PAGE;
        int page;
        try {
            page = Math.max(1, Math.min(maxPage, Integer.parseInt(p)));
        } catch (NumberFormatException e) {
            page = 1;
        }
        List<Map<String, Object>> news = new ArrayList<>();
        for (int i = (page - 1) * PAGE; i < topics.size() && i < page * PAGE; i++) {
            JsonObject topic = topics.get(i).getAsJsonObject();
            news.add(Map.of("id", string(topic, "id"), "title", string(topic, "title"), "image", string(topic, "image"),
                    "summary", string(topic, "summary"), "time", string(topic, "time")));
        }
        Map<String, Object> answer = Backend.ok("", null);
        answer.put("news", news);
        answer.put("p", String.valueOf(page));
        answer.put("max_p", String.valueOf(maxPage));
        return answer;
    }

    /** A game as the app's lists read it. */
    static Map<String, Object> bean(JsonObject game) {
        Map<String, Object> bean = new LinkedHashMap<>();
        for (String key : new String[]{"id", "name", "icon", "size", "type", "number", "point", "summary",
                "system_type", "gtype", "biaoqian1", "biaoqian2", "biaoqian3"}) {
            bean.put(key, string(game, key));
        }
        bean.put("zhekou", number(game, "zhekou"));
        boolean packaged = game.has("package") && game.get("package").getAsBoolean();
        bean.put("aurl", packaged ? "http://www.gamecenter.example/apk/" + string(game, "id") + ".apk" : "");
        return bean;
    }

    static List<JsonObject> games() {
        List<JsonObject> games = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray("games")) games.add(element.getAsJsonObject());
        return games;
    }

    static JsonObject game(String id) {
        return find(seed.getAsJsonArray("games"), "id", id);
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement element : array) {
            if (string(element.getAsJsonObject(), key).equals(value)) return element.getAsJsonObject();
        }
        return null;
    }

    private static String string(JsonObject object, String key) {
        return object == null || !object.has(key) ? "" : object.get(key).getAsString();
    }

    private static int number(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsInt() : 0;
    }

    private static Backend.Reply page(String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + body + "</body></html>";
        return new Backend.Reply("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
