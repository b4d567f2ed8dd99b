/*
 * Fetches contact details with a parameterless POST and spreads the nested data object into
 * separate strings for a ServiceLinstener. On code "1", the listener gets the code, the raw data
 * string and eight fields. Otherwise, the server message goes to Error, as does the exception text
 * of a transport failure.
 */
package zenbedor.bjkyzh.combo.request;

import android.app.Activity;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import zenbedor.bjkyzh.combo.listener.ServiceLinstener;
import zenbedor.bjkyzh.combo.request.api.ServiceApi;
import zenbedor.bjkyzh.combo.util.JsonUtil;

public class ServiceRequest implements ServiceApi {
    @Override
    public void loadContact(Activity activity, final ServiceLinstener listener) {
        String url = "http://www.game-portal.example/?ct=azindex&ac=contact";
        OkHttpUtils.post().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.Error(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Map<String, String> map = JsonUtil.parseMap(response);
                String code = map.get("code");
                if (code.equals("1")) {
                    String dataStr = map.get("data");
                    // data is a nested JSON object string, parsed again so that single fields can
                    // be read out.
                    Map<String, String> data = JsonUtil.parseMap(dataStr);
                    // Keys missing from data come through as null. The raw dataStr is passed too,
                    // so the listener can read fields not listed here.
                    listener.Success(code, dataStr, data.get("email"), data.get("phone"), data.get("weixin"), data.get("company"),
                            data.get("logo_b"), data.get("qq"), data.get("domainkey"), data.get("add"));
                } else {
                    // Any non-"1" code sends the server's message, which may be null, to Error.
                    listener.Error(map.get("message"));
                }
            }
        });
    }
}
