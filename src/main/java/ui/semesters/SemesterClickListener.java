/*
 * Handles the two clicks on a semester row, chosen by kind: kind 0, wired to the more button,
 * opens a popup menu whose item clicks go to a ClickDispatcher for the holder; any other kind,
 * wired to the whole row, asks the holder's listener to view the row's semester.
 */
package ui.semesters;

import android.view.View;

import com.valmevel.torlatix.R;

import app.listeners.ClickDispatcher;

import hf.z_2;

import android.view.Menu;

import app.torlatix.models.Semester;

import r9.b_2;

public final class SemesterClickListener implements View.OnClickListener {
    public final int kind;
    public final SemesterViewHolder holder;

    public SemesterClickListener(SemesterViewHolder semesterViewHolder, int i) {
        this.kind = i;
        this.holder = semesterViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        SemesterViewHolder semesterViewHolder = this.holder;
        switch (i) {
            case 0:
                z_2.p(semesterViewHolder, "this$0");
                // The popup is anchored to the clicked view, its menu filled from
                // menu_semester_object, and ClickDispatcher kind 25 with the holder is stored in
                // its f field before C() is called.
                b_2 menuPopup = new b_2(view.getContext(), view);
                menuPopup.n().inflate(R.menu.menu_semester_object, (Menu) menuPopup.c);
                menuPopup.f = new ClickDispatcher(semesterViewHolder, 25);
                menuPopup.C();
                return;
            default:
                z_2.p(semesterViewHolder, "this$0");
                Semester semester = semesterViewHolder.semester;
                // Nothing happens until the adapter has bound both a semester and a listener to
                // this holder.
                if (semester != null) {
                    SemesterActionListener semesterActionListener = semesterViewHolder.listener;
                    if (semesterActionListener != null) {
                        semesterActionListener.viewSemester(semester);
                    }
                }
                return;
        }
    }
}
