/*
 * Refreshes one summary on GeneralPreferencesFragment when a new value is delivered. Kind 0 shows
 * the grading system's grade range, and any other kind shows the attendance mode's title. The
 * class extends Kotlin's Lambda with arity 1 so it can be passed where a one-argument function is
 * expected, and it always returns Unit.
 */
package app.preferences.support;

import androidx.preference.Preference;

import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.preferences.GeneralPreferencesFragment;

import app.torlatix.models.AttendanceMode;
import app.torlatix.models.GradingSystem;
import app.ui.TitleResources;
import app.widget.AppUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GeneralPreferenceUpdater extends Lambda implements Function1 {
	public final int kind;
	public final GeneralPreferencesFragment fragment;

	public GeneralPreferenceUpdater(GeneralPreferencesFragment fragment, int kind) {
		super(1);
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public final Object invoke(Object value) {
		Unit unit = Unit.INSTANCE;
		int kind = this.kind;
		GeneralPreferencesFragment fragment = this.fragment;
		switch (kind) {
			case 0:
				GradingSystem gradingSystem = (GradingSystem) value;
				// findPreference returns null when the key isn't on the current screen, and in
				// that case the update is skipped.
				Preference gradingSystemPreference = fragment.findPreference("key_general__grading_system");
				if (gradingSystemPreference != null) {
					// A null grading system fails this Kotlin null check with an exception. The
					// attendance branch, by contrast, falls back to a not-set label.
					Intrinsics.checkNotNull(gradingSystem);
					gradingSystemPreference.setSummary(AppUtilsKt.getGradeRangeLabel(gradingSystem));
				}
				return unit;
			default:
				AttendanceMode attendanceMode = (AttendanceMode) value;
				Preference attendancePreference = fragment.findPreference("key_general__attendance_mode");
				if (attendancePreference != null) {
					int titleRes;
					// A null mode shows R.string.not_set instead of failing, so clearing the
					// setting still leaves a readable summary.
					if (attendanceMode != null) {
						titleRes = TitleResources.getGroupingTitleRes(attendanceMode);
					} else {
						titleRes = R.string.not_set;
					}
					attendancePreference.setSummary(fragment.getString(titleRes));
				}
				return unit;
		}
	}
}
