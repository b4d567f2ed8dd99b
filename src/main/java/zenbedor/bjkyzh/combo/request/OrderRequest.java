/*
 * Loads two kinds of order history for a user, game orders and ptb orders, through two calls. Each
 * posts the user id as uid and parses the data field into its own record type. Each hands the code
 * and list to its own listener. Both follow the same pattern: a transport failure passes the
 * exception text to error, and only code "1" fills the list.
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

import zenbedor.bjkyzh.combo.bean.OrderGameData;
import zenbedor.bjkyzh.combo.bean.OrderPtbData;
import zenbedor.bjkyzh.combo.listener.OrderGameListener;
import zenbedor.bjkyzh.combo.listener.OrderPtbListener;
import zenbedor.bjkyzh.combo.request.api.OrderApi;
import zenbedor.bjkyzh.combo.util.JsonUtil;

public class OrderRequest implements OrderApi {

    @Override
    public void loadGameOrders(Activity activity, String userId, OrderGameListener listener) {
        String url = "http://www.game-portal.example/?ct=azpay&ac=order&uid=";
        // The user id goes in the POST body as uid.
        OkHttpUtils.post().url(url).addParams("uid", userId).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.error(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Map<String, String> map = JsonUtil.parseMap(response);
                String code = map.get("code");
                String dataStr = map.get("data");
                List<OrderGameData> list = new ArrayList<>();
                // Any code other than "1" leaves the list empty, so listeners must look at the
                // code to tell failure from no orders.
                if (code.equals("1")) {
                    JsonParser parser = new JsonParser();
                    // data must be a JSON array string; each element becomes one OrderGameData.
                    JsonArray array = parser.parse(dataStr).getAsJsonArray();
                    Gson gson = new Gson();
                    for (JsonElement item : array) {
                        list.add(gson.fromJson(item, OrderGameData.class));
                    }
                }
                // success receives the raw code string and the list, which may be empty.
                listener.success(code, list);
            }
        });
    }

    @Override
    public void loadPtbOrders(Activity activity, String userId, OrderPtbListener listener) {
        String url = "http://www.game-portal.example/?ct=azpay&ac=coin_order&uid=";
        // Same flow as loadGameOrders, but it uses the coin_order action and OrderPtbData.
        OkHttpUtils.post().url(url).addParams("uid", userId).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.error(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Map<String, String> map = JsonUtil.parseMap(response);
                String code = map.get("code");
                String dataStr = map.get("data");
                Gson gson = new Gson();
                List<OrderPtbData> list = new ArrayList<>();
                if (code.equals("1")) {
                    JsonParser parser = new JsonParser();
                    JsonArray array = parser.parse(dataStr).getAsJsonArray();
                    for (JsonElement item : array) {
                        list.add(gson.fromJson(item, OrderPtbData.class));
                    }
                }
                // This listener's callback is named sucess, and it receives the code and the list.
                listener.sucess(code, list);
            }
        });
    }
}
