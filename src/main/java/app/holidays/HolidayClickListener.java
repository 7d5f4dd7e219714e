/*
 * Handles taps on a holiday row. Mode 0, which HolidayViewHolder sets on the row's more button,
 * opens a popup menu. Any other mode, set on the whole row, opens AddHolidayActivity in viewing
 * mode for the bound holiday. Both paths read the holder's fields when the tap happens, so they
 * use whatever the adapter bound last.
 */
package app.holidays;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.listeners.ClickDispatcher;
import androidx.appcompat.view.menu.MenuBuilder;
import app.torlatix.models.Holiday;
import popup.MenuPopup;
import app.ui.EditMode;

import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.holidays.AddHolidayActivity;
import com.valmevel.torlatix.ui.holidays.HolidaysFragment;

public final class HolidayClickListener implements View.OnClickListener {
    public final int mode;

    public final HolidayViewHolder holder;

    public HolidayClickListener(HolidayViewHolder holder, int _mode) {
        mode = _mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        int mode = this.mode;
        HolidayViewHolder holder = this.holder;
        switch (mode) {
            case 0: {
                Context context = v.getContext();
                MenuPopup popup = new MenuPopup(context, v);
                // The menu is inflated into the popup's menu before show(), so its items are in
                // place when it appears.
                popup.inflater.inflate(R.menu.menu_holiday_object, (MenuBuilder) popup.menu);
                popup.callback = new ClickDispatcher(holder, 17);
                popup.show();
                return;
            }
            default: {
                Holiday h = holder.holiday;
                // A row that has not been bound yet has no holiday or fragment reference, and the
                // tap is ignored.
                if (h == null) return;

                HolidaysFragmentRef hRef = holder.fragmentRef;
                if (hRef == null) return;

                HolidaysFragment fragment = hRef.fragment;
                Context context = fragment.requireActivity();

                // The holiday travels as an Intent extra together with the VIEWING mode, so the
                // opened screen shows it rather than editing it.
                Intent intent = new Intent(context, AddHolidayActivity.class).putExtra(
                        "_arg__mode", EditMode.VIEWING).putExtra(
                        "_arg__holiday", h);
                fragment.startActivity(intent);
                return;
            }
        }
    }

}
