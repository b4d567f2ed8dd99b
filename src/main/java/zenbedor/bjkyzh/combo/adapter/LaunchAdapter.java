/*
 * FragmentPagerAdapter that gives one page per fragment in the caller's list, in order. With
 * BEHAVIOR_SET_USER_VISIBLE_HINT, pages learn of their visibility through setUserVisibleHint.
 */
package zenbedor.bjkyzh.combo.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments.
 */
public class LaunchAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public LaunchAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
