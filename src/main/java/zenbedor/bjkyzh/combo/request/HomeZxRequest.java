/*
 * Requests the newest games from ApiUrls.newUrl with no parameters. On code "1", the game field is
 * parsed into a list of Game and passed to Home_ZX_Listener.Success. Failures and other codes
 * produce no callback.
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
import zenbedor.bjkyzh.combo.listener.Home_ZX_Listener;
import zenbedor.bjkyzh.combo.prefs.ApiUrls;
import zenbedor.bjkyzh.combo.request.api.HomeZxApi;
import zenbedor.bjkyzh.combo.util.JsonUtil;

public class HomeZxRequest implements HomeZxApi {
    @Override
    public void loadHomeGames(Activity activity, final Home_ZX_Listener listener) {
        String url = ApiUrls.newUrl;
        OkHttpUtils.post().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(final String response, int id) {
                Map<String, String> map = JsonUtil.parseMap(response);
                String code = map.get("code");
                // Only code "1" calls the listener; the game field must then be a JSON array
                // string.
                if (code.equals("1")) {
                    String str_json = map.get("game");
                    Type type = new TypeToken<List<Game>>() {
                    }.getType();
                    List<Game> info = JsonUtil.parseList(str_json, type);
                    listener.Success(info);
                }
            }
        });
    }
}
