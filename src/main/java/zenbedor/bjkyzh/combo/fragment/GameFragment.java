/*
 * Builds the game tab screen: a ViewPager holding recommended, hot and new child fragments, three
 * tab headers whose highlight follows the current page, and a two-way toggle that stores "1" or
 * "2" under system_type_game in the default SharedPreferences. onCreateView first sizes the title
 * bar for the status bar. Then initView creates the preference editor and wires the listeners,
 * initData fills the pager, and selectShouyou styles the toggle and writes "1". Page swipes and
 * header taps both route through selectRem, selectHot and selectNew. The toggle handlers rebuild
 * all three pages before jumping back to the first one.
 */
package zenbedor.bjkyzh.combo.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

import zenbedor.bjkyzh.combo.MainActivity;
import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.activity.SearchActivity;
import zenbedor.bjkyzh.combo.adapter.GameFragmentAdapter;
import zenbedor.bjkyzh.combo.fragment.gameFragment.HotFragment;
import zenbedor.bjkyzh.combo.fragment.gameFragment.NewGameFragment;
import zenbedor.bjkyzh.combo.fragment.gameFragment.RecomFragment;
import zenbedor.bjkyzh.combo.util.LoadingUtil;
import zenbedor.bjkyzh.combo.util.DensityUtils;

public class GameFragment extends Fragment {

    @BindView(R.id.title)
    RelativeLayout title;

    @BindView(R.id.game_search)
    RelativeLayout search;
    //顶部按钮
    @BindView(R.id.home_h5)
    TextView h5;
    @BindView(R.id.home_shouyou)
    TextView shouyou;
    //游戏列表按钮
    @BindView(R.id.game_viewpager)
    ViewPager viewPager;
    @BindView(R.id.rem_layout)
    RelativeLayout remL;
    @BindView(R.id.hot_layout)
    RelativeLayout hotL;
    @BindView(R.id.new_layout)
    RelativeLayout newL;
    @BindView(R.id.rem_text)
    TextView remT;
    @BindView(R.id.rem_view)
    View remV;
    @BindView(R.id.hot_text)
    TextView hotT;
    @BindView(R.id.hot_view)
    View hotV;
    @BindView(R.id.new_text)
    TextView newT;
    @BindView(R.id.new_view)
    View newV;

    /**
     * Created in initView and reused by both toggle methods, so selectShouyou and selectH5 must
     * not run before initView.
     */
    private SharedPreferences.Editor editor;

    /**
     * Each call creates fresh fragment instances and a new adapter on the child fragment manager,
     * which is how a toggle switch replaces all three pages.
     */
    private void initData(){
        List<Fragment>list = new ArrayList<>();
        list.add(new RecomFragment());
        list.add(new HotFragment());
        list.add(new NewGameFragment());
        GameFragmentAdapter adapter = new GameFragmentAdapter(getChildFragmentManager(),list);
        viewPager.setAdapter(adapter);
    }

    private void initView(){
        editor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions 0, 1 and 2 match the order in which initData adds the pages. Any other
                // position leaves the headers unchanged.
                switch (position){
                    case 0:
                        selectRem();
                        break;
                    case 1:
                        selectHot();
                        break;
                    case 2:
                        selectNew();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // selectShouyou writes the preference before initData recreates the pages, and
        // MainActivity, when it is the host, is told tag "1". The h5 toggle does the same with "2".
        shouyou.setOnClickListener(v-> {selectRem();selectShouyou();initData();viewPager.setCurrentItem(0);
        if (getActivity() instanceof MainActivity) ((MainActivity)getActivity()).setCurrentTag("1");});
        h5.setOnClickListener(v-> {selectRem();selectH5();initData();viewPager.setCurrentItem(0);
        if (getActivity() instanceof MainActivity) ((MainActivity)getActivity()).setCurrentTag("2");});
        // Header taps highlight first and then change page. When the page actually changes,
        // onPageSelected applies the same highlight again, which does no harm because each select
        // method sets every header explicitly.
        newL.setOnClickListener(v-> {selectNew();viewPager.setCurrentItem(2);});
        hotL.setOnClickListener(v-> {selectHot();viewPager.setCurrentItem(1);});
        remL.setOnClickListener(v-> {selectRem();viewPager.setCurrentItem(0);});
        search.setOnClickListener(v->{startActivity(new Intent(getActivity(), SearchActivity.class));});
    }

    /**
     * Each highlight method sets all three headers, so the result does not depend on which tab was
     * highlighted before.
     */
    private void selectNew(){
        Resources resources = getResources();
        remT.setTextColor(resources.getColor(R.color.black));
        remV.setVisibility(View.GONE);
        hotT.setTextColor(resources.getColor(R.color.black));
        hotV.setVisibility(View.GONE);
        newT.setTextColor(resources.getColor(R.color.colorPrimary));
        newV.setVisibility(View.VISIBLE);
    }

    private void selectHot(){
        Resources resources = getResources();
        remT.setTextColor(resources.getColor(R.color.black));
        remV.setVisibility(View.GONE);
        hotT.setTextColor(resources.getColor(R.color.colorPrimary));
        hotV.setVisibility(View.VISIBLE);
        newT.setTextColor(resources.getColor(R.color.black));
        newV.setVisibility(View.GONE);
    }

    private void selectRem(){
        Resources resources = getResources();
        remT.setTextColor(resources.getColor(R.color.colorPrimary));
        remV.setVisibility(View.VISIBLE);
        hotT.setTextColor(resources.getColor(R.color.black));
        hotV.setVisibility(View.GONE);
        newT.setTextColor(resources.getColor(R.color.black));
        newV.setVisibility(View.GONE);
    }

    /**
     * Unhighlights all three headers, leaving none marked.
     */
    private void selectSort(){
        Resources resources = getResources();
        remT.setTextColor(resources.getColor(R.color.black));
        remV.setVisibility(View.GONE);
        hotT.setTextColor(resources.getColor(R.color.black));
        hotV.setVisibility(View.GONE);
        newT.setTextColor(resources.getColor(R.color.black));
        newV.setVisibility(View.GONE);
    }

    /**
     * Marks the left toggle selected and the right one plain, then writes "1". apply updates the
     * in-memory preferences at once and saves to disk later, so the new value is already visible
     * when initData runs next.
     */
    private void selectShouyou(){
        Resources resources = getResources();

        shouyou.setBackground(resources.getDrawable(R.drawable.tableftselect));
        shouyou.setTextColor(resources.getColor(R.color.white));

        h5.setTextColor(resources.getColor(R.color.colorPrimary));
        h5.setBackground(resources.getDrawable(R.drawable.tabright));

        editor.putString("system_type_game", "1");
        editor.apply();
    }

    /**
     * Mirror of selectShouyou for the right toggle, writing "2".
     */
    private void selectH5(){
        Resources resources = getResources();

        h5.setBackground(resources.getDrawable(R.drawable.tabrightselect));
        h5.setTextColor(resources.getColor(R.color.white));

        shouyou.setTextColor(resources.getColor(R.color.colorPrimary));
        shouyou.setBackground(resources.getDrawable(R.drawable.tableft));

        editor.putString("system_type_game", "2");
        editor.apply();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){
        View v = inflater.inflate(R.layout.frag_game,container,false);
        ButterKnife.bind(this,v);

        // A status bar taller than scaleForDensity(84) only has its color set to black. Otherwise
        // the title grows by the status bar height. For example, with a status bar of 60 and
        // scaleForDensity(132) returning 198, the title becomes 258 tall.
        if (LoadingUtil.getStatusBarHeight(getContext())>DensityUtils.scaleForDensity(getActivity(),84))
            StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(R.color.black));
        else{
            ViewGroup.LayoutParams params = title.getLayoutParams();params.height = LoadingUtil.getStatusBarHeight(getContext()) +
                    DensityUtils.scaleForDensity(getContext(),132);title.setLayoutParams(params);
        }

        // initView must run before selectShouyou because it creates the editor that selectShouyou
        // writes to. On first show the preference is written after initData has built the pages.
        initView();
        initData();
        selectShouyou();
        return v;
    }
}
