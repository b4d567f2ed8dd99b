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
                if (code.equals("1")) {
                    String listStr = map.get("list");
                    q parser = new q();
                    d.c.a.i array = parser.a(listStr).n();
                    f_2 f_gson = new f_2();
                    for (d.c.a.l item : array) {
                        list.add(f_gson.a(item, MyGiftData.class));
                    }
                }
                listener.success(code, list);
            }
        });
    }
}
