/*
 * Wraps the holidays fragment so a holiday row can reach it to start the viewing screen.
 */
package app.holidays;

import com.valmevel.torlatix.ui.holidays.HolidaysFragment;

public final class HolidaysFragmentRef {
    public final HolidaysFragment fragment;

    public HolidaysFragmentRef(HolidaysFragment fragment) {
        this.fragment = fragment;
    }

}
