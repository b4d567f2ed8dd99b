package zenbedor.bjkyzh.combo.fragment.frgmentModel;

import androidx.fragment.app.Fragment;

/**
 * A pager page that loads its data when it is shown: isVisible follows the pager's visible hint,
 * and lazyLoad runs each time the page becomes visible.
 */
public abstract class LazyFragment extends Fragment {
    protected boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    protected abstract void lazyLoad();
}
