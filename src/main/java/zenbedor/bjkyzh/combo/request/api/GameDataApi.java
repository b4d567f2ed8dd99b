/*
 * Loads a game's full data by gid, or its detail page by gid and user id, each reported to its
 * matching listener.
 */
package zenbedor.bjkyzh.combo.request.api;

import android.app.Activity;

import zenbedor.bjkyzh.combo.listener.GameDataListener;
import zenbedor.bjkyzh.combo.listener.GameDataXqListener;

public interface GameDataApi {
    void loadGameData(Activity activity, String gid, GameDataListener listener);

    void loadGameDetail(Activity activity, String gid, String uid, GameDataXqListener listener);
}
