package zenbedor.bjkyzh.combo.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pager adapter over the fragments it is given. A page the pager lets go is removed from the fragment manager, so
 * an adapter made with fresh fragments (GameFragment's, after a switch of the game kind) shows those, not the
 * pages an earlier adapter left there.
 */
public class GameFragmentAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments;

    public GameFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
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
