package rows;

import android.text.TextUtils;

import com.valmevel.torlatix.ui.views.MaterialRow;

/**
 * Helpers of the form rows (MaterialRow).
 */
public final class RowUtils {
    private RowUtils() {
    }

    /** Whether the row already shows text, so that setting it again would only move the cursor. */
    public static boolean isSameText(MaterialRow row, CharSequence text) {
        return TextUtils.equals(row.getText(), text);
    }
}
