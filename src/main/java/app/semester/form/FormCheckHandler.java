/*
 * Two shared instances choose their behaviour by type. Type 0 (blankCheck) returns whether a
 * string is non-null and not blank. Every other type (errorHandler) prints a throwable's stack
 * trace, records it with CrashReporter and returns Unit. A null throwable is ignored.
 */
package app.semester.form;

import app.crash.CrashReporter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class FormCheckHandler extends Lambda implements Function1 {
    public static final FormCheckHandler blankCheck = new FormCheckHandler(0);
    public static final FormCheckHandler errorHandler = new FormCheckHandler(1);
    public final int type;

    public FormCheckHandler(int i) {
        super(1);
        this.type = i;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z = false;
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                String str = (String) obj;
                // Whitespace-only text such as "  " counts as blank and gives false, the same as
                // null or "".
                if (str != null && !StringsKt.isBlank(str)) {
                    z = true;
                }
                return Boolean.valueOf(z);
            default:
                Throwable th = (Throwable) obj;
                if (th != null) {
                    th.printStackTrace();
                    CrashReporter.getInstance().recordException(th);
                }
                return unit;
        }
    }
}
