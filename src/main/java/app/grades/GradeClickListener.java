/*
 * Click handler for the two clickable parts of a grade row: GradeViewHolder attaches kind 0 to the
 * more button and kind 1 to the whole card. It reads the holder's grade and fragment at click
 * time, so a holder rebound to another grade keeps working without a new listener.
 */
package app.grades;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.grades.AddGradeActivity;

import app.listeners.ClickDispatcher;

import app.torlatix.models.Grade;

import android.view.Menu;

import app.ui.EditMode;

public final class GradeClickListener implements View.OnClickListener
{
    public final int kind;
    public final GradeViewHolder holder;
    
    public GradeClickListener(final GradeViewHolder holder, final int kind) {
        this.kind = kind;
        this.holder = holder;
    }
    
    @Override
    public final void onClick(final View view) {
        final int kind = this.kind;
        final GradeViewHolder gradeViewHolder = this.holder;
        switch (kind) {
            case 0: {
                // Show the item's overflow menu
                final r9.b_2 menuPopup = new r9.b_2(view.getContext(), view);
                menuPopup.n().inflate(R.menu.menu_grade_object, (Menu)menuPopup.c);
                // The dispatcher gets the holder rather than a grade, and it is assigned before
                // C() is called on the popup.
                menuPopup.f = new ClickDispatcher(gradeViewHolder, 15);
                menuPopup.C();
                return;
            }
            default: {
                // Open the grade in viewing mode
                final Grade grade = gradeViewHolder.grade;
                // A row with no grade bound, no presenter holder, or a presenter that has no
                // activity ignores the click instead of failing.
                if (grade == null) {
                    break;
                }
                final PresenterHolder fragment = gradeViewHolder.fragment;
                if (fragment == null) {
                    break;
                }
                final Fragment presenter = fragment.presenter;
                final FragmentActivity activity = presenter.getActivity();
                if (activity == null) {
                    break;
                }
                // The grade travels as an intent extra next to the VIEWING mode, so
                // AddGradeActivity is started in viewing mode rather than the view model's default
                // ADDING.
                presenter.startActivity(new Intent(activity, AddGradeActivity.class).putExtra("_arg__mode", EditMode.VIEWING).putExtra("_arg__grade", grade));
            }
        }
    }
}
