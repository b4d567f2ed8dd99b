/*
 * Fetches a user's gift packages and hands them to a MyGiftListener. The user id is posted as uid.
 * A transport failure passes the exception text to error. Otherwise, the code and a list of
 * MyGiftData parsed from the list field go to success.
 */
package zenbedor.bjkyzh.combo.request;

import android.app.Activity;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import zenbedor.bjkyzh.combo.bean.MyGiftData;
import zenbedor.bjkyzh.combo.listener.MyGiftListener;
import zenbedor.bjkyzh.combo.request.api.MyGiftApi;
import zenbedor.bjkyzh.combo.util.JsonUtil;

public class MyGiftRequest implements MyGiftApi {
    @Override
    public void loadMyGifts(Activity activity, String userId, MyGiftListener listener) {
        String url = "http://www.game-portal.example/?ct=azlb&ac=mylb";
        OkHttpUtils.post().url(url).addParams("uid", userId).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.error(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Map<String, String> map = JsonUtil.parseMap(response);
                String code = map.get("code");
                List<MyGiftData> list = new ArrayList<>();
                // Only code "1" parses list; other codes yield an empty list, so the code tells
                // failure from an empty gift list.
                if (code.equals("1")) {
                    String listStr = map.get("list");
                    JsonParser parser = new JsonParser();
                    // list must be a JSON array string; each element maps to one MyGiftData.
                    JsonArray array = parser.parse(listStr).getAsJsonArray();
                    Gson gson = new Gson();
                    for (JsonElement item : array) {
                        list.add(gson.fromJson(item, MyGiftData.class));
                    }
                }
                listener.success(code, list);
            }
        });
    }
}
