// Stand-in: scheduling.AlarmHelper is a readable name for androidx.core.app.AlarmManagerCompat's
// exact idle alarm on the wall clock; it hands on to that class.
package scheduling;

import android.app.AlarmManager;
import android.app.PendingIntent;

import androidx.core.app.AlarmManagerCompat;

public final class AlarmHelper {
    private AlarmHelper() {
    }

    /** An exact RTC_WAKEUP alarm that also fires while the device idles. */
    public static void setExactAndAllowWhileIdle(AlarmManager manager, long triggerAtMillis, PendingIntent operation) {
        AlarmManagerCompat.setExactAndAllowWhileIdle(manager, AlarmManager.RTC_WAKEUP, triggerAtMillis, operation);
    }
}
