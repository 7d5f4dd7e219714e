/*
 * Reuses the edit-text watcher callbacks as a plain trigger for the subject screen. Only onEditEnd
 * acts, and the action code chosen at construction decides whether it opens the subject's URL,
 * opens the instructor in viewing mode, or shows the recent-grades dialog. The other callbacks are
 * empty, and isEditing always returns false.
 */
package app.grades.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;

import androidx.lifecycle.Lifecycle;

import com.valmevel.torlatix.ui.instructors.more.AddInstructorActivity;
import com.valmevel.torlatix.ui.subjects.more.ViewSubjectActivity;

import app.ui.EditMode;

import app.torlatix.models.Subject;

import ui.calendar.EditTextWatcher;

import app.util.AppUtils;

public final class ViewSubjectActions implements EditTextWatcher {
   // 0 opens the subject's link, 1 shows the instructor, other values show the recent grades
   public final int action;
   public final ViewSubjectActivity activity;

   public ViewSubjectActions(ViewSubjectActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onEditStart() {
   }

   @Override
   public final void onEdited(Editable editable) {
   }

   @Override
   public final void onEditCleared() {
   }

   @Override
   public final boolean isEditing() {
      return false;
   }

   @Override
   public final void onEditEnd() {
      Lifecycle.State resumed = Lifecycle.State.RESUMED;
      int action = this.action;
      ViewSubjectActivity activity = this.activity;
      switch (action) {
         case 0: {
            // A missing URL is passed on as an empty string, not null.
            String url = (String) activity.getViewModel().url.getValue();
            AppUtils.openUrl(activity, url == null ? "" : url);
            return;
         }
         case 1:
            // RESUMED is the highest lifecycle state, so this passes only while the screen is
            // resumed and blocks a launch from a paused or stopped screen. The URL branch above
            // has no such check.
            if (activity.getLifecycle().getCurrentState().compareTo(resumed) >= 0) {
               Intent intent = new Intent(activity, AddInstructorActivity.class).putExtra("_arg__mode", EditMode.VIEWING);
               // The instructor goes in as a Parcelable extra next to the VIEWING mode and is
               // taken from the view model without a null check.
               activity.startActivity(intent.putExtra("_arg__instructor", (Parcelable) activity.getViewModel().instructor.getValue()));
            }
            return;
         default:
            if (activity.getLifecycle().getCurrentState().compareTo(resumed) >= 0) {
               Subject subject = (Subject) activity.getViewModel().subject.getValue();
               // If no subject has been loaded yet, no dialog is shown.
               if (subject != null) {
                  Bundle arguments = new Bundle();
                  arguments.putParcelable("__arg_subject", subject);
                  // The dialog reads the subject and an add flag set to true from these keys. The
                  // tag passed to show identifies it in the fragment manager.
                  arguments.putBoolean("__arg_can_add", true);
                  RecentGradesDialogFragment dialog = new RecentGradesDialogFragment();
                  dialog.setArguments(arguments);
                  dialog.show(activity.getSupportFragmentManager(), "__dialog_recent_grades");
               }
            }
            return;
      }
   }
}
