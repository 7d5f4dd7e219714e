/*
 * Backs one app setting with LiveData. The variant number chosen at construction fixes the
 * SharedPreferences key through keyOf, and switches on the same number decide how the value is
 * read and written. getValue and setValue go straight to loadValue and saveValue, so every read
 * goes to the stored preference. Sort orders are stored as enum ordinals in string form and
 * notification lists as JSON text; the week start, calendar indicators, calendar mode and
 * exact-dates flag go through saveStoredValue.
 */
package app.widget;

import android.content.Context;

import app.data.CacheStoreKt;
import app.grades.GradeSort;
import app.instructors.InstructorSort;
import app.sync.PreferenceLiveData;
import app.time.TimeUtils;
import app.util.AppUtils;

import com.valmevel.torlatix.App;

import hf.Intrinsics;

import java.util.List;

import ui.subjects.SubjectSort;

public final class SettingsPreference extends PreferenceLiveData {
    /**
     * Chooses the key and the storage format. Variants 1 to 10 each have their own key, and any
     * other number gets the exact-dates key that variant 0 uses.
     */
    public final int variant;

    /**
     * Variant 10, and any number outside 0 to 9, lands in the default branch and loads a
     * SubjectSort.
     */
    public Object loadValue() {
        switch (this.variant) {
            case 0:
                return loadBoolean();
            case 1:
                return TimeUtils.getWeekStart(this.context);
            case 2:
                // Returns null when no subject id has been stored.
                return CacheStoreKt.getDefaultPreferences(this.context).getString(this.key, null);
            case 3:
                return CacheStoreKt.getCalendarIndicators(this.context);
            case 4:
                return CacheStoreKt.getCalendarMode(this.context);
            case 5:
                return loadSortOrder();
            case 6:
                return loadInstructorSort();
            case 7:
                return loadBoolean();
            case 8:
                return loadList();
            case 9:
                return loadList();
            default:
                return loadSubjectSort();
        }
    }

    /**
     * Variants 0, 1, 3 and 4 fall to the default branch and saveStoredValue. A GradeSort with
     * ordinal 2, for example, is written as the string "2", which loadSortOrder parses back into
     * entries.get(2).
     */
    public void saveValue(Object value) {
        switch (this.variant) {
            case 2: {
                String str = (String) value;
                CacheStoreKt.getDefaultPreferences(this.context).edit().putString(this.key, str).apply();
                return;
            }
            case 5: {
                Intrinsics.p((GradeSort) value, "value");
                String ordinal = String.valueOf(((GradeSort) value).ordinal());
                CacheStoreKt.getDefaultPreferences(this.context).edit().putString(this.key, ordinal).apply();
                return;
            }
            case 6: {
                Intrinsics.p((InstructorSort) value, "value");
                String ordinal = String.valueOf(((InstructorSort) value).ordinal());
                CacheStoreKt.getDefaultPreferences(this.context).edit().putString(this.key, ordinal).apply();
                return;
            }
            case 7:
                saveBoolean(((Boolean) value).booleanValue());
                return;
            case 8:
                saveList((List) value);
                return;
            case 9:
                saveList((List) value);
                return;
            case 10: {
                Intrinsics.p((SubjectSort) value, "value");
                String ordinal = String.valueOf(((SubjectSort) value).ordinal());
                CacheStoreKt.getDefaultPreferences(this.context).edit().putString(this.key, ordinal).apply();
                return;
            }
            default:
                saveStoredValue(value);
                return;
        }
    }

    public final GradeSort loadSortOrder() {
        // A missing entry reads as "0", the first entry. The stored string must parse as an int
        // within the enum's range, or parseInt or get throws.
        String string = CacheStoreKt.getDefaultPreferences(this.context).getString(this.key, "0");
        return (GradeSort) GradeSort.entries.get(AppUtils.intOrZero(string != null ? Integer.valueOf(Integer.parseInt(string)) : null));
    }

    public final Boolean loadBoolean() {
        Context context = this.context;
        switch (this.variant) {
            case 0:
                kotlinx.serialization.json.Json json = CacheStoreKt.json;
                Intrinsics.p(context, "<this>");
                // Variant 0 reads the fixed exact-dates key, which keyOf also gives it, and
                // variant 7 reads this.key. Both default to false.
                return CacheStoreKt.getDefaultPreferences(context).getBoolean("key_calendar__prefer_exact_dates", false);
            default:
                return CacheStoreKt.getDefaultPreferences(context).getBoolean(this.key, false);
        }
    }

    /**
     * Variant 8 reads the event notifications and every other variant reads the exam
     * notifications.
     */
    public final List loadList() {
        Context context = this.context;
        switch (this.variant) {
            case 8:
                return CacheStoreKt.getEventNotifications(context);
            default:
                return CacheStoreKt.getExamNotifications(context);
        }
    }

    public final InstructorSort loadInstructorSort() {
        String string = CacheStoreKt.getDefaultPreferences(this.context).getString(this.key, "0");
        return (InstructorSort) InstructorSort.entries.get(AppUtils.intOrZero(string != null ? Integer.valueOf(Integer.parseInt(string)) : null));
    }

    public final SubjectSort loadSubjectSort() {
        String string = CacheStoreKt.getDefaultPreferences(this.context).getString(this.key, "0");
        return (SubjectSort) SubjectSort.entries.get(AppUtils.intOrZero(string != null ? Integer.valueOf(Integer.parseInt(string)) : null));
    }

    public final void saveList(List value) {
        switch (this.variant) {
            case 8: {
                Intrinsics.p(value, "value");
                kotlinx.serialization.json.Json json = CacheStoreKt.json;
                // Both branches encode the list as a JSON string with the same serializer and
                // store it under this.key, which keyOf sets to the events key for 8 and the exams
                // key for 9.
                String encoded = json.encodeToString(new ng.c_2(ng.j0_2.a), value);
                CacheStoreKt.getDefaultPreferences(this.context).edit().putString(this.key, encoded).apply();
                return;
            }
            default: {
                Intrinsics.p(value, "value");
                kotlinx.serialization.json.Json json = CacheStoreKt.json;
                String encoded = json.encodeToString(new ng.c_2(ng.j0_2.a), value);
                CacheStoreKt.getDefaultPreferences(this.context).edit().putString(this.key, encoded).apply();
                return;
            }
        }
    }

    public final void saveBoolean(boolean value) {
        CacheStoreKt.getDefaultPreferences(this.context).edit().putBoolean(this.key, value).apply();
    }

    public SettingsPreference(App app, int variant) {
        // The key goes to the superclass constructor, so it must come from a static method,
        // because instance state cannot be used before super returns.
        super(app, keyOf(variant));
        this.variant = variant;
    }

    /** The preference key of a variant. */
    private static String keyOf(int variant) {
        String key;
        switch (variant) {
            case 1:
                key = "key_general__week_start";
                break;
            case 2:
                key = "key_attendance__selected_subject_uuid";
                break;
            case 3:
                key = "key_calendar__calendar_indicators";
                break;
            case 4:
                key = "key_calendar__calendar_mode";
                break;
            case 5:
                key = "key_grades__sort_by";
                break;
            case 6:
                key = "key_instructors__sort_by";
                break;
            case 7:
                key = "key_instructors__only_show_current";
                break;
            case 8:
                key = "key_events__notifications";
                break;
            case 9:
                key = "key_exams__notifications";
                break;
            case 10:
                key = "key_subjects__sort_by";
                break;
            default:
                key = "key_calendar__prefer_exact_dates";
                break;
        }
        return key;
    }

    /** Reading the LiveData reads the stored preference, as loadValue does. */
    @Override
    public Object getValue() {
        return loadValue();
    }

    /** Setting the LiveData stores the preference; observers hear of it through the change listener. */
    @Override
    public void setValue(Object value) {
        saveValue(value);
    }

    /**
     * Stores the values of variants 0, 1, 3 and 4 the way they are read back: the flag as a
     * boolean, the week start as its day number, the calendar indicators as their Feature indices
     * and the calendar mode as its key.
     */
    private void saveStoredValue(Object value) {
        // One editor collects the single write. apply commits it to memory at once and to disk in
        // the background.
        android.content.SharedPreferences.Editor editor = CacheStoreKt.getDefaultPreferences(this.context).edit();
        if (value instanceof java.time.DayOfWeek) {
            // DayOfWeek.getValue runs from 1 for Monday to 7 for Sunday, so Wednesday is stored as
            // "3".
            editor.putString(this.key, String.valueOf(((java.time.DayOfWeek) value).getValue()));
        } else if (value instanceof ui.calendar.CalendarMode) {
            editor.putString(this.key, ((ui.calendar.CalendarMode) value).key);
        } else if (value instanceof java.util.Set) {
            // LinkedHashSet keeps the indices in the order the features were iterated; each
            // feature is stored as its position in Feature.allFeatures.
            java.util.Set<String> indices = new java.util.LinkedHashSet<>();
            for (Object feature : (java.util.Set<?>) value) {
                indices.add(String.valueOf(app.data.Feature.allFeatures.indexOf(feature)));
            }
            editor.putStringSet(this.key, indices);
        } else {
            // Any other value is taken as the boolean flag: null stores false, and a value that is
            // not a Boolean throws ClassCastException.
            editor.putBoolean(this.key, value != null && (Boolean) value);
        }
        editor.apply();
    }
}
