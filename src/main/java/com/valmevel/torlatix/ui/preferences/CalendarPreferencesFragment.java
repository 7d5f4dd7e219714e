/*
 * Builds the calendar settings screen and edits three stored durations through number-picker
 * dialogs. On creation it localizes the week-start entries, fills in an example-date hint, and
 * attaches summary providers and click listeners to the class, exam and semester duration rows. A
 * click shows a picker in the child fragment manager, tagged with one of the DIALOG_ constants and
 * seeded from CacheStoreKt. onNumberPick later matches that tag, writes the picked number to the
 * default SharedPreferences under the row's key and re-sets the summary provider so the row
 * redraws. Class and exam durations are stored in minutes, and the semester is stored in days but
 * picked in weeks.
 */
package com.valmevel.torlatix.ui.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.lifecycle.Lifecycle;
import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.MultiSelectListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.valmevel.torlatix.R;

import app.listeners.ClickDispatcher;

import app.dialogs.NumberPickListener;

import kotlin.collections.CollectionsKt;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.FormatStyle;
import java.time.format.TextStyle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

import app.preferences.support.Acknowledgements;
import app.preferences.support.CalendarPreferenceClickListener;
import app.preferences.support.CalendarPreferencesCompanion;

import app.core.SharedUtils;

import app.util.AppUtils;

import app.widget.AppUtilsKt;

import app.data.CacheStoreKt;
import app.data.ConjunctionWord;
import app.data.DurationUnit;
import app.data.Feature;

@Keep
public final class CalendarPreferencesFragment extends PreferenceFragmentCompat implements NumberPickListener {

    /**
     * Preference keys; onNumberPick also uses them as the SharedPreferences keys it writes, so the
     * rows and the stored values share one name.
     */
    public static final String KEY_CALENDAR__CALENDAR_MODE = "key_calendar__calendar_mode";
    public static final String KEY_CALENDAR__CALENDAR_INDICATORS = "key_calendar__calendar_indicators";
    public static final String KEY_CALENDAR__WEEK_START = "key_general__week_start";
    public static final String KEY_DURATIONS__CLASS_DURATION = "key_durations__class_duration";
    public static final String KEY_DURATIONS__EXAM_DURATION = "key_durations__exam_duration";
    public static final String KEY_DURATIONS__SEMESTER_DURATION = "key_durations__semester_duration";
    /**
     * Tags for the picker dialogs; onNumberPick tells the durations apart only by tag, so each tag
     * must be distinct.
     */
    private static final String DIALOG_CLASS_DURATION = "_dialog__class_duration";
    private static final String DIALOG_EXAM_DURATION = "_dialog__exam_duration";
    private static final String DIALOG_SEMESTER_DURATION = "_dialog__semester_duration";
    public static final String KEY_CALENDAR__PREFER_EXACT_DATES = "key_calendar__prefer_exact_dates";
    public static final CalendarPreferencesCompanion Companion = new CalendarPreferencesCompanion();

    @Override
    public void onCreatePreferences(Bundle savedState , String rootKey) {
        setPreferencesFromResource(R.xml.preferences_calendar,rootKey);
        
        // Week start day
        ListPreference weekStart = (ListPreference) findPreference(KEY_CALENDAR__WEEK_START);
        if (weekStart != null) {
            // ListPreference pairs these localized names with its entry values by position, so
            // this order has to match the order of those values.
            DayOfWeek[] day = new DayOfWeek[] {DayOfWeek.SATURDAY,DayOfWeek.SUNDAY,DayOfWeek.MONDAY,DayOfWeek.FRIDAY};
            Iterable days = (Iterable) AppUtilsKt.listOfArray(day);
            Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(days,10));
            Iterator iterator = days.iterator();
            while (iterator.hasNext()) {
                DayOfWeek dayWk = (DayOfWeek)iterator.next();
                String formattedName = AppUtils.getDayOfWeekName(dayWk,TextStyle.FULL);
                destination.add(formattedName);
            }

            List<String> dayNames = (List<String>)destination;

            weekStart.setEntries(dayNames.toArray(new String[0]));
        }

        MultiSelectListPreference calendarIndicators = (MultiSelectListPreference) findPreference(KEY_CALENDAR__CALENDAR_INDICATORS);
        if (calendarIndicators != null) {
            calendarIndicators.setSummaryProvider(new ClickDispatcher(this, 23));
        }

        CheckBoxPreference preferDates = (CheckBoxPreference) findPreference(KEY_CALENDAR__PREFER_EXACT_DATES);
        if (preferDates != null) {
            // A fixed sample date is formatted in the current locale's LONG style so the hint
            // shows what an exact date looks like.
            LocalDate exampleDate = LocalDate.of(1996, 1, 1);
            String specForCurrentLocale = getString(R.string.hint_preferExactDates,AppUtils.formatDateStyled(exampleDate, FormatStyle.LONG));
            preferDates.setSummary(specForCurrentLocale);
        }

        Preference classDuration = findPreference(KEY_DURATIONS__CLASS_DURATION);
        if (classDuration != null) {
            classDuration.setSummaryProvider(CalendarPreferencesFragment::classDurationSummary);
            classDuration.setOnPreferenceClickListener(new CalendarPreferenceClickListener(this, 0));
        }

        Preference examDuration = findPreference(KEY_DURATIONS__EXAM_DURATION);
        if (examDuration != null) {
            examDuration.setSummaryProvider(CalendarPreferencesFragment::examDurationSummary);
            examDuration.setOnPreferenceClickListener(new CalendarPreferenceClickListener(this, 1));
        }

        Preference semesterDuration = findPreference(KEY_DURATIONS__SEMESTER_DURATION);
        if (semesterDuration != null) {
            semesterDuration.setSummaryProvider(CalendarPreferencesFragment::semesterDurationSummary);
            semesterDuration.setOnPreferenceClickListener(new CalendarPreferenceClickListener(this, 2));
        }

    }

    /**
     * Public static bridges to the private summary formatters and click handlers; each one only
     * delegates.
     */
    public static CharSequence classDurationSummary(Preference preference) {
        return classDurationSummaryText(preference);
    }

    public static boolean onClassDurationClick(CalendarPreferencesFragment fragment, Preference preference) {
        return classDurationClickHandler(fragment, preference);
    }

    private static final boolean classDurationClickHandler(CalendarPreferencesFragment fragment, Preference it) {
        // The dialog opens only while the lifecycle is at least RESUMED, because showing a
        // DialogFragment after its state is saved can throw; otherwise the click is reported as
        // not handled.
        if (fragment.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
            Context context = fragment.requireContext();
            // The stored minute count is narrowed to int to serve as the picker's starting value.
            long classDuration = CacheStoreKt.getClassDuration(context);
            SharedUtils.newNumberPickerDialog(R.string.title_defaultClassDuration, 360, (int) classDuration, R.plurals.text_minuteCount).show(fragment.getChildFragmentManager(), DIALOG_CLASS_DURATION);
            return true;
        }
        return false;
    }

    public static CharSequence examDurationSummary(Preference preference) {
        return examDurationSummaryText(preference);
    }

    public static boolean onExamDurationClick(CalendarPreferencesFragment fragment, Preference preference) {
        return examDurationClickHandler(fragment, preference);
    }

    private static final boolean examDurationClickHandler(CalendarPreferencesFragment fragment, Preference p) {
        if (fragment.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
            Context ctx = fragment.requireContext();
            long duration = CacheStoreKt.getExamDuration(ctx);
            SharedUtils.newNumberPickerDialog(R.string.title_defaultExamDuration, 360, (int)duration, R.plurals.text_minuteCount).show(fragment.getChildFragmentManager(), DIALOG_EXAM_DURATION);
            return true;
        }else {
            return false;
        }
    }

    public static CharSequence semesterDurationSummary(Preference preference) {
        return semesterDurationSummaryText(preference);
    }

    public static boolean onSemesterDurationClick(CalendarPreferencesFragment fragment, Preference preference) {
        return semesterDurationClickHandler(fragment, preference);
    }

    private static final boolean semesterDurationClickHandler(CalendarPreferencesFragment fragment, Preference it) {
        if (fragment.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
            Context ctx = fragment.requireContext();
            // Semester duration is stored in days but picked in weeks
            long duration = CacheStoreKt.getSemesterDuration(ctx) / 7L;
            SharedUtils.newNumberPickerDialog(R.string.title_defaultSemesterDuration, 52, (int)duration, R.plurals.text_weekCount).show(fragment.getChildFragmentManager(), DIALOG_SEMESTER_DURATION);
            return true;
        }else {
            return false;
        }
    }

    private static final CharSequence examDurationSummaryText(Preference preference) {
        Context context = preference.getContext();
        // Stored minutes become a Duration, so 90 gives PT1H30M, which formatDuration then renders
        // with HOURS as its unit.
        Duration duration = Duration.ofMinutes(CacheStoreKt.getExamDuration(context));
        return AppUtils.formatDuration(duration, DurationUnit.HOURS);
    }

    public static CharSequence indicatorsSummary(CalendarPreferencesFragment fragment , Preference preference) {
        return indicatorsSummaryText(fragment , preference);
    }

    /**
     * An empty set gives the "none" string and a set holding every Feature.allFeatures entry gives
     * "all". Any other set is mapped to one word per feature and joined with an AND conjunction in
     * the set's iteration order.
     */
    private static final CharSequence indicatorsSummaryText(CalendarPreferencesFragment fragment, Preference preference) {
        Context context = preference.getContext();
        Set indicators = CacheStoreKt.getCalendarIndicators(context);
        if (indicators.isEmpty()) {
            return fragment.getString(R.string.text_none);
        }else {
            if (indicators.containsAll((Collection) Feature.allFeatures)) {
                return fragment.getString(R.string.text_all);
            }else {
                Iterable featureCollection = (Iterable)indicators;
                Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(featureCollection,10));
                Iterator iterator = featureCollection.iterator();
                while (iterator.hasNext()) {
                    int stringRes;
                    Feature feature = (Feature)iterator.next();
                    // The mapping depends on Feature's declaration order; an ordinal with no case
                    // throws NoWhenBranchMatchedException, so each new Feature needs its own case
                    // here.
                    switch (feature.ordinal()) {
                        case 0:
                            stringRes = R.string.word_info;
                            break;
                        case 1:
                            stringRes = R.string.word_classes;
                            break;
                        case 2:
                            stringRes = R.string.word_exams;
                            break;
                        case 3:
                            stringRes = R.string.word_assignments;
                            break;
                        case 4:
                            stringRes = R.string.word_tasks;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }

                    destination.add(fragment.getString(stringRes));
                }

                return AppUtils.joinWithConjunction(destination, ConjunctionWord.AND);
            }
        }
    }

    private static final CharSequence semesterDurationSummaryText(Preference preference) {
        Context context = preference.getContext();
        // Stored days become a Duration shown in WEEKS, so 126 days is rendered as 18 weeks.
        Duration duration = Duration.ofDays(CacheStoreKt.getSemesterDuration(context));
        return AppUtils.formatDuration(duration, DurationUnit.WEEKS);
    }

    private static final CharSequence classDurationSummaryText(Preference preference) {
        Context context = preference.getContext();
        Duration duration = Duration.ofMinutes(CacheStoreKt.getClassDuration(context));
        return AppUtils.formatDuration(duration, DurationUnit.HOURS);
    }

    @Override
    public void onNumberPick(String tag, int value) {
        Context context = getContext();
        // A detached fragment has no context, so a pick that arrives late is dropped without
        // saving.
        if (context == null) {
            return;
        }else {
            // Switches on the tag's hash and then confirms with equals, so an unknown tag returns
            // without writing anything.
            switch (tag.hashCode()) {
                case -1787097918: {
                    if (!tag.equals(DIALOG_CLASS_DURATION)) {
                        return;
                    }
                    SharedPreferences.Editor editor = CacheStoreKt.getDefaultPreferences(context).edit();
                    // apply() saves to disk asynchronously, but the in-memory preferences already
                    // hold the new value when the summary reads it just below.
                    SharedPreferences.Editor updatedEditor = editor.putLong(KEY_DURATIONS__CLASS_DURATION, value);
                    updatedEditor.apply();
                    Preference preference = findPreference(KEY_DURATIONS__CLASS_DURATION);
                    List list = Acknowledgements.translators;
                    if (preference != null) {
                        // Setting the same provider again makes the row redraw, so its summary
                        // reads the value just written.
                        preference.setSummaryProvider(preference.getSummaryProvider());
                    }
                    break;
                }
                case -907705580: {
                    if (!tag.equals(DIALOG_SEMESTER_DURATION)) {
                        return;
                    }
                    SharedPreferences.Editor editor = CacheStoreKt.getDefaultPreferences(context).edit();
                    // Picked weeks are stored as days, and the cast to long comes before the
                    // multiply, so 18 becomes 126.
                    SharedPreferences.Editor updatedEditor = editor.putLong(KEY_DURATIONS__SEMESTER_DURATION, (long)value*7);
                    updatedEditor.apply();
                    Preference preference = findPreference(KEY_DURATIONS__SEMESTER_DURATION);
                    List list = Acknowledgements.translators;
                    if (preference != null) {
                        preference.setSummaryProvider(preference.getSummaryProvider());
                    }
                    break;
                }
                case 1249559693: {
                    if (!tag.equals(DIALOG_EXAM_DURATION)) {
                        return;
                    }
                    SharedPreferences.Editor editor = CacheStoreKt.getDefaultPreferences(context).edit();
                    SharedPreferences.Editor updatedEditor = editor.putLong(KEY_DURATIONS__EXAM_DURATION, value);
                    updatedEditor.apply();
                    Preference preference = findPreference(KEY_DURATIONS__EXAM_DURATION);
                    List list = Acknowledgements.translators;
                    if (preference != null) {
                        preference.setSummaryProvider(preference.getSummaryProvider());
                    }
                    break;
                }
                default:
                    return;
            }

        }
    }
}
