/*
 * Coroutine body that expands the timetable's classes into dated events for one semester. It reads
 * the classes and holidays from the timetable's sources and turns each class into events: one
 * event for a ONCE class with a date, or a weekly or fortnightly series for each listed day from
 * the semester start to its end. The events are flattened, and excluded events or events on a
 * holiday are dropped. The result is compared with the cached events, and only a differing list is
 * saved to the cache and posted to the timetable.
 */
package app.sync;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.data.CacheStoreKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.torlatix.models.CourseClass;
import app.torlatix.models.Event;
import app.torlatix.models.EventStatus;
import app.torlatix.models.Holiday;
import app.torlatix.models.RepeatType;
import app.torlatix.models.Semester;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;
import app.widget.AppUtilsKt;

public final class GenerateLessonsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TimetableLiveData timetable;
    public final Semester semester;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any work starts.
        kotlin.ResultKt.throwOnFailure(obj);

        TimetableLiveData tt = this.timetable;
        Object e = tt.classes.getValue();
        // Both the classes and holidays sources must already hold a value; a null value throws
        // here instead of producing an empty timetable.
        Intrinsics.checkNotNull(e);

        List list = (List) e;
        Object e2 = tt.holidays.getValue();
        Intrinsics.checkNotNull(e2);

        List holidayList = (List) e2;
        // The cached events are the baseline for the no-change check at the end.
        List list2 = CacheStoreKt.getCacheEvents(tt.context);
        Iterable iterable = (Iterable) list;
        ArrayList list3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        // Expand every class into its dated events within the semester
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            CourseClass courseClass = (CourseClass) it.next();
            Semester currentSemester = this.semester;

            LocalDate startDate = currentSemester.startDate;
            LocalDate endDate = currentSemester.endDate;
            // The default stays empty for a ONCE class without a date and for a repeating class
            // with no days.
            List list4 = EmptyList.INSTANCE;
            String uuid = courseClass.uuid;
            RepeatType repeatType = courseClass.repeatType;

            if (repeatType == RepeatType.ONCE) {
                LocalDate localDate = courseClass.date;
                if (localDate != null) {
                    // A class without a uuid still gets a label, built from the placeholder id.
                    if (uuid == null) uuid = "no_id";

                    String formatDateLabel = AppUtils.formatDateLabel(localDate, uuid);
                    list4 = AppUtilsKt.singletonListOf(new Event(formatDateLabel, courseClass.date, courseClass.startTime, courseClass.endTime, EventStatus.NONE, courseClass));
                }
            } else if (!courseClass.days.isEmpty()) {
                ArrayList list5 = new ArrayList();
                Iterator it3 = courseClass.days.iterator();
                while (it3.hasNext()) {
                    DayOfWeek dayOfWeek = (DayOfWeek) it3.next();
                    // Finds the first date on this weekday from the semester start, taking the
                    // class's repeat type and week parity into account; null means the class has
                    // no occurrence in the semester.
                    LocalDate occurrence = AppUtils.computeNextOccurrence(startDate, startDate, endDate, AppUtilsKt.singletonListOf(dayOfWeek), courseClass.repeatType, AppUtils.getLessonWeekParity(courseClass, startDate));
                    if (occurrence != null) {
                        list5.add(occurrence);
                        while (true) {
                            // next() always moves forward at least one day, so a Monday at the
                            // start jumps to the following Monday and never repeats the same date.
                            occurrence = occurrence.with(TemporalAdjusters.next(dayOfWeek));

                            if (repeatType == RepeatType.EVERY_TWO_WEEKS) {
                                // A fortnightly class skips one more week, so from a Monday the
                                // series continues two Mondays later.
                                occurrence = occurrence.with(TemporalAdjusters.next(dayOfWeek));
                            }
                            // The end date itself is kept: a date equal to endDate passes, and
                            // only later dates stop the series.
                            if (occurrence.compareTo(endDate) > 0) {
                                break;
                            }
                            list5.add(occurrence);
                        }
                    }
                }

                ArrayList list8 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list5, 10));
                Iterator it7 = list5.iterator();
                while (it7.hasNext()) {
                    LocalDate localDate3 = (LocalDate) it7.next();
                    // Each event's label is built from the date and the class id, using the same
                    // placeholder when the id is missing.
                    String str2 = uuid == null ? "no_id" : uuid;

                    String formatDateLabel2 = AppUtils.formatDateLabel(localDate3, str2);
                    list8.add(new Event(formatDateLabel2, localDate3, courseClass.startTime, courseClass.endTime, EventStatus.NONE, courseClass));
                }
                list4 = list8;
            }

            list3.add(list4);
        }

        // Per-class lists are joined into one list in class order, then by weekday order and then
        // by date.
        ArrayList flattened = new ArrayList(CollectionsKt.flatten(list3));
        ArrayList result = new ArrayList();
        // Drop excluded events and events that fall on a holiday
        Iterator it8 = flattened.iterator();
        while (it8.hasNext()) {
            Object next2 = it8.next();
            Event event = (Event) next2;
            if (!AppUtils.isExcluded(event.self, event)) {
                Iterable iterable2 = holidayList;
                boolean hasFound = false;
                // An event is kept only when no holiday contains its date; with no holidays, every
                // non-excluded event is kept.
                if (!((Collection) iterable2).isEmpty()) {
                    Iterator it9 = iterable2.iterator();
                    while (it9.hasNext()) {
                        Holiday holiday = (Holiday) it9.next();
                        LocalDate localDate4 = event.date;
                        if (AppUtils.isDateInHoliday(holiday, localDate4)) {
                            hasFound = true;
                            break;
                        }
                    }
                }

                if (!hasFound) {
                    result.add(next2);
                }
            }
        }

        // A list identical to the cached one, which is the last one published (the value itself
        // trails a pending post), skips the cache write and the post, so observers get no
        // duplicate emission.
        if (Intrinsics.areEqual(list2, result)) {
            return Unit.INSTANCE;
        }

        // The cache is written before the post, so a later comparison against the cache sees this
        // list; postValue is used because this runs off the main thread.
        CacheStoreKt.saveCacheEvents(tt.context, result);
        tt.postValue(result);
        AppUtilsKt.postToMainThread();

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new GenerateLessonsAction(this.timetable, this.semester, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GenerateLessonsAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public GenerateLessonsAction(TimetableLiveData timetableLiveData, Semester semester, Continuation continuation2) {
        super(2, continuation2);
        this.timetable = timetableLiveData;
        this.semester = semester;
    }
}
