/*
 * Shows a region picker as a PickerViewDialog window or as an inline view, filled with the
 * divisions AreaLoader returns for the activity. Each builder inflates dialog_division_picker,
 * stores its DivisionPickerView, loads the list and then wires the done button through
 * attachActions. getSelectedDivision reads the current pick back.
 */
package zenbedor.bjkyzh.combo.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import java.util.List;

import top.defaults.view.DivisionPickerView;
import top.defaults.view.Division;
import top.defaults.view.PickerViewDialog;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.bean.DivisionModel;
import zenbedor.bjkyzh.combo.fragment.BaseDialogFragment;
import zenbedor.bjkyzh.combo.util.AreaLoader;
import zenbedor.bjkyzh.combo.util.DialogCallback;

public class DivisionPickerDialog extends BaseDialogFragment {

    public static DivisionPickerDialog createInstance(int requestCode, DialogCallback callback) {
        return newInstance(DivisionPickerDialog.class, requestCode, callback);
    }

    private DivisionPickerView divisionPicker;

    /**
     * Needs divisionPicker already set and the fragment attached to an activity, so both builders
     * call it only after the findViewById lookup.
     */
    private void loadDivisions() {
        List<DivisionModel> divisions = AreaLoader.getDivisions(getActivity());
        divisionPicker.setDivisions(divisions);
    }

    @Override
    protected Dialog createDialog(Bundle savedInstanceState) {
        PickerViewDialog dialog = new PickerViewDialog(getActivity());
        dialog.setContentView(R.layout.dialog_division_picker);
        divisionPicker = dialog.findViewById(R.id.divisionPicker);
        loadDivisions();
        attachActions(dialog.findViewById(R.id.done));
        return dialog;
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_division_picker, container, false);
        divisionPicker = view.findViewById(R.id.divisionPicker);
        loadDivisions();
        attachActions(view.findViewById(R.id.done));
        return view;
    }

    /**
     * Like the list load, this depends on one of the builders having run first; otherwise
     * divisionPicker is still null.
     */
    public Division getSelectedDivision() {
        return divisionPicker.getSelectedDivision();
    }
}
