/*
 * Loads one page of topic news from ApiUrls.topicNewsUrl and passes the parsed list, with the
 * current page and the maximum page, to a Home_ZT_Listener. The server reports both page numbers
 * as strings, and they are parsed to ints here. Code "0" shows a toast, other codes are ignored,
 * and a transport failure is ignored too.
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

import zenbedor.bjkyzh.combo.bean.Home_ZT_Info;
import zenbedor.bjkyzh.combo.listener.Home_ZT_Listener;
import zenbedor.bjkyzh.combo.prefs.ApiUrls;
import zenbedor.bjkyzh.combo.request.api.HomeZtApi;
import zenbedor.bjkyzh.combo.util.JsonUtil;
import zenbedor.bjkyzh.combo.util.ToastUtil;

public class HomeZtRequest implements HomeZtApi {
    @Override
    public void loadHomeNews(final Activity activity, int page, final Home_ZT_Listener listener) {
        String url = ApiUrls.topicNewsUrl;
        // page is sent as the string parameter p.
        OkHttpUtils.post().url(url).addParams("p", String.valueOf(page)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Map<String, String> map = JsonUtil.parseMap(response);
                String resultcode = map.get("code");
                if (resultcode.equals("1")) {
                    String news_json = map.get("news");
                    String max_p_str = map.get("max_p");
                    String p_str = map.get("p");
                    // Integer.parseInt throws NumberFormatException if max_p or p is missing or
                    // not a decimal integer; for example, "5" and "2" become 5 and 2.
                    int max_p = Integer.parseInt(max_p_str);
                    int p = Integer.parseInt(p_str);
                    Type type = new TypeToken<List<Home_ZT_Info>>() {
                    }.getType();
                    List<Home_ZT_Info> info_list = JsonUtil.parseList(news_json, type);
                    // The page values come from the response, not from the page argument, so the
                    // listener sees what the server reports.
                    listener.Success(info_list, p, max_p);
                } else if (resultcode.equals("0")) {
                    ToastUtil.show(activity, "未添加新闻");
                }
            }
        });
    }
}
