/*
 * Opens AddGradeActivity in viewing mode for a grade tapped in the recent-grades dialog, passing
 * the grade under "_arg__grade".
 */
package app.grades.ui;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valmevel.torlatix.ui.grades.AddGradeActivity;

import app.torlatix.models.Grade;
import app.ui.EditMode;
import ui.calendar.GradeListener;

import kotlin.jvm.internal.Intrinsics;

public final class GradeClickListener implements GradeListener {
    public final RecentGradesDialogFragment fragment;

    public GradeClickListener(RecentGradesDialogFragment dialogFragment) {
        this.fragment = dialogFragment;
    }

    @Override
    public final void openGrade(@NonNull Grade grade) {

        Intrinsics.checkNotNullParameter(grade, "grade");
        Fragment host = this.fragment;

        FragmentActivity activity = host.getActivity();
        // A fragment that is not attached to an activity has no context for the Intent, so the tap
        // is dropped.
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, AddGradeActivity.class);
        intent.putExtra("_arg__mode", EditMode.VIEWING);
        intent.putExtra("_arg__grade", grade);

        host.startActivity(intent);
    }
}
