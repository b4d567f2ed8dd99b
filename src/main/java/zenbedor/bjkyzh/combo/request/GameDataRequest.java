/*
 * Loads game data for a game id from ApiUrls.gameInfosUrl through two calls. loadGameData parses
 * the whole response into one GameDataInfo and keeps it in the gameInfo field before passing it
 * on. loadGameDetail also sends uid and splits the response into a detail object, a related-games
 * list and the raw imgs value. Both callbacks run asynchronously through OkHttpUtils, so results
 * arrive only through the listeners.
 */
package zenbedor.bjkyzh.combo.request;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import zenbedor.bjkyzh.combo.bean.GameDataInfo;
import zenbedor.bjkyzh.combo.bean.GameData_XQ_frg1_Info;
import zenbedor.bjkyzh.combo.bean.GameData_XQ_frg2_Info;
import zenbedor.bjkyzh.combo.listener.GameDataListener;
import zenbedor.bjkyzh.combo.listener.GameDataXqListener;
import zenbedor.bjkyzh.combo.prefs.ApiUrls;
import zenbedor.bjkyzh.combo.request.api.GameDataApi;
import zenbedor.bjkyzh.combo.util.JsonUtil;

public class GameDataRequest implements GameDataApi {

    /**
     * Overwritten by every loadGameData response; holds the last parsed result for this instance.
     */
    GameDataInfo gameInfo;

    @Override
    public void loadGameData(Activity activity, String gid, GameDataListener listener) {
        OkHttpUtils.post().url(ApiUrls.gameInfosUrl)
                .addParams("gid", gid)
                .build()
                .execute(new StringCallback() {
                    // On failure loadGameData calls nothing on its listener, so a caller waiting
                    // on success gets no callback at all.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // parsed map is not used
                        JsonUtil.parseMap(response);
                        // The TypeToken turns the whole response body, not a nested field, into
                        // GameDataInfo.
                        Type game = new TypeToken<GameDataInfo>() {
                        }.getType();
                        gameInfo = JsonUtil.parseObject(response, game);
                        listener.success(gameInfo);
                    }
                });
    }

    @Override
    public void loadGameDetail(Activity activity, String gid, String uid, GameDataXqListener listener) {
        final String gidUid = gid + uid;
        OkHttpUtils.post().url(ApiUrls.gameInfosUrl)
                .addParams("gid", gid)
                .addParams("uid", uid)
                .build()
                .execute(new StringCallback() {

                    // Unlike loadGameData, a failure here reaches the listener through Error with
                    // the exception text.
                    @Override
                    public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                        listener.Error(e.toString());
                    }

                    @Override
                    public void onResponse(@Nullable String response, int id) {
                        // The response is expected to hold an info object and a game array, each
                        // read out as a raw JSON string for the parsing steps below.
                        Map<String, String> json_map = JsonUtil.parseMap(response);
                        String info = json_map.get("info");
                        String game = json_map.get("game");
                        Type game_type = new TypeToken<List<GameData_XQ_frg2_Info>>() {
                        }.getType();
                        Type xq_info_type = new TypeToken<GameData_XQ_frg1_Info>() {
                        }.getType();
                        GameData_XQ_frg1_Info xq_info = JsonUtil.parseObject(info, xq_info_type);
                        // info is parsed a second time as a map only to pull out imgs as its raw
                        // string, which the typed detail object does not hand over.
                        Map<String, String> info_results = JsonUtil.parseMap(info);
                        String img = info_results.get("imgs");
                        List<GameData_XQ_frg2_Info> related = JsonUtil.parseList(game, game_type);
                        // The listener receives the detail, the related-game list and the imgs
                        // string in that order.
                        listener.Success(xq_info, related, img);
                    }
                });
    }
}
