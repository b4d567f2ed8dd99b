/*
 * Loads a user's points and score records for the listener.
 */
package zenbedor.bjkyzh.combo.request.api;

import android.app.Activity;

import zenbedor.bjkyzh.combo.listener.MyScoreListener;

public interface MyScoreApi {
    void loadMyScore(Activity activity, String userId, MyScoreListener listener);
}
