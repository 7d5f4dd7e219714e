/*
 * Carries out semester row actions for SemestersFragment. Viewing and editing open
 * AddSemesterActivity with a mode and the semester as extras, deleting first shows a confirmation
 * dialog, and making a semester current goes through SemesterTasks. The fragment must be attached,
 * since requireActivity is called for the dialog and the intents.
 */
package ui.semesters;

import android.content.Intent;

import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.semesters.more.AddSemesterActivity;

import app.torlatix.models.Semester;

import app.tasks.SemesterTasks;

import app.ui.EditMode;

import app.assignments.DialogClickHandler;

import o7.b_2;

public final class SemesterActionsImpl implements SemesterActionListener {
    public final SemestersFragment fragment;

    public SemesterActionsImpl(SemestersFragment semestersFragment) {
        this.fragment = semestersFragment;
    }

    @Override
    public final void confirmDeleteSemester(Semester semester) {
        SemestersFragment semestersFragment = this.fragment;
        b_2 alertDialogBuilder = new b_2(semestersFragment.requireActivity());
        alertDialogBuilder.w(R.string.title_deleteSemester);
        alertDialogBuilder.m(R.string.msg_deleteSemester);
        // Cancel is given a null handler, while the delete button gets a DialogClickHandler
        // holding kind 21, the fragment and the semester, so the chosen semester reaches a handler
        // only through the delete button.
        alertDialogBuilder.p(R.string.action_cancel, null);
        alertDialogBuilder.s(R.string.action_delete, new DialogClickHandler(21, semestersFragment, semester));
        alertDialogBuilder.k();
    }

    @Override
    public final void editSemester(Semester semester) {
        SemestersFragment semestersFragment = this.fragment;
        // The EDITING mode extra, against VIEWING in viewSemester, is the only difference between
        // the two launches.
        semestersFragment.startActivity(new Intent(semestersFragment.requireActivity(), (Class<?>) AddSemesterActivity.class).putExtra("_arg__mode", EditMode.EDITING).putExtra("_arg__semester", semester));
    }

    @Override
    public final void setCurrentSemester(Semester semester) {
        int stable = SemestersFragment.$stable;
        this.fragment.getViewModel();
        // ERROR_LOGGER is passed as the callback, so any non-null Throwable it receives is printed
        // and forwarded.
        SemesterTasks.setCurrent(semester, ListCallbacks.ERROR_LOGGER);
    }

    @Override
    public final void viewSemester(Semester semester) {
        SemestersFragment semestersFragment = this.fragment;
        semestersFragment.startActivity(new Intent(semestersFragment.requireActivity(), (Class<?>) AddSemesterActivity.class).putExtra("_arg__mode", EditMode.VIEWING).putExtra("_arg__semester", semester));
    }
}
