/*
 * Click listener whose onClick only copies TimetableFragment.NO_SELECTION into a local variable.
 */
package ui.timetable;

import android.view.View;

public final class TimetableClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        int selection = TimetableFragment.NO_SELECTION;
    }
}
