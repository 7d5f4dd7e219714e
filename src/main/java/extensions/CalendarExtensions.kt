package extensions

import java.time.DayOfWeek
import java.time.LocalDate

// Small helpers of the calendar view.

/** The value, or 0 when there is none. */
fun Int?.orZero(): Int = this ?: 0

/** The last day of the week that holds this date, for weeks that begin on weekStart. */
fun LocalDate.endOfWeek(weekStart: DayOfWeek): LocalDate =
    minusDays(((dayOfWeek.value - weekStart.value + 7) % 7).toLong()).plusDays(6)
