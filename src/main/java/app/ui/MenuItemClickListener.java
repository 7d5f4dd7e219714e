/*
 * Menu click listener for MainActivity: id 0 switches the calendar between agenda and timetable
 * views, and any other id shows the poll dialog and returns its result.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;

import app.calendar.CalendarFragment;
import com.valmevel.torlatix.ui.MainActivity;
import hf.Intrinsics;

public final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {
  public final int id;
  public final MainActivity activity;

  public MenuItemClickListener(MainActivity activity, int id) {
    this.id = id;
    this.activity = activity;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem DisplayName) {
    boolean handled;
    switch (id){
      case 0: {
        handled = false;
        MainActivity result = this.activity;
        // The switch happens only while resumed, when errorMessage is not TRUE and no switch is in
        // progress; otherwise false is returned.
        if (result.getLifecycle().getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.RESUMED) >= 0
                && !Intrinsics.areEqual(result.getViewModel().errorMessage.getValue(), Boolean.TRUE)
                && !CalendarFragment.toggling) {
          CalendarFragment.toggling = true;
          Handler filterToggling = new Handler(Looper.getMainLooper());
          // Removing any pending reset first leaves one reset task, run 500 ms after the latest
          // switch.
          filterToggling.removeCallbacks(CalendarFragment.resetToggleTask);
          filterToggling.postDelayed(CalendarFragment.resetToggleTask, 500L);
          androidx.lifecycle.MutableLiveData tabTitle = result.getViewModel().getThemeLive();

          Object current = result.getViewModel().getThemeLive().getValue();
          // Any value other than AGENDA, null included, becomes AGENDA; AGENDA becomes TIMETABLE.
          tabTitle.setValue(current == ViewType.AGENDA ? ViewType.TIMETABLE : ViewType.AGENDA);
          handled = true;
        }
        return handled;
      }
      default: {
        MainActivity result = this.activity;
        return result.showPollDialog();
      }
    }

  }
}
