/*
 * Turns the three per-subject row actions into fragment navigation. Edit and view start activities
 * that carry the subject as an extra. Delete only builds a dialog whose delete option hands the
 * fragment and subject to a DialogClickHandler.
 */
package ui.subjects;

import android.content.Intent;

import app.assignments.DialogClickHandler;

import app.torlatix.models.Subject;

import app.ui.EditMode;

import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.subjects.more.AddSubjectActivity;
import com.valmevel.torlatix.ui.subjects.more.ViewSubjectActivity;

public final class SubjectActionHandler implements SubjectActionListener {

    public final SubjectsFragment fragment;

    public SubjectActionHandler(SubjectsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEdit(Subject subject) {
        // Opens AddSubjectActivity in EDITING mode. Each extra key must match the one the target
        // activity reads, and the subject key here differs from the one onView uses.
        fragment.startActivity(new Intent(fragment.requireActivity(), AddSubjectActivity.class)
                .putExtra("_arg__mode", EditMode.EDITING)
                .putExtra("_arg__subject", subject));
    }

    @Override
    public void onDelete(Subject subject) {
        o7.b_2 dialogBuilder = new o7.b_2(fragment.requireActivity());
        dialogBuilder.w(R.string.title_deleteSubject);
        dialogBuilder.m(R.string.msg_deleteSubject);
        // Cancel is given no click handler. This method removes nothing itself; any removal
        // happens in the handler on the delete option.
        dialogBuilder.p(R.string.action_cancel, null);
        dialogBuilder.s(R.string.action_delete, new DialogClickHandler(23, fragment, subject));
        dialogBuilder.k();
    }

    @Override
    public void onView(Subject subject) {
        fragment.startActivity(new Intent(fragment.requireActivity(), ViewSubjectActivity.class)
                .putExtra("__arg_subject", subject));
    }
}
