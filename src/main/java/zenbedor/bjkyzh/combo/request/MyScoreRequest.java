/*
 * Fetches a user's points and point records, posting the user id as uid. The ponts field is read
 * as the points value whatever the code. The data array is parsed into MyScoreData only when code
 * is "1". The listener receives the code, the points string and the list. A transport failure
 * passes the exception text to error.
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

import zenbedor.bjkyzh.combo.bean.MyScoreData;
import zenbedor.bjkyzh.combo.listener.MyScoreListener;
import zenbedor.bjkyzh.combo.request.api.MyScoreApi;
import zenbedor.bjkyzh.combo.util.JsonUtil;

public class MyScoreRequest implements MyScoreApi {
    @Override
    public void loadMyScore(Activity activity, String userId, MyScoreListener listener) {
        String url = "http://www.game-portal.example/?ct=azlogin&ac=mypoints";
        OkHttpUtils.post().url(url).addParams("uid", userId).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.error(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Map<String, String> map = JsonUtil.parseMap(response);
                String code = map.get("code");
                // ponts is the exact key read from the response; it is null if the server omits
                // it.
                String ponts = map.get("ponts");
                String dataStr = map.get("data");
                Gson gson = new Gson();
                List<MyScoreData> list = new ArrayList<>();
                // For codes other than "1", the list stays empty, while ponts is still passed on
                // as read.
                if (code.equals("1")) {
                    JsonParser parser = new JsonParser();
                    JsonArray array = parser.parse(dataStr).getAsJsonArray();
                    for (JsonElement item : array) {
                        list.add(gson.fromJson(item, MyScoreData.class));
                    }
                }
                // success gets the code, the points string and the list, in that order.
                listener.success(code, ponts, list);
            }
        });
    }
}
