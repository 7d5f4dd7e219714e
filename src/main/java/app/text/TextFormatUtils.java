package app.text;

/**
 * The app's shared helpers (app.util.AppUtils) under the name the grade lists use for their texts.
 */
public final class TextFormatUtils extends app.util.AppUtils {
    private TextFormatUtils() {
    }

    /** text with every match of query in color (see highlightMatches). */
    public static CharSequence highlight(int color, String text, String query) {
        return highlightMatches(color, text, query);
    }
}
