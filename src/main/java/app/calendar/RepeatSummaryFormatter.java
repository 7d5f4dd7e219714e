/*
 * Builds the human-readable repeat description shown in the class editor from five observed
 * values: edit mode, repeat type, week parity, selected weekdays and date. The view model it holds
 * is used only to reach the application, for its string resources and the loaded semester. It
 * returns null in viewing mode and whenever the inputs are too incomplete to describe. Otherwise
 * it returns either a one-off date sentence, or a recurrence sentence followed by the next
 * occurrence after a blank line.
 */
package app.calendar;

import com.valmevel.torlatix.R;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.FormatStyle;
import java.time.format.TextStyle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import app.data.ConjunctionWord;

import app.schedule.ScheduleUtils;

import app.torlatix.models.RepeatType;
import app.torlatix.models.Semester;
import app.torlatix.models.WeekParity;

import app.ui.EditMode;

import app.util.AppUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Lambda;

public final class RepeatSummaryFormatter extends Lambda implements Function5 {

    public final LessonEditViewModel viewModel;

    public RepeatSummaryFormatter(LessonEditViewModel lessonEditViewModel) {
        super(5);
        this.viewModel = lessonEditViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        EditMode editMode = (EditMode) obj;
        RepeatType repeatType = (RepeatType) obj2;
        WeekParity weekParity = (WeekParity) obj3;
        ArrayList arrayList = (ArrayList) obj4;
        LocalDate localDate = (LocalDate) obj5;
        String str = null;
        // In viewing mode no description is produced, so the method returns null.
        if (editMode != EditMode.VIEWING) {
            RepeatType repeatType2 = RepeatType.ONCE;
            LessonEditViewModel lessonEditViewModel = this.viewModel;
            if (repeatType == repeatType2) {
                // A one-off class without a date has nothing to describe, so the result stays
                // null.
                if (localDate != null) {
                    String formatDateStyled = AppUtils.formatDateStyled(localDate, FormatStyle.MEDIUM);
                    str = AppUtils.getApplication(lessonEditViewModel).getString(R.string.text_repeatOnceDescription, formatDateStyled);
                }
            } else {
                Semester semester = (Semester) AppUtils.getApplication(lessonEditViewModel).getPrefsStore().getValue();
                // A repeating class needs at least one weekday and a loaded semester. Without them
                // the method returns null.
                if (arrayList != null && !arrayList.isEmpty() && semester != null) {
                    LocalDate localDateNow = LocalDate.now();
                    // The next occurrence is searched from today and kept within the semester's
                    // start and end dates, taking week parity into account.
                    LocalDate localDateComputeNextOccurrence = ScheduleUtils.computeNextOccurrence(localDateNow, semester.startDate, semester.endDate, arrayList, repeatType, weekParity);
                    String str2 = "";
                    // One to four days are spelled out with full names. Five or six days use short
                    // names. All seven days leave the day text empty, because the every-day
                    // template is used then.
                    if (arrayList.size() < 5) {
                        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            arrayList2.add(AppUtils.getDayOfWeekName((DayOfWeek) it.next(), TextStyle.FULL));
                        }
                        str2 = AppUtils.joinWithConjunction(arrayList2, ConjunctionWord.AND);
                    } else if (arrayList.size() < 7) {
                        ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                        Iterator it2 = arrayList.iterator();
                        while (it2.hasNext()) {
                            arrayList3.add(AppUtils.getDayOfWeekName((DayOfWeek) it2.next(), TextStyle.SHORT));
                        }
                        str2 = AppUtils.joinWithConjunction(arrayList3, ConjunctionWord.AND);
                    }
                    FormatStyle formatStyle = FormatStyle.MEDIUM;
                    String formatDateStyled2 = AppUtils.formatDateStyled(semester.endDate, formatStyle);
                    String formatDateStyled3 = localDateComputeNextOccurrence != null ? AppUtils.formatDateStyled(localDateComputeNextOccurrence, formatStyle) : null;
                    // EVERY_WEEK with all seven days picks the every-day template, and EVERY_WEEK
                    // with fewer days picks the weekly one. Every other repeat type uses the
                    // every-two-weeks template. Each template receives the day text and the
                    // semester end date.
                    int i = repeatType == RepeatType.EVERY_WEEK ? arrayList.size() == 7 ? R.string.text_repeatEveryDayDescription : R.string.text_repeatEveryWeekDescription : R.string.text_repeatEveryTwoWeeksDescription;
                    String string = AppUtils.getApplication(lessonEditViewModel).getString(i, str2, formatDateStyled2);
                    // str is still null at this point, so it holds only the next-event sentence,
                    // and only when a next occurrence was found.
                    if (formatDateStyled3 != null) {
                        str = AppUtils.getApplication(lessonEditViewModel).getString(R.string.text_nextEventDescription, formatDateStyled3);
                    }
                    if (str != null && str.length() != 0) {
                        // The next-event line is appended after a blank line. Without one, only
                        // the recurrence sentence is returned.
                        String format = String.format("%s\n\n%s", Arrays.copyOf(new Object[]{string, str}, 2));
                        string = format;
                    }
                    return string;
                }
            }
        }
        return str;
    }
}
