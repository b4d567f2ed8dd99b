/*
 * Shows a game's detail screen. It reads the game id from the launching intent and the user id
 * from default shared preferences, requests the game details, and fills the header, favourite icon
 * and download or play controls when the request succeeds. Below the header, a ViewPager holds
 * three tab fragments: tab clicks move the pager, and pager callbacks slide an indicator line and
 * highlight the selected tab. gameInfo, assigned only in the success callback, is read by the
 * play, download and share handlers. The parity of collectFlag decides whether the next favourite
 * tap posts a remove or an add request.
 */
package zenbedor.bjkyzh.combo.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.bean.Game;
import zenbedor.bjkyzh.combo.bean.GameData_XQ_frg1_Info;
import zenbedor.bjkyzh.combo.bean.GameData_XQ_frg2_Info;
import zenbedor.bjkyzh.combo.download.DownloadAllActivity;
import zenbedor.bjkyzh.combo.download.DownloadButtonHelper;
import zenbedor.bjkyzh.combo.fragment.frgmentModel.FragmentAdapter;
import zenbedor.bjkyzh.combo.fragment.frgmentModel.MainTab01;
import zenbedor.bjkyzh.combo.fragment.frgmentModel.MainTab02;
import zenbedor.bjkyzh.combo.fragment.frgmentModel.MainTab03;
import zenbedor.bjkyzh.combo.listener.GameDataXqListener;
import zenbedor.bjkyzh.combo.request.GameDataRequest;
import zenbedor.bjkyzh.combo.ui.AppManager;
import zenbedor.bjkyzh.combo.util.AppUtils;
import zenbedor.bjkyzh.combo.util.DensityUtils;
import zenbedor.bjkyzh.combo.util.LoadingUtil;
import zenbedor.bjkyzh.combo.util.LoginChecker;
import zenbedor.bjkyzh.combo.util.ToastUtil2;

public class GamesXQActivity extends BaseActivity {
    private AnimDownloadProgressButton downloadButton;
    @BindView(R.id.tv_game_name_title)
    public TextView tv_game_name_title;
    @BindView(R.id.tv_game_name)
    public TextView tv_game_name;
    @BindView(R.id.tv_game_size)
    public TextView tv_game_size;
    @BindView(R.id.tv_game_class)
    public TextView tv_game_class;
    @BindView(R.id.iv_game_xq_close)
    public LinearLayout iv_game_xq_close;
    @BindView(R.id.iv_game_xq_icon)
    public ImageView iv_game_xq_icon;
    @BindView(R.id.id_tab01_img)
    public ImageView tab01Img;
    @BindView(R.id.id_tab02_img)
    public ImageView tab02Img;
    @BindView(R.id.id_tab03_img)
    public ImageView tab03Img;
    @BindView(R.id.start)
    public Button start;
    @BindView(R.id.game_xq_collect)
    public ImageView collect;
    @BindView(R.id.game_xq_share)
    public ImageView share;
    @BindView(R.id.tv_game_download_num)
    public TextView downloadNum;
    @BindView(R.id.game_fanli)
    public TextView fanli;
    @BindView(R.id.game_download)
    public ImageView gameDownload;
    /**
     * Favourite record id taken from the loaded details. It is sent as "id" when removing the
     * favourite.
     */
    String collectId;
    @BindView(R.id.act_game_fl)
    RelativeLayout fl;

    private RelativeLayout tab01Layout;
    private RelativeLayout tab02Layout;
    private RelativeLayout tab03Layout;

    private ImageView tabLine;
    private ViewPager viewPager;
    private FragmentAdapter adapter;
    private TextView tab01Info;
    private TextView tab02Info;
    private TextView tab03Info;
    private Resources resources;
    /**
     * Filled by setupViews and handed to the adapter created after it, so the order of this list
     * is the page order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private int screenWidth;
    private String gameId;
    private GamesXQActivity activity;
    private int unusedInt;
    private Game game = new Game();
    private NumberFormat percentFormat;

    private String gid;
    private IWXAPI wxApi;
    private String userId = "";
    /**
     * Parity picks the favourite action: even sends a remove, odd sends an add. Every tap
     * increments it, so taps alternate. The success callback seeds it with 0 when a favourite id
     * exists and 1 when none does.
     */
    private int collectFlag;
    private GameData_XQ_frg1_Info gameInfo;
    /**
     * Reports the outcome of the share panel opened in shareGame with long toasts. The error toast
     * appends the throwable's message.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(GamesXQActivity.this.activity, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(GamesXQActivity.this.activity, "分享失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(GamesXQActivity.this.activity, "分享取消", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to UMShareAPI, so share flows that come back through an
        // activity result can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.act_game_xq);
        resources = this.getResources();
        ButterKnife.bind(this);
        // Percent formatter with at least two decimals, so in an English locale 0.5 formats as
        // "50.00%".
        percentFormat = NumberFormat.getPercentInstance();
        percentFormat.setMinimumFractionDigits(2);
        //SharedPreference获取userid
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(this);
        // Falls back to "0" when no user id is stored. That value is sent as the user id with the
        // detail request and with both favourite posts.
        userId = preference.getString("user_id", "0");
        //请求参数值
        Intent intent = getIntent();
        // Without an intent, gameId stays null and is passed as is to the request, to gid and to
        // the first tab's arguments.
        if (intent != null) {
            gameId = intent.getStringExtra("id");
        }

        // Starts the detail request before the views below are wired. Only its success callback
        // assigns gameInfo, which the play, download and share handlers read.
        loadGameData(gameId, userId);

        setGid(gameId);

        // Looked up by hand rather than bound, and it must be found before setupViews, which sizes
        // it and attaches its click listener.
        downloadButton = findViewById(R.id.btn_start);
        setupViews(gameId);

        viewPager = findViewById(R.id.id_viewpager);

        // The adapter gets the list setupViews has just filled with the three tab fragments.
        adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabPageChangeListener());

        initTabLine();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().finishAll();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Wires the tab headers to page indexes 0 to 2, builds the three tab fragments, and attaches
     * every click handler. Only the first fragment receives the game id, as an "id" argument.
     */
    private void setupViews(String id) {
        tab01Info = findViewById(R.id.id_tab01_info);
        tab02Info = findViewById(R.id.id_tab02_info);
        tab03Info = findViewById(R.id.id_tab03_info);
        tab01Layout = findViewById(R.id.id_tab01);
        tab02Layout = findViewById(R.id.id_tab02);
        tab03Layout = findViewById(R.id.id_tab03);

        tab01Layout.setOnClickListener(new TabClickListener(0));
        tab02Layout.setOnClickListener(new TabClickListener(1));
        tab03Layout.setOnClickListener(new TabClickListener(2));

        Fragment mainTab01 = new MainTab01();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        mainTab01.setArguments(bundle);
        fragments.add(mainTab01);
        fragments.add(new MainTab02());
        fragments.add(new MainTab03());

        downloadButton.setButtonRadius(DensityUtils.scaleForDensity(this, 54));
        downloadButton.setTextSize(DensityUtils.scaleForDensity(this, 45));

        gameDownload.setOnClickListener(view -> startActivity(new Intent(this, DownloadAllActivity.class)));

        // Play action. A logged-in user opens X5_Activity with the game's id and type taken from
        // gameInfo; otherwise the login screen opens.
        start.setOnClickListener(view -> {
            LoginChecker checker = new LoginChecker();
            boolean isLogin = checker.isLogin(activity);
            if (isLogin) {
                Intent intent = new Intent(activity, X5_Activity.class);
                intent.putExtra("gid", gameInfo.getId());
                intent.putExtra("type", gameInfo.getGtype());
                startActivity(intent);
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        });
        downloadButton.setOnClickListener(v -> startDownload());

        iv_game_xq_close.setOnClickListener(v -> finish());

        collect.setOnClickListener(v -> {
            LoginChecker checker = new LoginChecker();
            boolean isLogin = checker.isLogin(activity);
            if (isLogin) {
                // Even counts post a remove for collectId, and odd counts post an add for gid. The
                // counter increments as soon as the post is started, without waiting for the
                // callback, so the next tap picks the other request.
                if (collectFlag % 2 == 0) {
                    OkHttpUtils
                            .post()
                            .url("http://www.gamesite.example/?ct=azshouyou&ac=shoucang_del")
                            .addParams("uid", userId)
                            .addParams("id", collectId)
                            .build()
                            .execute(new FavoriteRemoveCallback(this));
                    collectFlag++;
                } else {
                    OkHttpUtils
                            .post()
                            .url("http://www.gamesite.example/?ct=azshouyou&ac=shoucang_add")
                            .addParams("gid", gid)
                            .addParams("uid", userId)
                            .build()
                            .execute(new FavoriteAddCallback(this));
                    collectFlag++;
                }

            } else {
                // The counter is left unchanged when the user is not logged in, so the pending
                // action is kept for the next tap.
                startActivity(new Intent(activity, LoginActivity.class));
            }

        });
        share.setOnClickListener(view -> {
            shareGame();
        });
        // The share icon shows only when AppUtils.isAppProcess returns true for this activity;
        // otherwise it takes no space.
        if (AppUtils.isAppProcess(activity)) {
            share.setVisibility(View.VISIBLE);
        } else {
            share.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the display width in pixels into screenWidth, which onPageScrolled also uses, and
     * makes the indicator line half that wide. On a 1080-pixel screen the line is 540 pixels wide.
     */
    private void initTabLine() {
        tabLine = findViewById(R.id.id_tab_line);
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabLine.getLayoutParams();
        lp.width = screenWidth / 2;
        tabLine.setLayoutParams(lp);
    }

    private void registerWxApi() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Builds a web share from gameInfo. The link carries gid, the icon becomes the thumbnail, and
     * the name and summary fill the title and description. The panel offers QQ and WeChat and
     * reports back to shareListener.
     */
    private void shareGame() {
        UMImage thumb = new UMImage(activity, gameInfo.getIcon());
        String shareUrl = "http://www.gamesite.example/?ct=shouyou&ac=info&gid=" + gid;
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(gameInfo.getName());
        web.setThumb(thumb);
        web.setDescription(gameInfo.getSummary());
        new ShareAction(activity).withMedia(web)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .open();
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    /**
     * On error, the callback clears the loading indicator and toasts the message. On success, it
     * stores the details in gameInfo and fills the header, favourite and platform-dependent
     * controls.
     */
    private void loadGameData(@NonNull String gid, String userId) {
        new GameDataRequest().loadGameDetail(activity, gid, userId, new GameDataXqListener() {
            @Override
            public void Error(String err) {
                LoadingUtil.setLoading(GamesXQActivity.this, false);
                ToastUtil2.showToast(err);
            }

            @Override
            public void Success(GameData_XQ_frg1_Info info, List<GameData_XQ_frg2_Info> related, String imgs) {
                gameInfo = info;
                tv_game_name.setText(gameInfo.getName());
                tv_game_name_title.setText(gameInfo.getName());
                tv_game_class.setText(gameInfo.getType());
                // The size gets an "M" suffix, so a size of 120 shows as "120M". The download
                // count gets a downloads suffix the same way.
                tv_game_size.setText(gameInfo.getSize() + "M");
                downloadNum.setText(gameInfo.getNumber() + "人下载");

                // A null rebate text hides the whole rebate block instead of leaving an empty
                // label.
                if (gameInfo.getFanli() != null) {
                    fanli.setText(gameInfo.getFanli());
                } else {
                    fl.setVisibility(View.GONE);
                }
                // Shoucang values other than 1 or 0 leave the icon as the layout set it.
                if (gameInfo.getShoucang() == 1) {
                    collect.setImageDrawable(getResources().getDrawable(R.drawable.game_xq_collect_true));
                } else if (gameInfo.getShoucang() == 0) {
                    collect.setImageDrawable(getResources().getDrawable(R.drawable.game_xq_collect_false));
                }

                // 收藏的id
                collectId = gameInfo.getShoucang_id();
                // No favourite id means the game is not favourited yet, so the flag starts odd and
                // the first tap adds. A present id starts it even, so the first tap removes.
                if (gameInfo.getShoucang_id() == null || gameInfo.getShoucang_id().equals("")) {
                    // 初始状态为未收藏
                    collectFlag = 1;
                } else {
                    collectFlag = 0;
                }

                Glide.with(activity)
                        .load(gameInfo.getIcon())
                        .into(iv_game_xq_icon);
                LoadingUtil.setLoading(GamesXQActivity.this, false);

                new DownloadButtonHelper().handleDownloadClick(activity,gameInfo.getAurl(),downloadButton);
                // System type "1" shows the download button and hides play. "2" shows play and
                // hides both download controls. Any other value leaves visibility untouched.
                if (info.getSystem_type().equals("1")) {
                    downloadButton.setVisibility(View.VISIBLE);
                    start.setVisibility(View.GONE);
                } else if (info.getSystem_type().equals("2")) {
                    downloadButton.setVisibility(View.GONE);
                    start.setVisibility(View.VISIBLE);
                    gameDownload.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Returns all three tabs to black text and hides their images, so onPageSelected then
     * highlights exactly one.
     */
    private void resetTabColors() {
        tab01Info.setTextColor(resources.getColor(R.color.black));
        tab02Info.setTextColor(resources.getColor(R.color.black));
        tab03Info.setTextColor(resources.getColor(R.color.black));

        tab01Img.setVisibility(View.GONE);
        tab02Img.setVisibility(View.GONE);
        tab03Img.setVisibility(View.GONE);
    }

    private void startDownload() {
        // Login is checked first. Without a login, the user is sent to the login screen and the
        // URL is not examined.
        boolean isLogin = new LoginChecker().checkLogin(this);
        if (!isLogin) {
            startActivity(new Intent(activity, LoginActivity.class));
        } else {
            // An empty download URL only shows a not-yet-available toast. Any other URL is handed
            // to DownloadButtonHelper together with the game's name and icon.
            if (gameInfo.getAurl().equals("")){
                ToastUtil2.showToast("目前没有此游戏版本,敬请期待");
            }else
            new DownloadButtonHelper().handleDownloadClickWithInfo(this,gameInfo.getAurl(),gameInfo.getName(),gameInfo.getIcon(),downloadButton);
        }

    }

    /**
     * Each tab header holds a fixed page index and jumps the pager to it. The pager callbacks then
     * move the indicator and update the highlight.
     */
    public class TabClickListener implements View.OnClickListener {

        private int position = 0;

        public TabClickListener(int index) {
            position = index;
        }

        @Override
        public void onClick(View v) {
            viewPager.setCurrentItem(position);
        }
    }

    public class TabPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {}

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabLine.getLayoutParams();
            // The left margin follows the swipe. With screenWidth 1080, position 0 and offset 0.5,
            // the line sits at (0.5 + 0) * 1080 / 2 = 270 pixels.
            lp.leftMargin = (int) ((positionOffset + position) * screenWidth / 2);
            tabLine.setLayoutParams(lp);
        }

        @Override
        public void onPageSelected(int position) {
            resetTabColors();
            // Indices outside 0 to 2 leave every tab in the reset state.
            switch (position) {
                case 0:
                    tab01Info.setTextColor(resources.getColor(R.color.colorAccent));
                    tab01Img.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    tab02Info.setTextColor(resources.getColor(R.color.colorAccent));
                    tab02Img.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    tab03Info.setTextColor(resources.getColor(R.color.colorAccent));
                    tab03Img.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }
}
