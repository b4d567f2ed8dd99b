/*
 * Loads one page of the ranked game list from ApiUrls.sortGameUrl. The page number goes as the
 * string parameter p. On code "1", the nested data object gives three separate top entries (top1
 * to top3) and a games array, each parsed into Game. The listener is then called twice with the
 * same list: first Ph_item, then PHAll with the three tops. A failed request shows a toast; any
 * other code is dropped without a callback.
 */
package zenbedor.bjkyzh.combo.request;

import android.app.Activity;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import zenbedor.bjkyzh.combo.bean.Game;
import zenbedor.bjkyzh.combo.listener.IHomeFragment_PH_Listener;
import zenbedor.bjkyzh.combo.prefs.ApiUrls;
import zenbedor.bjkyzh.combo.request.api.HomePhApi;
import zenbedor.bjkyzh.combo.util.JsonUtil;
import zenbedor.bjkyzh.combo.util.LogUtil;
import zenbedor.bjkyzh.combo.util.ToastUtil;

public class HomePhRequest implements HomePhApi {
    @Override
    public void loadHomeTop(Activity activity, final IHomeFragment_PH_Listener listener, int page) {
        String url = ApiUrls.sortGameUrl;
        OkHttpUtils.post().url(url).addParams("p", String.valueOf(page)).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show(activity, "加载失败");
            }

            @Override
            public void onResponse(String response, int id) {
                Map<String, String> map = JsonUtil.parseMap(response);
                String resultcode = map.get("code");
                // Comparing from the literal keeps a missing code from throwing; a missing code is
                // just treated as non-success.
                if ("1".equals(resultcode)) {
                    String data = map.get("data");
                    // data is itself a JSON object string, so it is parsed into a second map
                    // before the nested fields are read.
                    Map<String, String> data_json = JsonUtil.parseMap(data);
                    String top1_str = data_json.get("top1");
                    String top2_str = data_json.get("top2");
                    String top3_str = data_json.get("top3");
                    Type gameType = new TypeToken<Game>() {
                    }.getType();
                    // Each top entry is parsed on its own with the same single-object type.
                    Game top_1 = JsonUtil.parseObject(top1_str, gameType);
                    Game top_2 = JsonUtil.parseObject(top2_str, gameType);
                    Game top_3 = JsonUtil.parseObject(top3_str, gameType);
                    String games_str = data_json.get("games");
                    LogUtil.log("games--------->", games_str);
                    Type listType = new TypeToken<List<Game>>() {
                    }.getType();
                    List<Game> games = JsonUtil.parseList(games_str, listType);
                    // Logs the parsed list size, e.g. "3" for a three-item games array.
                    LogUtil.log("=-----item", "" + games.size());
                    listener.Ph_item(games);
                    // Ph_item runs before PHAll, and both get the same list instance.
                    listener.PHAll(top_1, top_2, top_3, games);
                }
            }
        });
    }
}
