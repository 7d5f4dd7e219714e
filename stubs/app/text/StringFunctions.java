// Readable alias of kotlin.text.StringsKt under the name the code imports
// (app.text.StringFunctions): replace = StringsKt.replace(s, old, new, ignoreCase = false).
package app.text;

import kotlin.text.StringsKt;

public final class StringFunctions {
    private StringFunctions() {
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
