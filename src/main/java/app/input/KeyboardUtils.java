package app.input;

import android.view.View;

import app.util.ViewExtensions;

/** Opens the soft keyboard on a field (see app.util's showKeyboard). */
public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    public static void showKeyboard(View view) {
        ViewExtensions.showKeyboard(view);
    }
}
