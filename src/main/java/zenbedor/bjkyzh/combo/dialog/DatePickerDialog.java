/*
 * Shows a date picker either as a PickerViewDialog window or as an inline view, depending on which
 * builder the base fragment calls. Both builders inflate dialog_date_picker, keep its
 * DateTimePickerView in datePicker and hand the done button to attachActions. Callers read the
 * chosen date back with getSelectedDate once the picker is built.
 */
package zenbedor.bjkyzh.combo.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import java.util.Calendar;

import top.defaults.view.DateTimePickerView;
import top.defaults.view.PickerViewDialog;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.fragment.BaseDialogFragment;
import zenbedor.bjkyzh.combo.util.DialogCallback;

public class DatePickerDialog extends BaseDialogFragment {

    public static DatePickerDialog createInstance(int requestCode, DialogCallback callback) {
        return newInstance(DatePickerDialog.class, requestCode, callback);
    }

    private DateTimePickerView datePicker;

    @Override
    protected Dialog createDialog(Bundle savedInstanceState) {
        PickerViewDialog dialog = new PickerViewDialog(getActivity());
        dialog.setContentView(R.layout.dialog_date_picker);
        datePicker = dialog.findViewById(R.id.datePicker);
        attachActions(dialog.findViewById(R.id.done));
        return dialog;
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_date_picker, container, false);
        datePicker = view.findViewById(R.id.datePicker);
        attachActions(view.findViewById(R.id.done));
        return view;
    }

    /**
     * Only valid after createDialog or createView has set datePicker; before that the field is
     * null and this call throws.
     */
    public Calendar getSelectedDate() {
        return datePicker.getSelectedDate();
    }
}
