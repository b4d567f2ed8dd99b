/*
 * Shows a web page in a WebView, taking the address and the title text from the "link" and "name"
 * extras. The loading indicator that BaseActivity turns on is hidden once the page reports full
 * progress.
 */
package zenbedor.bjkyzh.combo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.util.LoadingUtil;

/**
 * 用于展示网页
 */

public class BrowserActivity extends BaseActivity {
    public static final String TAG = "BrowserActivity";

    @BindView(R.id.browser_webview)
    WebView webView;
    @BindView(R.id.title_close)
    LinearLayout close;
    @BindView(R.id.title_tv)
    TextView title;

    private String url;
    private String pageName;

    /**
     * Must run before initView, which reads url and pageName.
     */
    private void initData() {
        Intent intent = getIntent();
        url = intent.getStringExtra("link");
        pageName = intent.getStringExtra("name");
    }

    private void initView() {
        close.setOnClickListener(v -> {
            finish();
        });
        title.setText(pageName);
        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only a value of exactly 100 hides the indicator; progress values below it leave
                // it shown.
                if (newProgress==100){
                    LoadingUtil.setLoading(BrowserActivity.this,false);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_browser);
        ButterKnife.bind(this);
        initData();
        initView();
    }

}
