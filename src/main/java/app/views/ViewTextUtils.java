package app.views;

import com.valmevel.torlatix.ui.views.MaterialRow;

import java.util.Objects;

/** Text helpers for the form rows. */
public final class ViewTextUtils {
    private ViewTextUtils() {
    }

    /**
     * Whether the row already shows text, so a value that came from typing in the row is not
     * written back into it (which would move the cursor).
     */
    public static boolean textEquals(MaterialRow row, String text) {
        return Objects.equals(String.valueOf(row.getText()), text);
    }
}
