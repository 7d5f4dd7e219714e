/*
 * Handles clicks on the subject screen. Action 0 opens the subject editor in EDITING mode with the
 * current subject. Any other action opens the clicked recent grade in AddGradeActivity in VIEWING
 * mode, but only while the screen is resumed.
 */
package app.grades.ui;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.valmevel.torlatix.ui.grades.AddGradeActivity;
import com.valmevel.torlatix.ui.subjects.more.AddSubjectActivity;
import com.valmevel.torlatix.ui.subjects.more.ViewSubjectActivity;
import com.valmevel.torlatix.ui.views.RecentGradeView;

import app.ui.EditMode;

import app.torlatix.models.Grade;

public final class ViewSubjectClickListener implements View.OnClickListener {
   // 0 edits the subject, any other value opens the clicked recent grade
   public final int action;
   public final ViewSubjectActivity activity;

   public ViewSubjectClickListener(ViewSubjectActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      ViewSubjectActivity activity = this.activity;
      switch (action) {
         case 0:
            // This branch has no resumed-state check, and the subject is passed from the view
            // model as it is.
            activity.startActivity(new Intent(activity, AddSubjectActivity.class).putExtra("_arg__mode", EditMode.EDITING)
                  .putExtra("_arg__subject", (Parcelable) activity.getViewModel().subject.getValue()));
            return;
         default:
            if (activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
               RecentGradeView gradeView;
               // The grade is read from the clicked view itself, so one listener can serve every
               // recent-grade view, and clicks on any other view type do nothing.
               if (view instanceof RecentGradeView) {
                  gradeView = (RecentGradeView) view;
               } else {
                  gradeView = null;
               }
               if (gradeView != null) {
                  Grade grade = gradeView.getGrade();
                  // Slots given a null grade, such as hidden recent-grade slots, open nothing when
                  // clicked.
                  if (grade != null) {
                     activity.startActivity(new Intent(activity, AddGradeActivity.class)
                           .putExtra("_arg__mode", EditMode.VIEWING).putExtra("_arg__grade", grade));
                  }
               }
            }
            return;
      }
   }
}
