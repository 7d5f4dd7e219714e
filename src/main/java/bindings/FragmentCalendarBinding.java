package bindings;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.ui.views.CalendarView;

/**
 * View binding of the calendar screen (R.layout.fragment_calendar): the calendar view, the row of
 * weekday labels above it (legendText1..7, with the legend column's spacer legendLayout) and the
 * frame that hosts the agenda or timetable page. CalendarFragment.onCreateView fills it.
 */
public final class FragmentCalendarBinding {
    public ConstraintLayout root;
    public CalendarView calendarView;
    public FrameLayout contentHostFragment;
    public LinearLayout legendLayout;
    public MaterialTextView legendText1;
    public MaterialTextView legendText2;
    public MaterialTextView legendText3;
    public MaterialTextView legendText4;
    public MaterialTextView legendText5;
    public MaterialTextView legendText6;
    public MaterialTextView legendText7;
    public LinearLayout linearLayout;

    public ConstraintLayout getRoot() {
        return root;
    }

    /** The weekday labels, first day of the week first. */
    public MaterialTextView getDayLabel1() {
        return legendText1;
    }

    public MaterialTextView getDayLabel2() {
        return legendText2;
    }

    public MaterialTextView getDayLabel3() {
        return legendText3;
    }

    public MaterialTextView getDayLabel4() {
        return legendText4;
    }

    public MaterialTextView getDayLabel5() {
        return legendText5;
    }

    public MaterialTextView getDayLabel6() {
        return legendText6;
    }

    public MaterialTextView getDayLabel7() {
        return legendText7;
    }
}
