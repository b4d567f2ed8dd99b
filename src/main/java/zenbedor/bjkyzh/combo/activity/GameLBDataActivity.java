/*
 * Shows one gift's detail and wires its buttons. loadGift fetches the gift and its related gifts
 * by the id extra and fills the views. It sets every click listener inside the answer, so the
 * buttons act only after data has arrived. A successful claim copies the code, opens the success
 * screen and calls loadGift again, which refreshes the counts and replaces the listeners.
 */
package zenbedor.bjkyzh.combo.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.bean.GiftVertical;
import zenbedor.bjkyzh.combo.listener.ToGoLBListener;
import zenbedor.bjkyzh.combo.prefs.ApiUrls;
import zenbedor.bjkyzh.combo.request.GameLbRequest;
import zenbedor.bjkyzh.combo.request.ToGoLbRequest;
import zenbedor.bjkyzh.combo.util.LoadingUtil;
import zenbedor.bjkyzh.combo.util.ToastUtil;

/**
 * A gift's detail (extra "id"): what it holds, how many codes remain, and its related gifts. 领取 claims
 * a code for the user, copies it to the clipboard and shows it; 游戏详情 opens the gift's game.
 */
public class GameLBDataActivity extends BaseActivity {
    @BindView(R.id.title_close) LinearLayout close;
    @BindView(R.id.title_tv) TextView titlebarTitle;
    @BindView(R.id.game_lb_data) ImageView gameLbData;
    @BindView(R.id.game_lb_name) TextView gameLbName;
    @BindView(R.id.game_lb_data_sy) TextView gameLbDataSy;
    @BindView(R.id.game_lb_xq_progress) ProgressBar gameLbXqProgress;
    @BindView(R.id.tv_bfb) TextView tvBfb;
    @BindView(R.id.btn_togo) Button btnTogo;
    @BindView(R.id.line1) TextView line1;
    @BindView(R.id.tv_time) TextView tvTime;
    @BindView(R.id.line2) TextView line2;
    @BindView(R.id.tv_tj) TextView tvTj;
    @BindView(R.id.line3) TextView line3;
    @BindView(R.id.tv_xq) TextView tvXq;
    @BindView(R.id.line4) TextView line4;
    @BindView(R.id.tv_ff) TextView tvFf;
    @BindView(R.id.game_item_lb_gridview) GridView gameItemLbGridview;
    @BindView(R.id.game_item_lb_gridview_root) LinearLayout gameItemLbGridviewRoot;
    @BindView(R.id.button_gameData) Button buttonGameData;

    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_game_lb_data);
        // Binding must follow setContentView, because the bound fields are looked up in that
        // layout.
        ButterKnife.bind(this);
        close.setOnClickListener(v -> finish());
        titlebarTitle.setText("礼包详情");
        // Kept in a field so loadGift can run again after a claim; null when the extra is missing.
        id = getIntent().getStringExtra("id");
        loadGift();
    }

    private void loadGift() {
        new GameLbRequest().loadGameLb(this, id, (lb, related) -> {
            // The loading indicator is hidden as soon as the answer arrives.
            LoadingUtil.setLoading(this, false);
            Glide.with(this).load(lb.getIcon()).into(gameLbData);
            gameLbName.setText(lb.getName() + " " + lb.getCardname());
            gameLbDataSy.setText("剩余：" + lb.getSum());
            // sum_bl drives both the bar and the percent label; e.g. 40 sets progress 40 and shows
            // "40%".
            gameLbXqProgress.setProgress(lb.getSum_bl());
            tvBfb.setText(lb.getSum_bl() + "%");
            tvTime.setText(lb.getTime());
            tvTj.setText(lb.getTj());
            tvXq.setText(lb.getContent());
            tvFf.setText(lb.getFf());
            // Names are added in the order of related, so a grid position indexes the same gift in
            // related.
            List<String> names = new ArrayList<>();
            for (GiftVertical gift : related) {
                names.add(gift.getCardname());
            }
            gameItemLbGridview.setAdapter(new ArrayAdapter<>(this, R.layout.game_lb_grid_item, names));
            gameItemLbGridview.setOnItemClickListener((parent, view, position, itemId) -> {
                Intent intent = new Intent(this, GameLBDataActivity.class);
                intent.putExtra("id", related.get(position).getId());
                startActivity(intent);
            });
            // The related-gift section is hidden when there are none.
            gameItemLbGridviewRoot.setVisibility(related.isEmpty() ? View.GONE : View.VISIBLE);
            buttonGameData.setOnClickListener(v -> {
                Intent intent = new Intent(this, GamesXQActivity.class);
                intent.putExtra("id", lb.getGid());
                startActivity(intent);
            });
            btnTogo.setOnClickListener(v -> {
                // Without a stored user id, the claim is sent with "0".
                String uid = PreferenceManager.getDefaultSharedPreferences(this).getString(ApiUrls.userIdKey, "0");
                // The claim sends the game id and the gift type of the loaded gift.
                new ToGoLbRequest().submitGameType(uid, lb.getGid(), lb.getType(), new ToGoLBListener() {
                    @Override
                    public void success(String key) {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // The code goes onto the clipboard before the success screen opens.
                        clipboard.setPrimaryClip(ClipData.newPlainText("Label", key));
                        Intent intent = new Intent(GameLBDataActivity.this, GameLb_SuccessActivity.class);
                        intent.putExtra("key", key);
                        startActivity(intent);
                        // Reloads so that the remaining count and the progress reflect the claim.
                        loadGift();
                    }

                    @Override
                    public void error(String msg) {
                        // A refused claim only shows the message; nothing is reloaded.
                        ToastUtil.show(GameLBDataActivity.this, msg);
                    }
                });
            });
        });
    }
}
