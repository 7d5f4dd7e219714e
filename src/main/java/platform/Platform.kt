package platform

import android.os.Build

/** Whether the device runs Android 6.0 (API 23) or later, where PendingIntent.FLAG_IMMUTABLE and idle alarms exist. */
fun isAtLeastMarshmallow(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
