package top.defaults.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for PickerView's DivisionPickerView (duanhong169), which no registry serves: one NumberPicker child
 * per level of the division tree (province, city, ...), side by side; each lists the divisions under the one
 * picked to its left. The selection is the picked division of the last level that has any.
 */
public class DivisionPickerView extends LinearLayout {
    private final List<NumberPicker> columns = new ArrayList<>();
    private List<? extends Division> divisions = Collections.emptyList();
    private boolean refreshing;

    public DivisionPickerView(Context context) {
        this(context, null);
    }

    public DivisionPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DivisionPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    /** The top-level divisions; one column is made per level of the tree under them. */
    public void setDivisions(List<? extends Division> divisions) {
        this.divisions = divisions == null ? Collections.<Division>emptyList() : divisions;
        removeAllViews();
        columns.clear();
        int depth = depth(this.divisions);
        for (int level = 0; level < depth; level++) {
            NumberPicker column = new Column(getContext());
            column.setOnValueChangedListener((picker, oldValue, newValue) -> refresh());
            addView(column, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            columns.add(column);
        }
        refresh();
    }

    /** The picked division of the deepest column that lists any, or null when there are no divisions. */
    public Division getSelectedDivision() {
        List<Division> path = refresh();
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    private static List<? extends Division> children(Division division) {
        List<? extends Division> children = division.getChildren();
        return children == null ? Collections.<Division>emptyList() : children;
    }

    private static int depth(List<? extends Division> list) {
        int depth = 0;
        for (Division division : list) {
            depth = Math.max(depth, 1 + depth(children(division)));
        }
        return depth;
    }

    /**
     * Makes each column list the children of the division picked to its left (keeping its index where it still
     * fits) and returns the picked divisions from left to right.
     */
    private List<Division> refresh() {
        refreshing = true;
        try {
            return refreshColumns();
        } finally {
            refreshing = false;
        }
    }

    private List<Division> refreshColumns() {
        List<Division> path = new ArrayList<>();
        List<? extends Division> items = divisions;
        for (NumberPicker column : columns) {
            String[] labels = new String[Math.max(1, items.size())];
            labels[0] = "";
            for (int k = 0; k < items.size(); k++) {
                labels[k] = items.get(k).getText();
            }
            String[] shown = column.getDisplayedValues();
            if (shown == null || !Arrays.equals(shown, labels)) {
                column.setDisplayedValues(null);
                column.setMinValue(0);
                column.setMaxValue(labels.length - 1);
                column.setDisplayedValues(labels);
            }
            column.setEnabled(!items.isEmpty());
            if (items.isEmpty()) {
                continue;
            }
            Division picked = items.get(column.getValue());
            path.add(picked);
            items = children(picked);
        }
        return path;
    }

    /** A column that updates the columns to its right also when its value is set from code. */
    private class Column extends NumberPicker {
        Column(Context context) {
            super(context);
        }

        @Override
        public void setValue(int value) {
            super.setValue(value);
            if (!refreshing) {
                refresh();
            }
        }
    }
}
