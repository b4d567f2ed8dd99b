/*
 * Empty Fragment subclass that adds no state or behavior to Fragment.
 */
package zenbedor.bjkyzh.combo.fragment;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
