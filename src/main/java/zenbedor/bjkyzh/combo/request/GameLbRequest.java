/*
 * Loads a gift-package record by id from ApiUrls.lbInfoUrl and passes it, with a list of related
 * gifts, to a GameLBDataListener. A failed request and a response whose code is not "1" each end
 * in a short toast, and neither calls the listener. On code "1", the lb field becomes one
 * Game_Lb_DataInfo and the xglb field becomes a list of GiftVertical.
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

import zenbedor.bjkyzh.combo.bean.Game_Lb_DataInfo;
import zenbedor.bjkyzh.combo.bean.GiftVertical;
import zenbedor.bjkyzh.combo.listener.GameLBDataListener;
import zenbedor.bjkyzh.combo.prefs.ApiUrls;
import zenbedor.bjkyzh.combo.request.api.GameLbApi;
import zenbedor.bjkyzh.combo.util.JsonUtil;
import zenbedor.bjkyzh.combo.util.ToastUtil;

public class GameLbRequest implements GameLbApi {

    @Override
    public void loadGameLb(Activity activity, String gid, GameLBDataListener listener) {
        // The game id is sent under the parameter name id, not gid.
        OkHttpUtils.post().url(ApiUrls.lbInfoUrl).addParams("id", gid).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show(activity, "123");
            }

            @Override
            public void onResponse(String response, int id) {
                Map<String, String> map_result = JsonUtil.parseMap(response);
                // Only code "1" leads to parsing; every other code just shows a toast, so the
                // listener hears only of success.
                if (map_result.get("code").equals("1")) {
                    String lb = map_result.get("lb");
                    String xglb = map_result.get("xglb");
                    Type lb_game_info = new TypeToken<Game_Lb_DataInfo>() {
                    }.getType();
                    Type xg_lb = new TypeToken<List<GiftVertical>>() {
                    }.getType();
                    Game_Lb_DataInfo lb_info = JsonUtil.parseObject(lb, lb_game_info);
                    List<GiftVertical> xg_info = JsonUtil.parseList(xglb, xg_lb);
                    // The listener gets the main record first and then the related list.
                    listener.Success(lb_info, xg_info);
                } else {
                    ToastUtil.show(activity, "456");
                }
            }
        });
    }
}
