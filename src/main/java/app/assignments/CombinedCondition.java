/*
 * Holds three two-argument functions selected by index, each exposed as a shared constant that
 * combines two values into one result.
 */
package app.assignments;

import java.time.LocalDateTime;

import java.util.Collection;
import java.util.List;

import ads.AdItem;
import app.ui.EditMode;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class CombinedCondition extends Lambda implements Function2 {
    public static final CombinedCondition REMINDER_ENABLED = new CombinedCondition(0);
    public static final CombinedCondition NULL_UNLESS_FALSE = new CombinedCondition(1);
    public static final CombinedCondition HAS_CONTENT = new CombinedCondition(2);
    public final int index;

    public CombinedCondition(int i) {
        super(2);
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        boolean z = true;
        switch (i) {
            case 0:
                EditMode editMode = (EditMode) obj;
                LocalDateTime localDateTime = (LocalDateTime) obj2;
                // True only outside VIEWING with a reminder set; for example, ADDING with a null
                // date-time gives false.
                if (editMode == EditMode.VIEWING || localDateTime == null) {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 1:
                Boolean bool = (Boolean) obj;
                AdItem adItem = (AdItem) obj2;
                // Returns null only when the flag is exactly TRUE; false or null pass the item
                // through unchanged.
                return Intrinsics.areEqual(bool, Boolean.TRUE) ? null : adItem;
            default:
                List list = (List) obj;
                String str = (String) obj2;
                Collection collection = list;
                // && binds tighter than ||, so the result is false when the list has items or the
                // text is non-blank. It is true only when both are empty; for example, an empty
                // list with "  " gives true despite the constant's name.
                if (collection != null && !collection.isEmpty() || str != null && !StringsKt.isBlank(str)) {
                    z = false;
                }
                return Boolean.valueOf(z);
        }
    }
}
