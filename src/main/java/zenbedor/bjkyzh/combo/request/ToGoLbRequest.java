/*
 * Posts a user id, game id and type to ApiUrls.lbByUserUrl and reports the server's key field to a
 * ToGoLBListener. Code "0" sends the key to error, and code "1" sends it to success. A transport
 * failure sends the exception text to error.
 */
package zenbedor.bjkyzh.combo.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import zenbedor.bjkyzh.combo.listener.ToGoLBListener;
import zenbedor.bjkyzh.combo.prefs.ApiUrls;
import zenbedor.bjkyzh.combo.util.JsonUtil;

public class ToGoLbRequest {

    /**
     * No Activity is taken here, so every outcome, including server-side failure, goes through the
     * listener.
     */
    public void submitGameType(String uid, final String gid, String type, final ToGoLBListener listener) {
        OkHttpUtils.post().url(ApiUrls.lbByUserUrl).addParams("uid", uid)
                .addParams("gid", gid).addParams("type", type).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.error(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Map<String, String> map = JsonUtil.parseMap(response);
                String code = map.get("code");
                // Both outcomes pass the same key field. Only the chosen callback tells failure
                // from success. Any code other than "0" or "1" calls neither.
                if ("0".equals(code)) {
                    String key = map.get("key");
                    listener.error(key);
                } else if ("1".equals(code)) {
                    String key = map.get("key");
                    listener.success(key);
                }
            }
        });
    }
}
