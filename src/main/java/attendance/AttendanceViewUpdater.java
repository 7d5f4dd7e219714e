/*
 * Observes values for AddAttendanceActivity and updates its views. Kind 0 applies an EditMode: it
 * sets the title, the up icon, the primary button label, the row hints and the notes height, then
 * enables or disables the rows and clears the changed flag. Kind 1 tints the primary button from a
 * Boolean. Other kinds show the selected subject's title and colour. Every branch reads
 * activity.binding and throws UninitializedPropertyAccessException if it is not yet assigned, so
 * observers must start only after the binding is set.
 */
package attendance;

import android.content.res.ColorStateList;

import androidx.appcompat.app.ActionBar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.attendance.AddAttendanceActivity;
import com.valmevel.torlatix.ui.views.MaterialRow;

import app.data.ResourceHelper;
import com.valmevel.torlatix.databinding.AddAttendanceActivityBinding;
import layouts.ActionButtonsBinding;
import app.torlatix.models.Subject;
import app.ui.EditMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AttendanceViewUpdater extends Lambda implements Function1 {
	public final int kind;
	public final AddAttendanceActivity activity;
	/**
	 * Converts dp to pixels and resolves theme colours for all branches.
	 */
	public final ResourceHelper state;

	public AttendanceViewUpdater(AddAttendanceActivity activity, ResourceHelper state, int kind) {
		super(1);
		this.kind = kind;
		this.activity = activity;
		this.state = state;
	}

	@Override
	public final Object invoke(Object val) {
		Unit unit = Unit.INSTANCE;
		ResourceHelper state = this.state;
		AddAttendanceActivity activity = this.activity;
		switch (kind) {
			case 0: {
				EditMode mode = (EditMode) val;
				// ADDING and EDITING share one layout and differ only in the title. A mode that is
				// neither these nor VIEWING, such as null, skips both branches and reaches only
				// the enabling step below.
				if (mode == EditMode.ADDING || mode == EditMode.EDITING) {
					ActionBar actionBar = activity.getSupportActionBar();
					if (actionBar != null) {
						int base = mode == EditMode.ADDING ? R.string.title_addAttendance : R.string.title_editAttendance;
						actionBar.setTitle(base);
					}
					ActionBar bar2 = activity.getSupportActionBar();
					if (bar2 != null) {
						bar2.setHomeAsUpIndicator(R.drawable.ic_action_close);
					}
					AddAttendanceActivityBinding binding1 = activity.binding;
					if (binding1 == null) {
						// This call throws by itself, so the following throw null is never
						// reached. The same pattern repeats for every binding read.
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					ActionButtonsBinding buttons = binding1.actionButtons;
					((MaterialButton) buttons.btnPrimary).setText(R.string.action_save);
					AddAttendanceActivityBinding binding2 = activity.binding;
					if (binding2 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					MaterialRow subjectRow = binding2.subjectRow;
					subjectRow.setHint(R.string.action_selectSubject);

					AddAttendanceActivityBinding binding3 = activity.binding;
					if (binding3 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					MaterialRow timeRow = binding3.timeRow;
					timeRow.setHint(R.string.hint_time);

					AddAttendanceActivityBinding binding4 = activity.binding;
					if (binding4 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					MaterialRow row = binding4.notesRow;
					row.setHint(R.string.hint_notes);

					AddAttendanceActivityBinding binding5 = activity.binding;
					if (binding5 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					MaterialRow row2 = binding5.notesRow;
					// The notes row gets 120dp of minimum height while editing and 180dp while
					// viewing.
					int minHeight = state.dpToPixels(120f);
					row2.setTextMinHeight(minHeight);
				} else if (mode == EditMode.VIEWING) {
					ActionBar actionBar = activity.getSupportActionBar();
					if (actionBar != null)
						actionBar.setTitle(R.string.title_viewAttendance);
					ActionBar bar2 = activity.getSupportActionBar();
					if (bar2 != null)
						bar2.setHomeAsUpIndicator(R.drawable.ic_action_back);
					AddAttendanceActivityBinding binding1 = activity.binding;
					if (binding1 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					ActionButtonsBinding buttons = binding1.actionButtons;
					((MaterialButton) buttons.btnPrimary).setText(R.string.action_edit);

					AddAttendanceActivityBinding binding2 = activity.binding;
					if (binding2 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					MaterialRow row = binding2.subjectRow;
					row.setHint(R.string.hint_noSubject);

					AddAttendanceActivityBinding binding3 = activity.binding;
					if (binding3 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					MaterialRow timeRow = binding3.timeRow;
					timeRow.setHint(R.string.hint_noTime);

					AddAttendanceActivityBinding binding4 = activity.binding;
					if (binding4 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					MaterialRow row3 = binding4.notesRow;
					row3.setHint(R.string.hint_noNotes);

					AddAttendanceActivityBinding binding5 = activity.binding;
					if (binding5 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					MaterialRow row4 = binding5.notesRow;
					int minHeight = state.dpToPixels(180f);
					row4.setTextMinHeight(minHeight);
				}
				// This step runs for every mode value. A null mode is not VIEWING, so it leaves
				// every row enabled.
				boolean isViewing = mode == EditMode.VIEWING;
				AddAttendanceActivityBinding binding1 = activity.binding;
				if (binding1 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				MaterialRow row = binding1.subjectRow;
				boolean subjectEnabled;
				// In viewing mode the subject row stays enabled only when a subject exists. That
				// lets a tap reach the handler that opens the subject's detail screen.
				if (isViewing && activity.getViewModel().selectedSubject.getValue() == null) {
					subjectEnabled = false;
				} else {
					subjectEnabled = true;
				}
				row.setEnabled(subjectEnabled);

				AddAttendanceActivityBinding binding2 = activity.binding;
				if (binding2 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				MaterialRow dateRow = binding2.dateRow;
				dateRow.setEnabled(!isViewing);

				AddAttendanceActivityBinding binding3 = activity.binding;
				if (binding3 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				MaterialRow catRow = binding3.categoryRow;
				catRow.setEnabled(!isViewing);

				AddAttendanceActivityBinding binding4 = activity.binding;
				if (binding4 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				MaterialRow timeRow = binding4.timeRow;
				timeRow.setEnabled(!isViewing);

				AddAttendanceActivityBinding binding5 = activity.binding;
				if (binding5 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				SwitchMaterial switchRow = binding5.switchRow;
				switchRow.setEnabled(!isViewing);

				AddAttendanceActivityBinding binding6 = activity.binding;
				if (binding6 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				MaterialRow notesRow = binding6.notesRow;
				notesRow.setEnabled(!isViewing);

				// Applying a mode resets the activity's changed flag to false.
				activity.setChanged(false);
				return unit;
			}
			case 1: {
				Boolean bool = (Boolean) val;
				// A null value throws NullPointerException here.
				Intrinsics.checkNotNull(bool);
				// True picks the colorPrimary theme attribute and false picks the colorGrey colour
				// resource. Both are resolved through getThemeColor.
				int color = bool.booleanValue() ? R.attr.colorPrimary : R.color.colorGrey;
				ResourceHelper rs = state;
				int backful = rs.getThemeColor(color);

				AddAttendanceActivityBinding binding1 = activity.binding;
				if (binding1 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				ActionButtonsBinding buttons = binding1.actionButtons;
				MaterialButton button = (MaterialButton) buttons.btnPrimary;
				// valueOf gives the same colour for every view state.
				ColorStateList colorStates = ColorStateList.valueOf(backful);
				button.setBackgroundTintList(colorStates);
				break;
			}
			default: {
				Subject subject = (Subject) val;
				AddAttendanceActivityBinding binding1 = activity.binding;
				if (binding1 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				MaterialRow row = binding1.subjectRow;
				String title = subject != null ? subject.title : null;
				// A missing subject or a null title shows empty text.
				String str = title == null ? "" : title;
				row.setText(str);

				// With no subject the row's colour filter is cleared, so the tint of an earlier
				// subject does not remain.
				if (subject == null) {
					AddAttendanceActivityBinding binding2 = activity.binding;
					if (binding2 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					MaterialRow subjectRow = binding2.subjectRow;
					subjectRow.clearDrawableColorFilter();
				} else {
					AddAttendanceActivityBinding binding2 = activity.binding;
					if (binding2 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					MaterialRow subjectRow = binding2.subjectRow;
					int colorRes = subject.color.colorRes;
					int subjectColor = state.getThemeColor(colorRes);
					subjectRow.setColorFilter(subjectColor);
				}

			}
		}
		// Kind 0 returns earlier. Kind 1 and the subject branch reach this point.
		return unit;
	}

	/**
	 * This overload always creates a kind 1 updater, the button tint.
	 */
	public AttendanceViewUpdater(ResourceHelper state, AddAttendanceActivity activity) {
		super(1);
		this.kind = 1;
		this.state = state;
		this.activity = activity;
	}
}
