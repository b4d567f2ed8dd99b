package zenbedor.bjkyzh.combo.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import zenbedor.bjkyzh.combo.util.DialogCallback;

/**
 * A picker shown either as a dialog (show()) or as an embedded view; its done button hands the
 * fragment to the DialogCallback and closes it.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    private DialogCallback callback;

    protected static <T extends BaseDialogFragment> T newInstance(Class<T> cls, int requestCode, DialogCallback callback) {
        T fragment;
        try {
            fragment = cls.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Bundle args = new Bundle();
        args.putInt("requestCode", requestCode);
        fragment.setArguments(args);
        ((BaseDialogFragment) fragment).callback = callback;
        return fragment;
    }

    protected abstract Dialog createDialog(Bundle savedInstanceState);

    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return createDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getShowsDialog() ? null : createView(inflater, container, savedInstanceState);
    }

    protected void attachActions(View doneButton) {
        doneButton.setOnClickListener(v -> {
            if (callback != null) {
                callback.onDialogFragment(this);
            }
            dismiss();
        });
    }
}
