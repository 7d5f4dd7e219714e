package app.instructors;

import android.content.Intent;

import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.instructors.more.AddInstructorActivity;

import app.assignments.DialogClickHandler;
import app.torlatix.models.Instructor;
import app.ui.EditMode;

/**
 * Carries the instructor rows' actions out on behalf of the instructor list: open, edit, and
 * delete after a confirmation.
 */
public final class InstructorActions {
    public final InstructorsFragment fragment;

    public InstructorActions(InstructorsFragment fragment) {
        this.fragment = fragment;
    }

    public final void view(Instructor instructor) {
        fragment.startActivity(new Intent(fragment.requireActivity(), AddInstructorActivity.class)
                .putExtra("_arg__mode", EditMode.VIEWING)
                .putExtra("_arg__instructor", instructor));
    }

    public final void edit(Instructor instructor) {
        fragment.startActivity(new Intent(fragment.requireActivity(), AddInstructorActivity.class)
                .putExtra("_arg__mode", EditMode.EDITING)
                .putExtra("_arg__instructor", instructor));
    }

    /** Only the delete button carries a handler; cancel just closes the dialog. */
    public final void delete(Instructor instructor) {
        o7.b_2 dialogBuilder = new o7.b_2(fragment.requireActivity());
        dialogBuilder.w(R.string.title_deleteInstructor);
        dialogBuilder.m(R.string.msg_deleteInstructor);
        dialogBuilder.p(R.string.action_cancel, null);
        dialogBuilder.s(R.string.action_delete, new DialogClickHandler(18, fragment, instructor));
        dialogBuilder.k();
    }
}
