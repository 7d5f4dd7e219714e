package calendarview

import android.view.View
import java.time.LocalDate
import java.time.YearMonth
import property.AttributeKey
import ui.calendar.CalendarUtils

// The calendar view's animated properties and month check, typed for Kotlin callers; the values
// are the shared ones in CalendarUtils.

/** The layout height (AttributeKey kind 19). */
@Suppress("UNCHECKED_CAST")
val intProperty: AttributeKey<Int>
    get() = CalendarUtils.intProperty as AttributeKey<Int>

/** The top margin (AttributeKey kind 20). */
@Suppress("UNCHECKED_CAST")
val intPropertyAlt: AttributeKey<Int>
    get() = CalendarUtils.intPropertyAlt as AttributeKey<Int>

/** The alpha (AttributeKey kind 18). */
@Suppress("UNCHECKED_CAST")
val floatProperty: AttributeKey<Float>
    get() = CalendarUtils.floatProperty as AttributeKey<Float>

/** Whether this date lies in the month, year included. */
fun LocalDate.isSameMonth(yearMonth: YearMonth): Boolean = CalendarUtils.isSameMonth(this, yearMonth)
