/*
 * Single-argument mappers selected by kind. nonBlank turns a String into whether it contains
 * non-whitespace text, and inputFlags turns a Boolean into one of two integer constants.
 */
package app.tasks.bind;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class TextFlagMapper extends Lambda implements Function1 {
    public static final TextFlagMapper nonBlank = new TextFlagMapper(0);
    public static final TextFlagMapper inputFlags = new TextFlagMapper(1);

    public TextFlagMapper(int kind) { super(1); this.kind = kind; }

    public final int kind;

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                String s = (String) obj;
                // null, "" and "  " give false; "a" gives true.
                return !(s == null || StringsKt.isBlank(s));
            }

            default: {
                Boolean b = (Boolean) obj;
                // Only Boolean.TRUE yields 4096; false and null both yield 1024.
                return Intrinsics.areEqual(b, Boolean.TRUE) ? 4096 : 1024;
            }
        }
    }
}
