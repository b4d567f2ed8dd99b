package zenbedor.bjkyzh.combo.activity;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.util.JsonUtil;
import zenbedor.bjkyzh.combo.util.ToastUtil2;

/** The answer to removing a game from the favourites on its detail page. */
class FavoriteRemoveCallback extends StringCallback {
    final GamesXQActivity activity;

    FavoriteRemoveCallback(GamesXQActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        ToastUtil2.show(e.toString());
    }

    @Override
    public void onResponse(String response, int id) {
        Map<String, String> map = JsonUtil.parse(response);
        if ("1".equals(map.get("code"))) {
            activity.collectId = "";
            activity.collect.setImageDrawable(activity.getResources().getDrawable(R.drawable.game_xq_collect_false));
        }
        ToastUtil2.show(map.get("message"));
    }
}
