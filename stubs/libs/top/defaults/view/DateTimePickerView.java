package top.defaults.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import java.util.Calendar;

/**
 * Stand-in for PickerView's DateTimePickerView (duanhong169), which no registry serves: picks a date with the
 * platform DatePicker it holds as its only child.
 */
public class DateTimePickerView extends FrameLayout {
    private final DatePicker picker;

    public DateTimePickerView(Context context) {
        this(context, null);
    }

    public DateTimePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateTimePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        picker = new DatePicker(context);
        addView(picker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The picked day, at midnight. */
    public Calendar getSelectedDate() {
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        return date;
    }
}
