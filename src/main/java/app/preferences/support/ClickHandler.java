/*
 * Serves as one View click listener for two unrelated targets, with kind deciding how target is
 * read. With kind 0, target is a ChipListPreference and the click goes to
 * OpenSourceFragment.handleChipClick through the preference's chip listener. With any other kind,
 * target is a RecentGradesAdapter and the grade at position is opened. The position is captured
 * when the listener is built, so it must still match the adapter's data when the click arrives.
 */
package app.preferences.support;

import android.view.View;

import androidx.fragment.app.f_2;

import com.valmevel.torlatix.ui.preferences.ChipListPreference;
import com.valmevel.torlatix.ui.preferences.OpenSourceFragment;

import app.grades.ui.GradeClickListener;
import app.grades.ui.RecentGradesAdapter;
import app.torlatix.models.Grade;
import kotlin.jvm.internal.Intrinsics;
import ui.calendar.GradeListener;

public final class ClickHandler implements View.OnClickListener {
	public final int kind;
	public final Object target;
	public final int position;

	public ClickHandler(Object target, int position, int kind) {
		this.kind = kind;
		this.target = target;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		int kind = this.kind;
		int position = this.position;
		Object target = this.target;
		switch (kind) {
			case 0:
				// If kind and target don't match, this cast throws ClassCastException at click
				// time rather than at construction.
				ChipListPreference chipListPreference = (ChipListPreference) target;
				Intrinsics.checkNotNullParameter(chipListPreference, "");
				f_2 chipListener = chipListPreference.chipListener;
				// When no chip listener is attached, the click is dropped without any effect.
				if (chipListener != null) {
					OpenSourceFragment.handleChipClick((OpenSourceFragment) chipListener.b, (OpenSourceLicense) chipListener.c, position);
				}
				return;
			default:
				RecentGradesAdapter recentGradesAdapter = (RecentGradesAdapter) target;
				int none = RecentGradesAdapter.$stable;
				Intrinsics.checkNotNullParameter(recentGradesAdapter, "");
				GradeListener gradeListener = recentGradesAdapter.gradeListener;
				// With no grade listener set, nothing is looked up or opened. The position is read
				// from grades only once a listener exists.
				if (gradeListener != null) {
					Grade grade = (Grade) recentGradesAdapter.grades.get(position);
					GradeClickListener gradeClickListener = (GradeClickListener) gradeListener;
					gradeClickListener.openGrade(grade);
				}
				return;
		}
	}
}
