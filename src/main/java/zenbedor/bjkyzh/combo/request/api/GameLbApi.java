/*
 * Loads a game's gift data by gid for a GameLBDataListener.
 */
package zenbedor.bjkyzh.combo.request.api;

import android.app.Activity;

import zenbedor.bjkyzh.combo.listener.GameLBDataListener;

public interface GameLbApi {
    void loadGameLb(Activity activity, String gid, GameLBDataListener listener);
}
