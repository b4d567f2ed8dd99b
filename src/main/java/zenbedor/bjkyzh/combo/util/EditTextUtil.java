/*
 * Sets the password input type and two filters on one EditText; setFilters replaces any filters
 * the field had.
 */
package zenbedor.bjkyzh.combo.util;

import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

/**
 * Sets up a new-password field: hidden text, no spaces, at most 16 characters.
 */
public class EditTextUtil {
    public static void setup(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The second filter returns the inserted text without spaces, so pasting "a b" gives "ab";
        // null keeps input as typed.
        editText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(16),
                (source, start, end, dest, dstart, dend) -> source.toString().contains(" ")
                        ? source.toString().replace(" ", "") : null});
    }
}
