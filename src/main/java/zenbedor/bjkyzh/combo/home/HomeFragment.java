/*
 * Builds the home screen. onCreateView binds the views and takes a snapshot of the downloader's
 * entries. initView then wires the fixed buttons and toolbar, and initData requests the index
 * data. On a reply that has data, the parsed `home` fills the banner, a horizontal recommended
 * strip and a two-page pager of phone and H5 lists, which is sized to fit the longer list.
 * `watcher` keeps the strip's download entries current between onResume and onDestroy.
 * AppBarLayoutStateChangeListener turns scroll offsets into expanded or collapsed events, which
 * swap the toolbar background.
 */
package zenbedor.bjkyzh.combo.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.githang.statusbar.StatusBarCompat;
import com.google.android.material.appbar.AppBarLayout;
import com.stx.xhb.xbanner.XBanner;
import com.xwdz.download.core.DownloadEntry;
import com.xwdz.download.core.QuietDownloader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import com.xwdz.download.notify.DataUpdatedWatcher;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.activity.GameActivity;
import zenbedor.bjkyzh.combo.activity.GamesXQActivity;
import zenbedor.bjkyzh.combo.activity.GiftShowActivity;
import zenbedor.bjkyzh.combo.activity.RankActivity;
import zenbedor.bjkyzh.combo.activity.SearchActivity;
import zenbedor.bjkyzh.combo.activity.SortActivity;
import zenbedor.bjkyzh.combo.adapter.LaunchAdapter;
import zenbedor.bjkyzh.combo.bean.Flag;
import zenbedor.bjkyzh.combo.bean.Game;
import zenbedor.bjkyzh.combo.deal.DealActivity;
import zenbedor.bjkyzh.combo.home.adapters.Home_TuiJianGridViewAdapter;
import zenbedor.bjkyzh.combo.home.beans.GameBean;
import zenbedor.bjkyzh.combo.home.beans.Home;
import zenbedor.bjkyzh.combo.home.fragment.H5Fragment;
import zenbedor.bjkyzh.combo.home.fragment.ShouyouFragment;
import zenbedor.bjkyzh.combo.util.DensityUtils;
import zenbedor.bjkyzh.combo.util.LoadingUtil;

public class HomeFragment extends Fragment {

    @BindView(R.id.home_top_search)
    RelativeLayout search;
    @BindView(R.id.home_top_banner)
    XBanner banner;
    @BindView(R.id.home_myGridView)
    RecyclerView homeMyGridView;
    @BindView(R.id.home_function_sort)
    RelativeLayout sort;
    @BindView(R.id.home_function_rank)
    RelativeLayout rank;
    @BindView(R.id.home_function_game)
    RelativeLayout game;
    @BindView(R.id.home_function_service)
    RelativeLayout service;
    @BindView(R.id.home_function_gift)
    RelativeLayout gift;
    @BindView(R.id.home_shouyou)
    TextView shouyou;
    @BindView(R.id.home_h5)
    TextView h5;
    @BindView(R.id.tuijian_more)
    TextView tujianmore;
    @BindView(R.id.more)
    TextView listmore;
    @BindView(R.id.home_top_title)
    RelativeLayout title;
    @BindView(R.id.home_viewpager)
    ViewPager viewPager;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.home_top_toolbar)
    Toolbar toolbar;
    /**
     * Recommended games from the response; `tuijianEntry` is kept index-aligned with it.
     */
    private List<GameBean> tuijian = new ArrayList<>();
    Home_TuiJianGridViewAdapter tuijianAdapter;
    private QuietDownloader downloader;
    /**
     * Downloader snapshot taken in onCreateView before initData, so initTuijian can match its
     * entries against it.
     */
    List<DownloadEntry> entry;
    private List<DownloadEntry> tuijianEntry = new ArrayList<>();
    /**
     * The last parsed index response. The banner callbacks read it by position long after the
     * response has arrived.
     */
    private Home home;

    /**
     * The image loader ignores `model` and reads the image URL from `home` by position. It falls
     * back to the banner drawable when loading fails.
     */
    private void initBanner() {
        banner.setBannerData(home.getData().getLunbo());
        banner.loadImage((banner, model, view, position) -> {
            RequestOptions option = new RequestOptions()
                    .error(R.drawable.banner);
            Glide.with(getActivity())
                    .load(home.getData().getLunbo().get(position).getImage())
                    .apply(option)
                    .into(((ImageView) view));
        });
        // Opens the game detail screen with the slide's game id, Flag_ZX and its system type. Only
        // the id is passed on; the bean's name is not put in the intent.
        banner.setOnItemClickListener((banner, model, view, position) -> {
            Intent intent = new Intent(getActivity(), GamesXQActivity.class);
            Game bean = new Game();
            bean.setId(home.getData().getLunbo().get(position).getGid());
            bean.setName(home.getData().getLunbo().get(position).getName());

            intent.putExtra("id", bean.getId());
            intent.putExtra("flag", Flag.Flag_ZX);
            intent.putExtra("type", Integer.parseInt(home.getData().getLunbo().get(position).getSystem_type()));
            startActivity(intent);
        });
    }

    private void initData() {
        OkHttpUtils.post()
                .url("http://www.gamehub.example/?ct=azindex")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The whole response maps onto Home. A reply with null data stops before
                        // any view is filled.
                        home = com.alibaba.fastjson.JSON.parseObject(response, Home.class);
                        // An error answer has no data.
                        if (home.getData() == null) {
                            return;
                        }
                        // The banner is filled first, then the strip, then the pager, which needs
                        // the list sizes from `home`.
                        initBanner();
                        initTuijian();
                        initFragment();
                    }
                });
    }

    /**
     * Sizes the pager so that either page fits. Each H5 game takes 285 units and each phone game
     * 225, scaled for density, and a null list counts as 0. For example, 4 H5 games give 1140 and
     * 5 phone games give 1125, so the larger value of 1140 is scaled and used.
     */
    private void initFragment() {
        int h5Height, shouyouHeight;
        List<GameBean> list = home.getData().getH5list().getGame();
        if (list != null) {
            h5Height = home.getData().getH5list().getGame().size() * 285;
            h5Height = DensityUtils.scaleForDensity(getContext(), h5Height);
        } else {
            h5Height = 0;
        }
        if (home.getData().getList().getGame() != null) {
            shouyouHeight = home.getData().getList().getGame().size() * 225;
            shouyouHeight = DensityUtils.scaleForDensity(getContext(), shouyouHeight);
        } else {
            shouyouHeight = 0;
        }
        LoadingUtil.setViewPagerHeight(getContext(), viewPager, h5Height > shouyouHeight ? h5Height : shouyouHeight);
        ShouyouFragment shouyouFragment = new ShouyouFragment();
        H5Fragment h5Fragment = new H5Fragment();
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(shouyouFragment);
        fragmentList.add(h5Fragment);
        LaunchAdapter adapter = new LaunchAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // Keeps the two tab labels in step when the user swipes between pages: page 0 is the phone
        // list and page 1 is H5.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0: {
                        selectShouyou();
                    }
                    break;
                    case 1: {
                        selectH5();
                    }
                    break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Builds a DownloadEntry for each recommended game. Where the downloader snapshot holds an
     * equal entry, it replaces the fresh one at the same index, so that game's saved progress is
     * shown.
     */
    private void initTuijian() {

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        homeMyGridView.setLayoutManager(manager);
        tuijian = home.getData().getTuijian();
        for (int i = 0; i < tuijian.size(); i++) {
            tuijianEntry.add(new DownloadEntry(tuijian.get(i).getAurl(), tuijian.get(i).getName(), tuijian.get(i).getIcon()));
        }
        for (int j = 0; j < entry.size(); j++) {
            int index = tuijianEntry.indexOf(entry.get(j));
            if (index != -1) {
                tuijianEntry.remove(index);
                tuijianEntry.add(index, entry.get(j));
            }
        }
        tuijianAdapter = new Home_TuiJianGridViewAdapter(getActivity(), tuijian, tuijianEntry, downloader);
        homeMyGridView.setAdapter(tuijianAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_home, container, false);
        ButterKnife.bind(this, view);
        downloader = QuietDownloader.getImpl();
        // This must come before initData, because initTuijian walks `entry` when the response
        // arrives.
        entry = downloader.queryAll();
        initView();
        initData();
        return view;
    }


    private void initView() {
        // If the status bar is taller than 84 scaled units, the status bar is simply set to black.
        // Otherwise it is made translucent and the toolbar grows to the status bar height plus 132
        // scaled units, so its content sits below the status bar.
        if (LoadingUtil.getStatusBarHeight(getContext()) > DensityUtils.scaleForDensity(getActivity(), 84)) {
            StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(R.color.black));
        } else {
            LoadingUtil.setTranslucentStatusBar(getActivity());
            ViewGroup.LayoutParams params = toolbar.getLayoutParams();
            params.height = LoadingUtil.getStatusBarHeight(getActivity()) + DensityUtils.scaleForDensity(getActivity(), 132);
            toolbar.setLayoutParams(params);
        }
        appBarLayout.addOnOffsetChangedListener(new AppBarLayoutStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarLayoutStateChangeListener.State state) {
                switch (state) {
                    case EXPANDED: {
                        // When fully expanded, the toolbar gets a see-through black over the
                        // banner; when collapsed, it gets the solid header drawable.
                        toolbar.setBackgroundColor(0x55000000);
                    }
                    break;
                    case COLLAPSED: {
                        toolbar.setBackground(getResources().getDrawable(R.drawable.frag_home_top_bg));
                    }
                    break;
                    default:
                        break;
                }
            }
        });

        // Reads the slide data from `home` at click time; it gives the same extras as the listener
        // set in initBanner.
        banner.setOnItemClickListener((banner, model, view, position) -> {
            Intent intent = new Intent(getActivity(), GamesXQActivity.class);
            Game bean = new Game();
            bean.setId(home.getData().getLunbo().get(position).getGid());
            bean.setName(home.getData().getLunbo().get(position).getName());
            intent.putExtra("id", bean.getId());
            intent.putExtra("flag", Flag.Flag_ZX);
            intent.putExtra("type", Integer.parseInt(home.getData().getLunbo().get(position).getSystem_type()));
            getActivity().startActivity(intent);
        });
        search.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), SearchActivity.class);
            startActivity(intent);
        });
        sort.setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), SortActivity.class);
                    startActivity(intent);
                }
        );
        rank.setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), RankActivity.class);
                    startActivity(intent);
                }
        );
        game.setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), GameActivity.class);
                    startActivity(intent);
                }
        );
        service.setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), DealActivity.class);
                    startActivity(intent);
                }
        );
        gift.setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), GiftShowActivity.class);
                    startActivity(intent);
                }
        );

        // Tab clicks restyle the labels, then move the pager. The page listener then calls the
        // same select method, which has the same effect a second time.
        shouyou.setOnClickListener(v -> {
            selectShouyou();
            viewPager.setCurrentItem(0);
        });
        h5.setOnClickListener(v -> {
            selectH5();
            viewPager.setCurrentItem(1);
        });
        listmore.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), GameActivity.class);
            startActivity(intent);
        });
        tujianmore.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), GameActivity.class);
            startActivity(intent);
        });
    }


    /**
     * Marks the H5 tab as selected and the phone tab as unselected; selectShouyou does the
     * reverse.
     */
    private void selectH5() {
        h5.setBackground(getResources().getDrawable(R.drawable.tabrightselect));
        h5.setTextColor(getResources().getColor(R.color.white));
        shouyou.setTextColor(0xff5494fe);
        shouyou.setBackground(getResources().getDrawable(R.drawable.tableft));
    }

    private void selectShouyou() {
        shouyou.setBackground(getResources().getDrawable(R.drawable.tableftselect));
        shouyou.setTextColor(getResources().getColor(R.color.white));
        h5.setTextColor(0xff5494fe);
        h5.setBackground(getResources().getDrawable(R.drawable.tabright));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        downloader.removeObserver(watcher);
    }

    @Override
    public void onResume() {
        super.onResume();
        downloader.addObserver(watcher);
    }

    /**
     * Refreshes the whole strip rather than one item, after swapping in the updated entry at its
     * index.
     */
    private DataUpdatedWatcher watcher = new DataUpdatedWatcher() {
        @Override
        public void notifyUpdate(DownloadEntry entry) {
            int index = tuijianEntry.indexOf(entry);
            if (index != -1) {
                tuijianEntry.remove(index);
                tuijianEntry.add(index, entry);
                tuijianAdapter.notifyDataSetChanged();

            }
        }
    };

    /**
     * Reports app bar state only on transitions. mCurrentState starts as INTERMEDIATE, so the
     * first partly scrolled offset fires nothing, while the first offset of 0 fires EXPANDED.
     */
    public abstract static class AppBarLayoutStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

        private State mCurrentState = State.INTERMEDIATE;

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // Offset 0 means fully expanded. An offset whose absolute value reaches
            // getTotalScrollRange, for example -300 with a range of 300, means collapsed. Anything
            // in between is intermediate.
            if (verticalOffset == 0) {
                if (mCurrentState != State.EXPANDED) {
                    onStateChanged(appBarLayout, State.EXPANDED);
                }
                mCurrentState = State.EXPANDED;
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                if (mCurrentState != State.COLLAPSED) {
                    onStateChanged(appBarLayout, State.COLLAPSED);
                }
                mCurrentState = State.COLLAPSED;
            } else {
                if (mCurrentState != State.INTERMEDIATE) {
                    onStateChanged(appBarLayout, State.INTERMEDIATE);
                }
                mCurrentState = State.INTERMEDIATE;
            }
        }

        /**
         * Called once for each change of state, never repeated while the state stays the same.
         */
        public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

        enum State {
            EXPANDED,
            COLLAPSED,
            INTERMEDIATE
        }
    }
}
