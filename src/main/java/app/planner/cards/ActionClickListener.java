/*
 * Handles taps on the two action buttons of an agenda card. Each listener keeps the action index
 * it was built with and reads the holder's status and presenter only when clicked, so the holder
 * can be rebound without new listeners. The status picks a command. For action 0, that command
 * opens a date picker, prepares an updated holiday list for an undo snackbar, or starts the
 * purchase screen. For any other action, it switches the drawer screen to semesters or opens the
 * holidays preferences.
 */
package app.planner.cards;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.torlatix.models.Holiday;
import app.ui.DrawerScreen;
import app.util.AppUtils;

import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.MainActivity;
import com.valmevel.torlatix.ui.preferences.PreferencesActivity;
import com.valmevel.torlatix.ui.purchase.PurchaseActivity;

import java.time.LocalDate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ActionClickListener implements View.OnClickListener {
	/**
	 * Chooses the branch in onClick: 0 takes the first case, and every other value takes the
	 * default case.
	 */
	public final int action;
	/**
	 * Holder whose status and presenter are read at click time rather than copied into this
	 * listener.
	 */
	public final ItemViewHolder host;

	public ActionClickListener(ItemViewHolder host, int action) {
		this.action = action;
		this.host = host;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override
	public final void onClick(View view) {
		final int action = this.action;
		final ItemViewHolder host = this.host;

		switch (action) {
		case 0: {
			ItemStatus status = host.status;

			// Ordinal 0 maps to 4, the other ordinals keep their value.
			int command = -1;
			if (status != null) {
				switch (status.ordinal()) {
				case 0:
					command = 4;
					break;
				case 1:
					command = 1;
					break;
				case 2:
					command = 2;
					break;
				case 3:
					command = 3;
					break;
				}
			}
			// A null status, or an ordinal above 3, leaves command at -1, so no case below matches
			// and the click does nothing.
			switch (command) {
			case 1:
				if (host.presenter != null)
					host.presenter.showDatePicker(true);
				break;
			case 2:
				if (host.presenter != null)
					host.presenter.showDatePicker(false);
				break;
			// Needs a MainActivity host because showSnackbar is called on it; any other activity,
			// or a detached fragment, skips the whole step.
			case 3: {
				final AgendaActions presenter = host.presenter;
				if (presenter != null) {
					final AgendaFragment fragment = presenter.fragment;
					MainActivity activity = null;
					if (fragment.getActivity() instanceof MainActivity)
						activity = (MainActivity) fragment.getActivity();

					if (activity != null) {
						// The date currently selected in the agenda, compared below against each
						// holiday's excludedDates.
						LocalDate selectedDate = (LocalDate) fragment.getViewModel().getSelectedDateData().getValue();
						fragment.getViewModel();
						List<Holiday> holidays = (List<Holiday>) ((LiveData) fragment.getViewModel().holidays.getValue()).getValue();

						// Adds the selected date to every holiday that does not list it yet.
						ArrayList<Holiday> holidaysBuffer = new ArrayList<>();
						for (Holiday holiday : holidays) {
							List excludedDates = holiday.excludedDates;
							// A holiday that already lists the date passes through unchanged. The
							// others are copied with a new list built by CollectionsKt.plus, so
							// the original holiday's list is not changed by this step.
							if (!excludedDates.contains(selectedDate)) {
								holiday = AppUtils.validOrNull(
										Holiday.copy$default(holiday, null, CollectionsKt.plus((Collection) excludedDates, selectedDate), 95),
										null);
							}
							// validOrNull can hand back null, and such a holiday is left out of
							// the buffer rather than added.
							if (holiday != null) {
								holidaysBuffer.add(holiday);
							}
						}

						// The buffer is not stored here. It travels with the snackbar's undo
						// action, built with index 2, together with the fragment and the selected
						// date.
						activity.showSnackbar(R.string.snackbar_eventsRestored, 0, R.string.action_undo,
								new app.assignments.ActionClickListener(fragment, selectedDate, holidaysBuffer, 2)).show();
					}
				}
				break;
			}
			// Command 4 comes from status ordinal 0, and PurchaseActivity starts only while the
			// fragment is attached to an activity.
			case 4: {
				final AgendaActions presenter = host.presenter;
				if (presenter != null) {
					final AgendaFragment fragment = presenter.fragment;
					if (fragment.getActivity() != null) {
						fragment.startActivity(new Intent(fragment.getActivity(), PurchaseActivity.class));
					}
				}
				break;
			}
			}
			break;
		}
		// Any action other than 0 uses the same status-to-command mapping, but command 4 has no
		// case here, so status ordinal 0 does nothing.
		default: {
			ItemStatus status = host.status;

			// Ordinal 0 maps to 4, the other ordinals keep their value.
			int command = -1;
			if (status != null) {
				switch (status.ordinal()) {
				case 0:
					command = 4;
					break;
				case 1:
					command = 1;
					break;
				case 2:
					command = 2;
					break;
				case 3:
					command = 3;
					break;
				}
			}
			switch (command) {
			case 1:
			// Ordinals 1 and 2 share one outcome: the application's settingsState holder receives
			// DrawerScreen.SEMESTERS.
			case 2: {
				final AgendaActions presenter = host.presenter;
				if (presenter != null) {
					((MutableLiveData) AppUtils.getApplication(presenter.fragment.getViewModel()).settingsState.getValue())
							.setValue(DrawerScreen.SEMESTERS);
				}
				break;
			}
			case 3: {
				final AgendaActions presenter = host.presenter;
				if (presenter != null) {
					final AgendaFragment fragment = presenter.fragment;

					// Go to 'Events and Holidays' Category.
					if (fragment.getActivity() != null) {
						fragment.startActivity(new Intent(fragment.getActivity(), PreferencesActivity.class)
								.putExtra("__arg_start_with", "__fragment_holidays"));
					}
				}
				break;
			}
			}
			break;
		}
		}
	}
}
