package zenbedor.bjkyzh.combo.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import zenbedor.bjkyzh.combo.prefs.ApiUrls;

/**
 * Plays an H5 game full screen: the game's page for the game id ("gid"), its type ("type") and the logged-in user.
 */
public class X5_Activity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String uid = PreferenceManager.getDefaultSharedPreferences(this).getString(ApiUrls.userIdKey, "");
        webView.loadUrl(ApiUrls.baseUrl + "/?ct=h5game&gid=" + getIntent().getStringExtra("gid")
                + "&type=" + getIntent().getStringExtra("type") + "&uid=" + uid);
    }
}
