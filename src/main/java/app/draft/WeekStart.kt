@file:JvmName("WeekStart")

package app.draft

import app.widget.SettingsPreference
import java.time.DayOfWeek

/** The stored first day of the week, read from the week-start setting (key_general__week_start). */
fun SettingsPreference.getWeekStart(): DayOfWeek = getValue() as DayOfWeek
