/*
 * One watcher class serves four form rows, chosen by kind: 0 name, 1 type, 2 date, and any other
 * value duration. The name row pushes typed text into nameLiveData. The others, when editing ends,
 * hide the keyboard and open a picker whose callback writes the choice back. The type row opens a
 * single-choice dialog, the date row a date picker, and the duration row either an end-date picker
 * or a number picker depending on the stored start mode. Clearing the duration row cycles that
 * stored mode.
 */
package app.holidays;

import android.text.Editable;

import androidx.lifecycle.Lifecycle;

import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.holidays.AddHolidayActivity;

import app.core.SharedUtils;
import app.data.DurationMode;
import o7.AlertDialogBuilder;
import app.dispatch2.ActionDispatcher;
import app.torlatix.models.HolidayType;
import pickers.DatePickers;
import app.ui.DialogClickListener;
import util.AppUtils;
import ui.calendar.EditTextWatcher;

import java.time.LocalDate;

import java.util.Objects;

public final class HolidayFormWatcher implements EditTextWatcher {
	
	public final int                  kind ;
	public final AddHolidayActivity	activity ;
	
	public HolidayFormWatcher(AddHolidayActivity activity, int kind) {
		this.kind = kind ;
		this.activity = activity ;
	}
	
	@Override public void onEditStart() { }
	
	@Override public void onEditCleared() {
		
		// Only kinds outside 0–2 cycle the mode; falling into the empty cases does nothing more.
		switch (kind) {
		default:
			activity.getViewModel().repository.cycleStartMode() ;
		case 0 :
		case 1:
		case 2 :
			
		}
	}
	
	@Override
	public void onEdited(Editable text) {
		
		switch (kind) {
		case 0 :
			// Skipping identical text avoids notifying observers when the model already holds what
			// the row shows.
			if (!Objects.equals(String.valueOf(text), activity.getViewModel().nameLiveData.getValue()))
				activity.getViewModel().nameLiveData.setValue(String.valueOf(text)) ;
			break ;
		default :
			
		}
	}
	
	@Override
	public boolean isEditing() {
		return false;
	}
	
	@Override
	public void onEditEnd() {
		
		switch (kind) {
		
		case 0:
			
			break ;
		
		
		case 1 :
			
			AppUtils.hideKeyboard(activity) ;
			// compareTo below RESUMED means the activity is not in the foreground, so no dialog is
			// shown.
			if (activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) < 0)
				return ;
			// The checked index is type.ordinal(), so this list order must match HolidayType's
			// declaration order.
			String[] entries       = {activity.getString(R.string.text_annual), activity.getString(R.string.text_once)};
			HolidayType type = (HolidayType) activity.getViewModel().typeLiveData.getValue() ;
			Objects.requireNonNull(type) ;
			int checked = type.ordinal();
			
			AlertDialogBuilder builder = new AlertDialogBuilder(activity);
			// Removes the ellipsis character from the action label so it reads as a title.
			builder.setTitle(activity.getString(R.string.action_repeats).replace("\u2026", ""));
			builder.setSingleChoiceItems(entries, checked, new DialogClickListener(activity, 7));
			builder.setNegativeButton(activity.getString(R.string.action_cancel), null);
			builder.show();
			
			break ;
		
			
		case 2 :
			
			AppUtils.hideKeyboard(activity) ;
			// With no date set, the picker opens on today; the chosen date goes to
			// HolidayScreenAction kind 0, which stores it in dateLiveData.
			DatePickers.showDatePickerIfResumed(
			  activity,
			  AppUtils.orToday((LocalDate) activity.getViewModel().dateLiveData.getValue()),
			  new HolidayScreenAction(activity, 0)
			) ;
			return ;
		
			
		default :
			
			AppUtils.hideKeyboard(activity) ;
			if (activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) < 0)
				return ;
			
			// The stored start mode decides whether the row edits an end date or a length.
			DurationMode startMode = activity.getViewModel().repository.getValue();
			
			if (startMode == DurationMode.START_END) {
				LocalDate startDate = AppUtils.orToday((LocalDate) activity.getViewModel().dateLiveData.getValue()) ;
				Number    days      = (Number) activity.getViewModel().daysLiveData.getValue() ;
				Objects.requireNonNull(days) ;
				// The end date is the start (or today) plus the day count: the 5th with 1 day
				// opens on the 6th.
				LocalDate endDate   = startDate.plusDays(days.longValue());
				
				// The callback carries startDate alongside the activity.
				ActionDispatcher onEndPicked = new ActionDispatcher(5, activity, startDate);
				DatePickers.showDatePickerIfResumed(activity, endDate, onEndPicked);
			}
			else {
				Number days = (Number) activity.getViewModel().daysLiveData.getValue() ;
				Objects.requireNonNull(days) ;
				// The current count is narrowed to int for the picker, which uses the day-count
				// plural and is shown under the tag "_dialog__duration_picker".
				SharedUtils
				  .newNumberPickerDialog(
				    R.string.action_pickDuration,
				    120, (int) days.longValue(),
				    R.plurals.text_dayCount)
				  .show(activity.getSupportFragmentManager(), "_dialog__duration_picker");
			}
			
		
		
	}
	}
}
