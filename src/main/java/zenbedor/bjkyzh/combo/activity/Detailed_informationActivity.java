/*
 * Shows one news item in a WebView. onCreate hides loading and reads the "id" extra into infoId,
 * then initView builds the page address from it, enables JavaScript, loads the page and makes the
 * back button finish the activity. infoId must be set before initView runs. When the intent is
 * null, infoId stays null and the string concatenation appends the text "null".
 */
package zenbedor.bjkyzh.combo.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.util.LoadingUtil;

public class Detailed_informationActivity extends BaseActivity {
    private Detailed_informationActivity activity;
    private Button backButton;
    private WebView webView;
    private String tag = "Detailed_informationActivity";
    private String infoId;

    @SuppressLint("WrongConstant")
    void initView() {

        webView = findViewById(R.id.information_webview);
        // JavaScript is enabled before loadUrl so that the page's scripts run on the first load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("http://www.gamehub.example/?ct=news&ac=info&id=" + infoId);
        /*滚动条叠加显示在内容内部*/
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        backButton = findViewById(R.id.information_back);
        backButton.setOnClickListener(v -> {
            finish();
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.detailed_information);
        LoadingUtil.setLoading(this, false);
        Intent intent = getIntent();
        if (intent != null) {
            infoId = intent.getStringExtra("id");
        }
        initView();
    }
}
