/*
 * Saves a time chosen in a picker for one of three reminder settings, selected by kind: 0 for
 * assignments, 1 for the day summary, and any other value for tasks. invoke casts its argument to
 * LocalTime and passes it to onTimeSelected. That method writes the time in ISO local form under a
 * fixed key in the default preferences and again under the preference's own key. It then reassigns
 * the summary provider so the displayed text updates. Only kinds 0 and 1 call runDelayedDefault
 * after saving.
 */
package app.preferences.support;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.Preference;

import app.data.CacheStoreKt;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReminderTimeCallback extends Lambda implements Function1 {
	public final int kind;
	public final Preference preference;

	public ReminderTimeCallback(Preference preference, int kind) {
		super(1);
		this.kind = kind;
		this.preference = preference;
	}

	@Override
	public final Object invoke(Object value) {
		Unit unit = Unit.INSTANCE;
		// Each branch makes the same call, so kind only takes effect inside onTimeSelected.
		// Passing anything other than a LocalTime throws ClassCastException here.
		switch (this.kind) {
			case 0:
				onTimeSelected((LocalTime) value);
				return unit;
			case 1:
				onTimeSelected((LocalTime) value);
				return unit;
			default:
				onTimeSelected((LocalTime) value);
				return unit;
		}
	}

	public final void onTimeSelected(LocalTime localTime) {
		int kind = this.kind;
		Preference preference = this.preference;
		switch (kind) {
			case 0:
				// A null time throws here, before anything is written.
				Intrinsics.checkNotNullParameter(localTime, "time");
				Context assignmentContext = preference.getContext();
				Intrinsics.checkNotNullExpressionValue(assignmentContext, "getContext(...)");
				SharedPreferences assignmentPreferences = CacheStoreKt.getDefaultPreferences(assignmentContext);
				// ISO_LOCAL_TIME always prints seconds for a LocalTime, so 7:30 is stored as
				// "07:30:00" and 7:30:15 as "07:30:15". Both writes in this branch use the same
				// format, so the two keys hold identical strings.
				assignmentPreferences.edit().putString("key_assignments__reminder_time", localTime.format(DateTimeFormatter.ISO_LOCAL_TIME)).apply();
				// apply updates the in-memory preferences at once and writes to disk in the
				// background. Code that runs next in this process already sees the new time.
				preference.getSharedPreferences().edit().putString(preference.getKey(), localTime.format(DateTimeFormatter.ISO_LOCAL_TIME)).apply();
				widget.NotificationSchedulingKt.runDelayedDefault();
				// Setting the same provider again makes the preference redraw its summary from the
				// value just saved. Without this, the old time would stay on screen until the next
				// rebind.
				preference.setSummaryProvider(preference.getSummaryProvider());
				return;
			case 1:
				Intrinsics.checkNotNullParameter(localTime, "time");
				Context summaryContext = preference.getContext();
				Intrinsics.checkNotNullExpressionValue(summaryContext, "getContext(...)");
				SharedPreferences summaryPreferences = CacheStoreKt.getDefaultPreferences(summaryContext);
				summaryPreferences.edit().putString("key_day_summary__notify_at", localTime.format(DateTimeFormatter.ISO_LOCAL_TIME)).apply();
				preference.getSharedPreferences().edit().putString(preference.getKey(), localTime.format(DateTimeFormatter.ISO_LOCAL_TIME)).apply();
				// The rescheduling call happens after both saves are queued, matching the
				// assignment branch.
				widget.NotificationSchedulingKt.runDelayedDefault();
				preference.setSummaryProvider(preference.getSummaryProvider());
				return;
			default:
				Intrinsics.checkNotNullParameter(localTime, "time");
				Context taskContext = preference.getContext();
				Intrinsics.checkNotNullExpressionValue(taskContext, "getContext(...)");
				SharedPreferences taskPreferences = CacheStoreKt.getDefaultPreferences(taskContext);
				taskPreferences.edit().putString("key_tasks__reminder_time", localTime.format(DateTimeFormatter.ISO_LOCAL_TIME)).apply();
				preference.getSharedPreferences().edit().putString(preference.getKey(), localTime.format(DateTimeFormatter.ISO_LOCAL_TIME)).apply();
				// Unlike kinds 0 and 1, this branch makes no runDelayedDefault call after saving.
				preference.setSummaryProvider(preference.getSummaryProvider());
				return;
		}
	}
}
