package app.time;

import android.content.Context;

import java.time.DayOfWeek;

import app.data.CacheStoreKt;

/**
 * The user's calendar settings that dates depend on.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    /**
     * The first day of the week (key_general__week_start, stored as the day's ISO number: 6
     * Saturday, 7 Sunday, 1 Monday, 5 Friday). Monday when nothing is stored.
     */
    public static DayOfWeek getWeekStart(Context context) {
        String stored = CacheStoreKt.getDefaultPreferences(context).getString("key_general__week_start", "1");
        try {
            return DayOfWeek.of(Integer.parseInt(stored != null ? stored : "1"));
        } catch (RuntimeException e) {
            return DayOfWeek.MONDAY;
        }
    }
}
