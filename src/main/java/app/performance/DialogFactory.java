package app.performance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.time.LocalDate;
import java.util.List;

import app.dialogs.ItemPickerDialog;
import app.grades.ui.SubjectPickerDialogFragment;
import app.widget.Language;
import util.AlarmDirectory;

/**
 * Builds the shared pickers of the forms: the subject picker and the smart date picker (an
 * ItemPickerDialog listing dates around today, the last or next class, and a calendar). The forms
 * call the same builders under several names. An instance works on the record of the notification
 * alarms that are set (util.AlarmDirectory): an alarm that fires is taken off it. PerfLogger keeps
 * one shared instance.
 */
public final class DialogFactory {
    public static DialogFactory instance;

    /** The context whose alarm preferences hold the record; null for PerfLogger's instance. */
    public final Context context;

    public DialogFactory() {
        this(null);
    }

    public DialogFactory(Context context) {
        this.context = context;
    }

    /** The alarm record of the app. */
    public static DialogFactory getInstance(Context context) {
        return new DialogFactory(context.getApplicationContext());
    }

    /** An alarm fired: its id leaves the record (-1, an alarm without id, changes nothing). */
    public void handleAlarm(Intent intent, int alarmId) {
        AlarmDirectory alarms = new AlarmDirectory(context);
        List<Integer> ids = alarms.loadAlarmIds();
        if (ids.remove(Integer.valueOf(alarmId))) {
            alarms.saveAlarmIds(ids);
        }
    }

    /** The languages that the language picker offers after the system language. */
    public static Language[] languages() {
        return Language.values();
    }

    public static Language[] getLanguages() {
        return languages();
    }

    /** The subject picker, with the subject of the given id checked (none when null). */
    public static SubjectPickerDialogFragment newSubjectPicker(String selectedSubjectId) {
        Bundle bundle = new Bundle();
        bundle.putString("__arg_selected_subject_id", selectedSubjectId);
        SubjectPickerDialogFragment dialog = new SubjectPickerDialogFragment();
        dialog.setArguments(bundle);
        return dialog;
    }

    public static SubjectPickerDialogFragment newSubjectPickerDialog(String selectedSubjectId) {
        return newSubjectPicker(selectedSubjectId);
    }

    public static SubjectPickerDialogFragment createSubjectPicker(String selectedSubjectId) {
        return newSubjectPicker(selectedSubjectId);
    }

    /**
     * The smart date picker. title is a string resource (null for the default "pick a date");
     * lastClass and nextClass, when given, add the "last class" and "next class" options (their
     * dates show to premium users only). The three flags ask for the past options (last week, two
     * days ago, yesterday); a picker that asks for neither of the first two is for a date ahead
     * and lists tomorrow, in two days and next week. Today and the calendar are always listed. The last
     * argument is the callers' default-argument mask, which the options do not depend on.
     */
    public static ItemPickerDialog newSmartDatePicker(Integer title, LocalDate lastClass, boolean showLastWeek, boolean showLastDay, boolean showYesterday, LocalDate nextClass, boolean isPremium, int defaults) {
        Bundle bundle = new Bundle();
        if (title != null) {
            bundle.putInt("__arg_title", title);
        }
        bundle.putSerializable("_arg__last_class", lastClass);
        bundle.putSerializable("_arg__next_class", nextClass);
        bundle.putBoolean("_arg__is_premium", isPremium);
        bundle.putBoolean("_arg__show_last_week", showLastWeek);
        bundle.putBoolean("_arg__show_last_day", showLastDay);
        bundle.putBoolean("_arg__show_yesterday", showYesterday);
        boolean ahead = !showLastWeek && !showLastDay;
        bundle.putBoolean("_arg__show_tomorrow", ahead);
        bundle.putBoolean("_arg__show_next_day", ahead);
        bundle.putBoolean("_arg__show_next_week", ahead);
        bundle.putBoolean("_arg__show_custom", true);
        ItemPickerDialog dialog = new ItemPickerDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    public static ItemPickerDialog newDatePicker(Integer title, LocalDate lastClass, boolean showLastWeek, boolean showLastDay, boolean showYesterday, LocalDate nextClass, boolean isPremium, int defaults) {
        return newSmartDatePicker(title, lastClass, showLastWeek, showLastDay, showYesterday, nextClass, isPremium, defaults);
    }

    public static ItemPickerDialog newDatePickerDialog(Integer title, LocalDate lastClass, boolean showLastWeek, boolean showLastDay, boolean showYesterday, LocalDate nextClass, boolean isPremium, int defaults) {
        return newSmartDatePicker(title, lastClass, showLastWeek, showLastDay, showYesterday, nextClass, isPremium, defaults);
    }

    public static ItemPickerDialog createSmartDatePicker(Integer title, LocalDate lastClass, boolean showLastWeek, boolean showLastDay, boolean showYesterday, LocalDate nextClass, boolean isPremium, int defaults) {
        return newSmartDatePicker(title, lastClass, showLastWeek, showLastDay, showYesterday, nextClass, isPremium, defaults);
    }
}
