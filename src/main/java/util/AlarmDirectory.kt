package util

import android.content.Context
import app.data.getAlarmPreferences

/** The store of the alarm ids given to scheduled notifications, so that they can be cancelled. */
fun getAlarmDirectory(context: Context): AlarmDirectory = AlarmDirectory(context.applicationContext ?: context)

/**
 * The ids of the notification alarms that are set, kept in the alarm preferences as a
 * comma-separated list.
 */
class AlarmDirectory(val context: Context) {

    fun loadAlarmIds(): MutableList<Int> {
        val stored = context.getAlarmPreferences().getString(KEY_ALARM_IDS, null) ?: return mutableListOf()
        return stored.split(',').mapNotNull { it.trim().toIntOrNull() }.toMutableList()
    }

    fun saveAlarmIds(ids: List<Int>) {
        context.getAlarmPreferences().edit().putString(KEY_ALARM_IDS, ids.joinToString(",")).apply()
    }

    private companion object {
        const val KEY_ALARM_IDS = "__alarm_ids"
    }
}
