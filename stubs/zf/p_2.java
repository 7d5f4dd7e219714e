// Stand-in: zf.p_2 is the minified kotlin.text.StringsKt. Each method hands on to the real
// extension named beside it.
package zf;

import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class p_2 {
    private p_2() {
    }

    /** CharSequence.contains(other, ignoreCase) */
    public static boolean Z(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** String?.equals(other), ignoreCase left at its default (false) */
    public static boolean b0(String text, String other) {
        return StringsKt.equals(text, other, false);
    }

    /** String?.equals(other, ignoreCase) */
    public static boolean e0(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }

    /** CharSequence.isBlank() */
    public static boolean l0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** String.replace(oldValue, newValue) */
    public static String t0(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /** String.startsWith(prefix, ignoreCase) */
    public static boolean x0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** CharSequence.substring(range) */
    public static String z0(CharSequence text, IntRange range) {
        return StringsKt.substring(text, range);
    }

    /** CharSequence.trim() */
    public static CharSequence E0(CharSequence text) {
        return StringsKt.trim(text);
    }
}
