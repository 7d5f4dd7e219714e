package app.text;

import kotlin.text.StringsKt;

/**
 * Text helpers of the drawer's user header.
 */
public final class TextHelpers {
    private TextHelpers() {
    }

    /** text without the white space at its start and end. */
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
