/*
 * A first-run guide page that does nothing but inflate frag_launch3.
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
 * Page 3 of the first-run guide.
 */
public class Launch3Fragment extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself;
        // container only supplies layout parameters.
        return inflater.inflate(R.layout.frag_launch3, container, false);
    }
}
