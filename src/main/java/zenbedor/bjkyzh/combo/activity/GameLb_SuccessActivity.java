/*
 * Shows a result screen with the string passed in the launching intent's "key" extra as selectable
 * text, and a close button that finishes the activity.
 */
package zenbedor.bjkyzh.combo.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.autolayout.AutoLinearLayout;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.util.LoadingUtil;

public class GameLb_SuccessActivity extends BaseActivity {
    @BindView(R.id.tv_success_title)
    TextView tvSuccessTitle;
    @BindView(R.id.lb_card_title)
    TextView lbCardTitle;
    @BindView(R.id.lb_card)
    TextView lbCard;
    @BindView(R.id.ll_card)
    AutoLinearLayout llCard;
    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.btn_downloader)
    Button btnDownloader;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gamelb_dialog);
        // Clears the loading state through LoadingUtil as soon as the content view is set.
        LoadingUtil.setLoading(this, false);
        // Binding has to follow setContentView, because the lookups search the layout just set.
        // initViews then relies on the bound fields.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // With no "key" extra, getStringExtra returns null, which setText shows as empty text.
        // Selectable text lets the user copy the value.
        lbCard.setText(getIntent().getStringExtra("key"));
        lbCard.setTextIsSelectable(true);
        btnClose.setOnClickListener(view -> finish());
    }
}
