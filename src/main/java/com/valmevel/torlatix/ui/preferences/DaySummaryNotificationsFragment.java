/*
 * Sets up the day summary notification screen in the same way as the assignments screen. It
 * registers itself as change listener on the notify, notify-without-events and notify-at rows, and
 * as click listener on the sound and notify-at rows. The sound row opens the system notification
 * settings for the day summary channel, and the notify-at row opens a time picker that starts at
 * the stored time. Changes to the two toggles call NotificationSchedulingKt.runDelayedDefault and
 * are accepted, and every other change is refused. The notify-at summary is read from CacheStoreKt
 * and formatted in the locale's short time style.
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

import app.preferences.support.DaySummaryCompanion;
import app.preferences.support.ReminderTimeCallback;

import app.draft.PickerUtils;

import util.NotificationSettingsKt;

import app.widget.AppUtilsKt;
import widget.NotificationSchedulingKt;

import app.data.CacheStoreKt;

@Keep
public final class DaySummaryNotificationsFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {

    public static final String KEY_DAY_SUMMARY__NOTIFY = "key_day_summary__notify";
    public static final String KEY_DAY_SUMMARY__SOUND = "key_day_summary__sound";
    public static final String KEY_DAY_SUMMARY__NOTIFY_WITHOUT_EVENTS = "key_day_summary__notify_without_events";
    public static final String KEY_DAY_SUMMARY__NOTIFY_AT = "key_day_summary__notify_at";
    public static final DaySummaryCompanion Companion = new DaySummaryCompanion();

    @Override
    public void onCreatePreferences(Bundle savedState, String rootKey){
        setPreferencesFromResource(R.xml.preferences_notifications_day_summary,rootKey);

        Preference notifyPreference = findPreference(KEY_DAY_SUMMARY__NOTIFY);
        if(notifyPreference != null){
            notifyPreference.setOnPreferenceChangeListener(this);
        }
        Preference withoutEventsPreference = findPreference(KEY_DAY_SUMMARY__NOTIFY_WITHOUT_EVENTS);
                 if(withoutEventsPreference!= null){
                     withoutEventsPreference.setOnPreferenceChangeListener(this);
        }
        Preference soundPreference = findPreference(KEY_DAY_SUMMARY__SOUND);
        if(soundPreference != null){
                soundPreference.setOnPreferenceClickListener(this);
        }

        Preference notifyAtPreference = findPreference(KEY_DAY_SUMMARY__NOTIFY_AT);
        // Notify-at is the last row set up, so this early return skips nothing else.
        if(notifyAtPreference == null)
            return;
        notifyAtPreference.setSummaryProvider(DaySummaryNotificationsFragment::notifyAtSummary);
        notifyAtPreference.setOnPreferenceClickListener(this);
        notifyAtPreference.setOnPreferenceChangeListener(this);
    }
    
    private static final CharSequence notifyAtSummaryText(Preference preference)
             {
        Context context = preference.getContext();
        LocalTime localTime = CacheStoreKt.getDaySummaryNotifyAt(context);
        // Uses the locale's SHORT time style, so 07:00 shows as "7:00 AM" in US English and
        // "07:00" in German.
        String specForCurrentLocale = localTime.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT));
        return specForCurrentLocale;
    }

    @Override
    public boolean onPreferenceChange(Preference preference,Object obj)
             {
        // True only when the key is one of the two toggle keys.
        var isNotifyOrNotifyWithoutEvents = !Intrinsics.areEqual(preference.getKey(),KEY_DAY_SUMMARY__NOTIFY) && !Intrinsics.areEqual(preference.getKey(),KEY_DAY_SUMMARY__NOTIFY_WITHOUT_EVENTS) ? false : true;
        
        if (isNotifyOrNotifyWithoutEvents) {
            // This runs before the new value is stored, because a change listener is called ahead
            // of persisting.
            NotificationSchedulingKt.runDelayedDefault();
        }
        
        // Any other key, the notify-at row included, gets false, and its new value is not stored.
        return isNotifyOrNotifyWithoutEvents;
    }

    @Override
         public boolean onPreferenceClick(Preference preference)
     {
        boolean isSound = Intrinsics.areEqual(preference.getKey(),KEY_DAY_SUMMARY__SOUND);
                                             
        Context context = preference.getContext();
       
        if (isSound) {
            NotificationSettingsKt.openNotificationSettings(context , "__channel_day_summary");
        }else if (Intrinsics.areEqual(preference.getKey() , KEY_DAY_SUMMARY__NOTIFY_AT)) {
            // The picker starts at the stored time, and the callback is built with this row and 1,
            // where the assignments screen passes 0.
            PickerUtils.showTimePickerForFragment(this ,CacheStoreKt.getDaySummaryNotifyAt(context) , new ReminderTimeCallback(preference, 1));
        }else {
            return false;
        }

        // Both handled branches end here with true, so the click does not trigger the row's
        // default action.
        return true;
    }

    /**
     * Public static bridge that only delegates to the private notify-at formatter.
     */
    public static CharSequence notifyAtSummary(Preference preference) {
        return notifyAtSummaryText(preference);
    }
}
