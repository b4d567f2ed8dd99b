/*
 * Shows a first-run guide of three swipeable pages in full screen. The pager's adapter is a
 * LaunchAdapter holding the three launch fragments, and a page listener shows the enter button
 * only while the last page is selected. Pressing the button writes "1" under the if_use key in the
 * default shared preferences, starts MainActivity and finishes this screen, so back does not
 * return to the guide.
 */
package zenbedor.bjkyzh.combo.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import zenbedor.bjkyzh.combo.MainActivity;
import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.adapter.LaunchAdapter;
import zenbedor.bjkyzh.combo.fragment.launchFragment.Launch1Fragment;
import zenbedor.bjkyzh.combo.fragment.launchFragment.Launch2Fragment;
import zenbedor.bjkyzh.combo.fragment.launchFragment.Launch3Fragment;
import zenbedor.bjkyzh.combo.util.LoadingUtil;

public class GuideActivity extends BaseActivity  {
  @BindView(R.id.main_viewpager)
  ViewPager mainViewPager;
  @BindView(R.id.now_in)
  ImageView nowIn;

  private SharedPreferences prefs;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_guide);
    ButterKnife.bind(this);
    prefs = PreferenceManager.getDefaultSharedPreferences(this);

    //全屏显示
    setFullScreen(true);
    initViewPager();

    nowIn.setOnClickListener(v -> {
      // apply writes the value asynchronously, so the screen change is not held up by disk work.
      prefs.edit().putString("if_use", "1").apply();

      // 跳转主页
      Intent intent = new Intent(GuideActivity.this, MainActivity.class);
      startActivity(intent);

      // 结束当前引导页
      finish();
    });

    // Turned off at the end of setup; nothing in this activity waits on it.
    LoadingUtil.setLoading(this, false);
  }

  private void initViewPager() {
    Launch1Fragment launch1Fragment = new Launch1Fragment();
    Launch2Fragment launch2Fragment = new Launch2Fragment();
    Launch3Fragment launch3Fragment = new Launch3Fragment();
    final List<Fragment> fragments = new ArrayList<>();
    fragments.add(launch1Fragment);
    fragments.add(launch2Fragment);
    fragments.add(launch3Fragment);

    LaunchAdapter adapter = new LaunchAdapter(getSupportFragmentManager(), fragments);

    mainViewPager.setAdapter(adapter);

    mainViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

      @Override
      public void onPageSelected(int position) {
        // The last index is size minus one, so with three fragments the button appears only at
        // position 2. It is hidden again when the user swipes back.
        if (position == fragments.size() - 1) {
          nowIn.setVisibility(View.VISIBLE);
        } else {

          nowIn.setVisibility(View.GONE);
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {}
    });
  }

  //设置是否全屏的判断。

  private void setFullScreen(boolean fullscreen) {
    // With true, FLAG_FULLSCREEN is ORed into the window attributes and FLAG_LAYOUT_NO_LIMITS is
    // added so the layout can extend past the screen edges. With false, only that bit is masked
    // out with its complement and the other flag is cleared, so all other flags stay untouched.
    if (fullscreen) {
      WindowManager.LayoutParams attrs = getWindow().getAttributes();
      attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
      getWindow().setAttributes(attrs);
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    } else {
      WindowManager.LayoutParams attrs = getWindow().getAttributes();
      attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
      getWindow().setAttributes(attrs);
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }
  }

}
