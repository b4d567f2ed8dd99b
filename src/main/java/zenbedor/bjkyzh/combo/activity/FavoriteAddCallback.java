/*
 * Handles the server's answer to adding or removing a favourite on GamesXQActivity. On code "1" it
 * updates the activity's stored favourite id and icon, and it always shows the message.
 */
package zenbedor.bjkyzh.combo.activity;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.util.JsonUtil;
import zenbedor.bjkyzh.combo.util.ToastUtil2;

/**
 * The answer to making a game a favourite on its detail page, or to removing it ({@link FavoriteRemoveCallback}):
 * the favourite's id and icon.
 */
class FavoriteAddCallback extends StringCallback {
    final GamesXQActivity activity;
    /**
     * True for an add and false for a removal; it chooses which id is kept and which icon is
     * shown.
     */
    private final boolean added;

    FavoriteAddCallback(GamesXQActivity activity) {
        this(activity, true);
    }

    FavoriteAddCallback(GamesXQActivity activity, boolean added) {
        this.activity = activity;
        this.added = added;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // A failure only shows the exception; the id and icon stay unchanged.
        ToastUtil2.show(e.toString());
    }

    @Override
    public void onResponse(String response, int id) {
        Map<String, String> map = JsonUtil.parse(response);
        if ("1".equals(map.get("code"))) {
            // An add keeps the server's id; a removal clears it to empty.
            activity.collectId = added ? map.get("id") : "";
            activity.collect.setImageDrawable(activity.getResources().getDrawable(
                    added ? R.drawable.game_xq_collect_true : R.drawable.game_xq_collect_false));
        }
        ToastUtil2.show(map.get("message"));
    }
}
