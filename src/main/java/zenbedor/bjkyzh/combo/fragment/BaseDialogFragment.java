package zenbedor.bjkyzh.combo.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import zenbedor.bjkyzh.combo.util.DialogCallback;

/**
 * A picker shown either as a dialog or as an embedded view: subclasses build each form, and the done button
 * hands the fragment to the caller's {@link DialogCallback}.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    private DialogCallback callback;

    protected static <T extends BaseDialogFragment> T newInstance(Class<T> cls, int requestCode, DialogCallback callback) {
        T fragment;
        try {
            fragment = cls.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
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
        // Shown as a dialog, the dialog has its content already.
        return getShowsDialog() ? null : createView(inflater, container, savedInstanceState);
    }

    /** The done button: tells the caller, then closes. */
    protected void attachActions(View done) {
        done.setOnClickListener(v -> {
            if (callback != null) {
                callback.onDialogFragment(this);
            }
            dismiss();
        });
    }
}
