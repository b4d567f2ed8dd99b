/*
 * Adds nothing to LaunchAdapter: the fragment manager and page list go straight to its
 * constructor, so paging works as defined there.
 */
package zenbedor.bjkyzh.combo.fragment.frgmentModel;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import zenbedor.bjkyzh.combo.adapter.LaunchAdapter;

public class FragmentAdapter extends LaunchAdapter {
    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
