/*
 * A first-run guide page that does nothing but inflate frag_launch1.
 */
package zenbedor.bjkyzh.combo.fragment.launchFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import zenbedor.bjkyzh.combo.R;

/**
 * Page 1 of the first-run guide.
 */
public class Launch1Fragment extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself;
        // container only supplies layout parameters.
        return inflater.inflate(R.layout.frag_launch1, container, false);
    }
}
