/*
 * Two-argument checks and one mapper, selected by kind and exposed as four shared instances. The
 * date and time validators accept a value only outside VIEWING mode and only when it is non-null.
 * listValidator is true only when both the list and the string are empty. The fourth instance
 * returns null when its flag is TRUE and otherwise passes its second argument through.
 */
package app.tasks.bind;

import ads.AdItem;
import app.ui.EditMode;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class TaskFieldValidator extends Lambda implements Function2 {
    public static final TaskFieldValidator dateValidator = new TaskFieldValidator(0);
    public static final TaskFieldValidator timeValidator = new TaskFieldValidator(1);
    public static final TaskFieldValidator listValidator = new TaskFieldValidator(2);
    public static final TaskFieldValidator nullUnlessFalse = new TaskFieldValidator(3);

    public TaskFieldValidator(int kind) {

        super(2);

        this.kind = kind;

    }

    public final int kind;

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (kind) {
            case 0: {
                EditMode m = (EditMode) o1;
                // Example: (EDITING, a date) gives true, while (VIEWING, a date) and (ADDING,
                // null) give false.
                return m != EditMode.VIEWING && o2 != null;
            }

            case 1: {
                EditMode m = (EditMode) o1;
                return m != EditMode.VIEWING && o2 != null;
            }

            case 2: {
                List l = (List) o1;
                String s = (String) o2;
                Collection _list = (Collection) l;
                // True only when the list is null or empty and the string is null or blank. An
                // empty list with "  " gives true; one attachment or any non-blank text gives
                // false.
                return !(_list != null && !_list.isEmpty()) && !(s != null && !StringsKt.isBlank(s));
            }

            default: {
                Boolean b = (Boolean) o1;
                AdItem item = (AdItem) o2;
                // A null flag counts as not TRUE, so the item is returned.
                return Intrinsics.areEqual(b, Boolean.TRUE) ? null : item;
            }
        }
    }
}
