package views;

import com.valmevel.torlatix.ui.views.MaterialRow;

/**
 * Checks of the form rows, so that a row is written only when its text differs (rewriting the
 * text would move the cursor while the user types).
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Whether the row shows exactly text (a null text counts as empty). */
    public static boolean isTextEqual(MaterialRow row, String text) {
        return row.getText().toString().equals(text != null ? text : "");
    }

    public static boolean hasText(MaterialRow row, String text) {
        return isTextEqual(row, text);
    }
}
