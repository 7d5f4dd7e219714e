// Readable alias of kotlin.text.StringsKt under the name the code imports (text.StringUtils):
// replace = StringsKt.replace(s, old, new, ignoreCase = false), trim = StringsKt.trim.
package text;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
