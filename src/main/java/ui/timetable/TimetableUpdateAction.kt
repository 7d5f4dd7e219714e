/*
 * A callback applies one kind of update to a timetable fragment's grid, chosen by value. 0 sets
 * today, 1 sets the week start, 2 rebuilds the cards, and any other value invalidates the grid. A
 * rebuild first moves every child past fragment.childCount into the fragment's items pool. It then
 * adds one card per Exam or Event from the merged and plain lesson lists, reusing pooled
 * MaterialCardViews before inflating new ones. Each card's row span, column and margins are
 * derived from its date and times.
 */
package ui.timetable

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import app.core.getResourceHelper
import app.draft.getWeekStart
import app.draft.setTooltipTextCompat
import app.torlatix.models.Event
import app.torlatix.models.Exam
import app.torlatix.models.Subject
import app.widget.getEventTitle
import com.google.android.material.card.MaterialCardView
import com.valmevel.torlatix.R
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.temporal.ChronoUnit

class TimetableUpdateAction(
private val fragment: TimetableFragment,
private val value: Int
) : (Any?) -> Unit {
override fun invoke(p1: Any?) {
    when (value) {
        0 -> with(fragment.binding!!.grid) {
            setToday(p1 as LocalDate)
        }
        1 -> with(fragment.binding!!.grid) {
            setWeekStart(p1 as DayOfWeek)
        }
        2 -> {
    // requireActivity below throws when the fragment is detached, so the rebuild is skipped then.
    if (fragment.isAdded) {
            // Detach the cards added last time and keep them for reuse.
    val childStart = fragment.childCount
            val grid = fragment.binding!!.grid
            val count = grid.childCount
            val itemsAdd = { view: Any? -> fragment.items.add(view) }

            for (i in childStart until count) {
                itemsAdd(grid.getChildAt(i))
            }

            // Children before fragment.childCount stay. Only the views just pooled are detached.
            grid.removeViews(
                fragment.childCount,
                grid.childCount - fragment.childCount
            )

            val languageManager = fragment.requireActivity()
            val delegate = languageManager.getResourceHelper()
            val height = delegate.getDimensionPixelSize2(
                R.dimen.timetable_row_height
            )

            // Pixel size of 1dp, used as the gap around each card.
            val density = delegate.dpToPixels(1f)
            val weekday =
                fragment.getViewModel().weekStartLazy.value.getWeekStart()

            val lessons =
                (fragment.getViewModel().lessonsLazy.value).value!!
            val mergedLessons =
                (fragment.getViewModel().mergedLessonsLazy.value).value!!

            // Merged entries come first, so they take pooled views first.
            val entries = mergedLessons + lessons
            val itemLength = 1
            val items = fragment.items

            for (item in entries) {
                var displayedText = ""
                var subject: Subject? = null
                var date = LocalDate.MIN
                var startTime = LocalTime.MIN
                var endTime = LocalTime.MIN
                var lesson = false
                when (item) {
                    is Exam -> {
                        displayedText = item.title
                        subject = item.subject
                        date = item.date
                        startTime = item.startTime
                        endTime = item.endTime
                        // Only exams set lesson, which shows the star icon.
                        lesson = true
                    }
                    is Event -> {
                        displayedText = item.getEventTitle()
                        subject = item.self.subject
                        date = item.date
                        startTime = item.startTime
                        endTime = item.endTime
                    }
                    else -> continue
                }
                // Hour h maps to row h + 1. For 9:15–10:45, startRow is 10 and rowCount is 1, so
                // the span covers 2 rows.
                val startRow = startTime.hour + 1
                val rowCount = endTime.hour - startTime.hour
                // Offsets inside the hour rows for the start and end minutes.
                val inset = startTime.minute * height / 59
                val endInset = (59 - endTime.minute) * height / 59
                val duration = startTime.until(endTime, ChronoUnit.MINUTES)

                val iStartRow = GridLayout.spec(
                    startRow, rowCount + 1, GridLayout.FILL, 0f
                )

                // Days count forward from the week start, into columns 1–7. With a Monday start,
                // Sunday gives (7-1+7)%7+1 = 7. With a Sunday start, Monday gives (1-7+7)%7+1 = 2.
                val startColumn = (date.dayOfWeek.value - weekday.value + 7) % 7 + 1

                val jColumn = GridLayout.spec(startColumn, itemLength, GridLayout.FILL, 0f)

                val layoutParams = GridLayout.LayoutParams(iStartRow, jColumn)

                layoutParams.setMargins(
                    density, density, density, density
                )

                // These override the top and bottom values set just above, adding the minute
                // insets.
                layoutParams.topMargin = inset + density
                layoutParams.bottomMargin = endInset + density
                // Zero size with FILL lets the spanned cells decide the card's size.
                layoutParams.width = 0
                layoutParams.height = 0

                // Falls back to colorPrimary when there is no subject or no color.
                val colorAttr: Int = subject?.color?.colorAttr ?: R.attr.colorPrimary
                val backgroundColor = delegate.getThemeColor(colorAttr)

                // Only a MaterialCardView at the head of the pool is reused. Otherwise a new card
                // is inflated.
                val objectChild = items.firstOrNull() as? MaterialCardView

                val child = if (objectChild != null) {
                    items.removeAt(0)
                    objectChild
                } else {
                    val layoutInflater = languageManager.layoutInflater
                    // Not attached here, because addView below attaches it with the computed
                    // layout params.
                    val childBinding =  layoutInflater.inflate(
                        R.layout.layout_timetable_object, grid, false
                    )
                    childBinding as MaterialCardView
                }

                child.setCardBackgroundColor(backgroundColor)
                child.setTooltipTextCompat(displayedText)

                // Set on every rebind, so a reused card never keeps the previous item's handler.
                child.setOnClickListener {
                    fragment.handleClick(item)
                }

                val textView = child.findViewById<TextView>(R.id.txtSubjectName)!!
                val imageView = child.findViewById<ImageView>(R.id.imgStar)!!
                textView.text = displayedText
                // Items shorter than 40 minutes hide their title.
                textView.visibility = if (duration < 40) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                imageView.visibility = if (lesson) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                grid.addView(child, layoutParams)
            }
        }


        }

        else -> with(fragment.binding) {
            // binding may be null here, and the safe calls then skip invalidate.
            this?.grid?.invalidate()
        }
    }
}
}
