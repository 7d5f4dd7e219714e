/*
 * Provides three two-argument combiners for LiveData, each shared as a singleton and chosen by
 * kind. Kind 0 adds a number of minutes to a time, 1 passes an ad through unless a flag is true,
 * and 2 reports whether a list and a search text are both empty.
 */
package app.exam.ui;

import java.time.LocalTime;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.lang.Helpers;
import ads.AdItem;
import kotlin.text.StringsKt;

public final class ExamCombiner extends Lambda implements Function2 {
    public static final ExamCombiner addMinutes = new ExamCombiner(0);
    public static final ExamCombiner pickFallback = new ExamCombiner(1);
    public static final ExamCombiner isEmptyPair = new ExamCombiner(2);
    public final int kind;

    public ExamCombiner(int i) {
        super(2);
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = null;
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                Boolean hideDismissedAssignment = (Boolean) obj;
                AdItem currentAd = (AdItem) obj2;
                // A null flag counts as not true, so the ad passes through; only Boolean.TRUE
                // makes the result null.
                if (!Helpers.areEqual(hideDismissedAssignment, Boolean.TRUE)) {
                    obj3 = currentAd;
                }
            } else {
                List markChecked = (List) obj;
                String addToList = (String) obj2;
                Collection removeAll = (Collection) markChecked;
                // True when there are no items and no search text.
                return (removeAll == null || removeAll.isEmpty()) && (addToList == null || StringsKt.isBlank(addToList));
            }
        } else {
            LocalTime time = (LocalTime) obj;
            Long weekDay = (Long) obj2;
            if (time != null) {
                Helpers.checkNotNull(weekDay);
                // For example, 09:30 plus 45 gives 10:15; a null time returns null without reading
                // the minutes.
                obj3 = time.plusMinutes(weekDay.longValue());
            }
        }
        return obj3;
    }
}
