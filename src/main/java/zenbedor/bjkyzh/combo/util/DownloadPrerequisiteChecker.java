package zenbedor.bjkyzh.combo.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

/**
 * Warns before a download: when there is no network, and when the download would use the mobile network while the
 * "network" setting (mobile-network reminder) is on.
 */
public class DownloadPrerequisiteChecker {
    public void check(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            ToastUtil.show(context, "网络不可用，请检查网络设置");
        } else if (network.getType() != ConnectivityManager.TYPE_WIFI
                && PreferenceManager.getDefaultSharedPreferences(context).getBoolean("network", false)) {
            ToastUtil.show(context, "当前为移动网络，下载将消耗流量");
        }
    }
}
