package zenbedor.bjkyzh.combo.request;

import android.app.Activity;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import d.c.a.f_2;
import d.c.a.q;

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
                f_2 f_gson = new f_2();
                List<BuyHistoryData> list = new ArrayList<>();
                if (code.equals("1")) {
                    q parser = new q();
                    d.c.a.i array = parser.a(list_str).n();
                    for (d.c.a.l item : array) {
                        list.add(f_gson.a(item, BuyHistoryData.class));
                    }
                }
                listener.success(code, list);
            }
        });
    }
}
