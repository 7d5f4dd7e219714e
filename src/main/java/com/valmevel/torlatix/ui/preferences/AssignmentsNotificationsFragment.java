/*
 * Wires the assignments notification screen. It loads the preference XML, then registers this
 * fragment as click listener for the sound and reminder-time rows and as change listener for the
 * notify, due-date and reminder-time rows. A click either opens the system notification settings
 * for the assignments channel or shows a time picker that starts at the stored reminder time.
 * Accepted changes to the three watched keys call NotificationSchedulingKt.runDelayedDefault
 * before the value is saved. The reminder-time summary is read from CacheStoreKt each time the row
 * is drawn, so it shows the stored time.
 */
package com.valmevel.torlatix.ui.preferences;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.valmevel.torlatix.R;

import hf.Intrinsics;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;

import app.preferences.support.AssignmentsCompanion;
import app.preferences.support.ReminderTimeCallback;

import app.draft.PickerUtils;

import util.NotificationSettingsKt;

import app.widget.AppUtilsKt;
import widget.NotificationSchedulingKt;

import app.data.CacheStoreKt;

@Keep
public final class AssignmentsNotificationsFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceClickListener , Preference.OnPreferenceChangeListener {

    /**
     * These keys must equal the keys in the loaded XML; a row whose key is not found is skipped by
     * the null checks in onCreatePreferences.
     */
    public static final String KEY_ASSIGNMENTS__NOTIFY = "key_assignments__notify";
    public static final String KEY_ASSIGNMENTS__SOUND = "key_assignments__sound";
    public static final String KEY_ASSIGNMENTS__NOTIFY_ON_DUE_DATE = "key_assignments__notify_on_due_date";
    public static final String KEY_ASSIGNMENTS__REMINDER_TIME = "key_assignments__reminder_time";
    public static final AssignmentsCompanion Companion = new AssignmentsCompanion();

    @Override
    public void onCreatePreferences(Bundle savedState , String rootKey) {
        setPreferencesFromResource(R.xml.preferences_notifications_assignments,rootKey);

        Preference notifyPreference = findPreference(KEY_ASSIGNMENTS__NOTIFY);
        if (notifyPreference != null) {
            notifyPreference.setOnPreferenceChangeListener(this);
        }

        Preference soundPreference = findPreference(KEY_ASSIGNMENTS__SOUND);
        if (soundPreference != null) {
            soundPreference.setOnPreferenceClickListener(this);
        }

        Preference dueDatePreference = findPreference(KEY_ASSIGNMENTS__NOTIFY_ON_DUE_DATE);
        if (dueDatePreference != null) {
            dueDatePreference.setOnPreferenceChangeListener(this);
        }

        Preference reminderTimePreference = findPreference(KEY_ASSIGNMENTS__REMINDER_TIME);
        if (reminderTimePreference != null) {
            reminderTimePreference.setSummaryProvider(AssignmentsNotificationsFragment::reminderTimeSummaryText);
            reminderTimePreference.setOnPreferenceClickListener(this);
            reminderTimePreference.setOnPreferenceChangeListener(this);
        }

    }

    /**
     * Public static bridge that only delegates to the private summary formatter.
     */
    public static CharSequence reminderTimeSummary(Preference preference) {
        return reminderTimeSummaryText(preference);
    }

    private static CharSequence reminderTimeSummaryText(Preference preference) {
        Context context = preference.getContext();
        LocalTime value = CacheStoreKt.getAssignmentReminderTime(context);
        // Uses the locale's SHORT time style, so 18:30 shows as "6:30 PM" in a US English locale
        // and "18:30" in a German one.
        String specForCurrentLocale = value.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT));
        return specForCurrentLocale;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        boolean isSound = Intrinsics.areEqual(preference.getKey(),KEY_ASSIGNMENTS__SOUND);
        Context context = preference.getContext();
        if (isSound) {
            NotificationSettingsKt.openNotificationSettings(context, "__channel_assignments");
            // Returning true marks the click as handled, so the row runs no default action such as
            // starting an intent or fragment.
            return true;
        }else if (Intrinsics.areEqual(preference.getKey(),KEY_ASSIGNMENTS__REMINDER_TIME)) {
            // The picker starts at the currently stored reminder time, and the callback is built
            // with this row and 0.
            PickerUtils.showTimePickerForFragment(this, CacheStoreKt.getAssignmentReminderTime(context), new ReminderTimeCallback(preference, 0));
            return true;
        }else {
            return false;
        }
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        String str = preference.getKey();
        // A null key cannot match any watched key, so the change is refused and not stored.
        if (str == null) {
            return false;
        }else {
            // Dispatches on the key's hash first and then confirms with equals, so a different key
            // that shares a hash still ends in false.
            int i = str.hashCode();
            if (i == -78344076) {
                if (!str.equals(KEY_ASSIGNMENTS__REMINDER_TIME)) {
                    return false;
                }
            }else if (i == -52941169) {
                if (!str.equals(KEY_ASSIGNMENTS__NOTIFY)) {
                    return false;
                }
            }else if (i != 422524873 || !str.equals(KEY_ASSIGNMENTS__NOTIFY_ON_DUE_DATE)) {
                return false;
            }

            // Reached only for the reminder-time, notify and due-date keys, and returning true
            // lets the new value be persisted.
            NotificationSchedulingKt.runDelayedDefault();
            return true;
        }
    }

}
