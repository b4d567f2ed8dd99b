/*
 * Fetches a user's purchase history and hands it to a BuyHistoryListener. The user id goes in the
 * POST body as uid. A transport failure passes the exception text to the listener's error.
 * Otherwise the response is split into top-level fields, and the list field becomes BuyHistoryData
 * objects.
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

import zenbedor.bjkyzh.combo.bean.BuyHistoryData;
import zenbedor.bjkyzh.combo.listener.BuyHistoryListener;
import zenbedor.bjkyzh.combo.request.api.BuyHistoryApi;
import zenbedor.bjkyzh.combo.util.JsonUtil;

public class BuyHistoryRequest implements BuyHistoryApi {
    @Override
    public void loadBuyHistory(Activity activity, String userId, BuyHistoryListener listener) {
        String url = "http://www.game-portal.example/?ct=azmall&ac=orders";
        OkHttpUtils.post().url(url).addParams("uid", userId).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.error(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Map<String, String> result = JsonUtil.parseMap(response);
                String code = result.get("code");
                String list_str = result.get("list");
                Gson gson = new Gson();
                List<BuyHistoryData> list = new ArrayList<>();
                // Only code "1" parses list. Any other code reaches success with an empty list, so
                // callers must look at the code, not the list size, to tell a failure from an
                // empty history.
                if (code.equals("1")) {
                    JsonParser parser = new JsonParser();
                    // list must be a JSON array string. Each element is mapped to BuyHistoryData
                    // with the one Gson instance created above.
                    JsonArray array = parser.parse(list_str).getAsJsonArray();
                    for (JsonElement item : array) {
                        list.add(gson.fromJson(item, BuyHistoryData.class));
                    }
                }
                listener.success(code, list);
            }
        });
    }
}
