/*
 * One Function1 class whose kind picks a reaction on the add-holiday screen. Kind 0 stores a
 * picked date, 1 handles back presses, 2 restyles the screen for an edit mode, 3 relabels the
 * duration row for a start mode, and 5 shows the holiday type. Kinds 4, 6, 7 and any other value
 * push text into the name, date or duration row, or the description text. setRowText reuses the
 * same kind to choose its target view. Each instance must therefore be built with the kind that
 * matches the value it will receive.
 */
package app.holidays;

import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;

import app.assignments.DialogClickHandler;
import app.data.DurationMode;
import o7.AlertDialogBuilder;
import app.torlatix.models.HolidayType;
import rows.RowUtils;
import app.ui.EditMode;
import util.AppUtils;

import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.holidays.AddHolidayActivity;

import java.time.LocalDate;

import java.util.Objects;
import java.util.Optional;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HolidayScreenAction extends Lambda implements Function1 {
	
	public final AddHolidayActivity activity ;
	public final int                kind ;
	
	public HolidayScreenAction(AddHolidayActivity activity, int kind) {
		super(1) ;
		this.kind = kind ;
		this.activity = activity ;
	}
	
	@Override
	public Object invoke(final Object value) {
		
		Unit res = Unit.INSTANCE;
		
		switch (kind) {
		case 0 :
			LocalDate date = (LocalDate) value;
			
			// Storing the date updates every observer of dateLiveData.
			AddHolidayViewModel model = activity.getViewModel();
			model.dateLiveData.setValue(date) ;
			return res ;
		
		case 1 :
			EditMode editState ;
			HolidayType type ;
			
			// For kind 1 the value is the back callback itself.
			OnBackPressedCallback scope = (OnBackPressedCallback) value ;
			AppUtils.hideKeyboard(activity) ;
			
			model = activity.getViewModel() ;
			editState = (EditMode) model.editState.getValue() ;
			
			// The callback is disabled before dispatching again, so the press reaches the next
			// handler instead of returning here.
			if (editState == EditMode.VIEWING) {
				scope.setEnabled(false);
				activity.getOnBackPressedDispatcher().onBackPressed();
				return res ;
			}
			
			Long days = (Long) model.daysLiveData.getValue() ;
			// Each field is compared with what setHoliday would have loaded from selectedHoliday,
			// or its defaults when there is none, so an untouched new form is unmodified. Typing
			// "Trip" into a new form differs from "" and counts as modified, as does a null day
			// count.
			boolean modified =
				model.editState.getValue() != EditMode.VIEWING
				&& (
				  !Objects.equals(
					Optional.ofNullable(model.selectedHoliday).map(h -> h.title).orElse(""),
					model.nameLiveData.getValue()
				  )
				  || Optional.ofNullable(model.selectedHoliday).map(h -> h.holidayType).orElse(HolidayType.DEFAULT)
				     != model.typeLiveData.getValue()
				  || !Objects.equals(
					Optional.ofNullable(model.selectedHoliday).map(h -> h.startDate).orElse(null),
					model.dateLiveData.getValue()
				  )
				  || days == null
				  || Optional.ofNullable(model.selectedHoliday).map(h -> (long) h.duration).orElse(1L) != days.longValue()
				) ;
			
			// With changes, the user confirms first; the dialog's positive handler receives the
			// back callback.
			if (modified) {
				AlertDialogBuilder builder = new AlertDialogBuilder(activity) ;
				builder.setTitle(R.string.title_discardChanges) ;
				builder.setMessage(R.string.msg_discardChanges) ;
				builder.setPositiveButton(R.string.action_discard, new DialogClickHandler(17, activity, scope)) ;
				builder.setNegativeButton(R.string.action_cancel, null) ;
				builder.show() ;
			}
			else if (activity.getViewModel().finishOnBack) {
				scope.setEnabled(false);
				activity.getOnBackPressedDispatcher().onBackPressed();
			}
			else
				activity.getViewModel().editState.setValue(EditMode.VIEWING);
			
			return res ;
		
		case 2 :
			
			editState = (EditMode) value ;
			
			// 1 and 2 are the editable states, 3 is viewing
			int index = editState == null ? -1 : switch (editState) {
				case ADDING -> 1 ;
				case VIEWING -> 3 ;
				default -> 2 ;
			};
			
			// A null mode gives -1, so neither branch runs and the rows below stay enabled.
			if (index == 1 || index == 2) {
				
				ActionBar actionBar = activity.getSupportActionBar() ;
				if (actionBar != null)
					actionBar.setTitle(editState == EditMode.ADDING ? R.string.title_addHoliday : R.string.title_editHoliday) ;
				
				actionBar = activity.getSupportActionBar() ;
				if (actionBar != null) actionBar.setHomeAsUpIndicator(R.drawable.ic_action_close) ;
				
				// Editable modes show Save and the example text; viewing shows Edit and hides it.
				activity.binding.actionButtons.btnPrimary.setText(R.string.action_save) ;
				activity.binding.txtExample.setVisibility(View.VISIBLE) ;
			}
			else if (index == 3) {
				ActionBar actionBar = activity.getSupportActionBar() ;
				if (actionBar != null)
					actionBar.setTitle(R.string.title_viewHoliday) ;
				
				actionBar = activity.getSupportActionBar() ;
				if (actionBar != null) actionBar.setHomeAsUpIndicator(R.drawable.ic_action_back) ;
				
				activity.binding.actionButtons.btnPrimary.setText(R.string.action_edit) ;
				activity.binding.txtExample.setVisibility(View.GONE) ;
			}
			
			// Rows are enabled in every mode except VIEWING, including null.
			boolean enabled = editState != EditMode.VIEWING ;
			
			activity.binding.nameRow.setEnabled(enabled) ;
			activity.binding.typeRow.setEnabled(enabled) ;
			activity.binding.dateRow.setEnabled(enabled) ;
			activity.binding.durationRow.setEnabled(enabled) ;
			
			// Loading is switched off after every mode change.
			activity.setLoading(false) ;
			return res ;
			
		case 3 :
			
			DurationMode startMode = (DurationMode) value ;
			// START_END turns the row into an end-date picker; any other mode shows a duration.
			if (startMode == DurationMode.START_END) {
				activity.binding.durationRow.setHint(R.string.action_pickDate) ;
				activity.binding.durationRow.setTitle(R.string.title_endsOn) ;
				activity.binding.durationRow.setSecondaryDrawable(R.drawable.ic_action_switch_end) ;
				activity.binding.durationRow.setSecondaryDrawableContentDescription(activity.getString(R.string.action_showDuration)) ;
			}
			else {
				activity.binding.durationRow.setHint(R.string.action_pickDuration) ;
				activity.binding.durationRow.setTitle(R.string.title_duration) ;
				activity.binding.durationRow.setSecondaryDrawable(R.drawable.ic_action_switch_start) ;
				activity.binding.durationRow.setSecondaryDrawableContentDescription(activity.getString(R.string.action_showEndDate)) ;
			}
			return res ;
			
		case 4 :
			
			setRowText((String) value) ;
			return res ;
			
		case 5 :
			
			type = (HolidayType) value;
			// The row takes both its text and its icon from the type.
			activity.binding.typeRow.setText(type.label) ;
			activity.binding.typeRow.setDrawable(type.drawableRes) ;
			return res ;
		
			
		case 6 :
			
			setRowText((String) value) ;
			return res ;
		
			
		case 7 :
			
			setRowText((String) value) ;
			return res ;
		
			
		default:
			
			setRowText((String) value) ;
			return res ;
		}
	}
	
	/**
	 * The kind picks the target. The name row is rewritten only when its text differs, and null is
	 * rejected there. The date and duration rows show "" for null. Any other kind shows the
	 * description text only when it is non-null and hides it otherwise.
	 */
	public void setRowText(String desc) {
		
		MaterialTextView textView;
		
		switch (kind) {
		default:
			textView = activity.binding.txtCancelDescription ;
			textView.setVisibility(desc != null ? View.VISIBLE : View.GONE) ;
			activity.binding.txtCancelDescription.setText(desc) ;
			return ;
		
		case 4 :
			
			if (!RowUtils.isSameText(activity.binding.nameRow, desc)) {
				activity.binding.nameRow.setText(Objects.requireNonNull(desc)) ;
			}
			return ;
		
			
		case 6 :
			
			activity.binding.dateRow.setText(desc != null ? desc : "") ;
			return ;
		
			
		case 7 :
		
			activity.binding.durationRow.setText(desc != null ? desc : "") ;
	}
}
	
}
