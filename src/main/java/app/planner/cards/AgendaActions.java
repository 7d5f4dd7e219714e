/*
 * Handles agenda user actions for an AgendaFragment. showDatePicker opens a picker seeded from the
 * view model's current semester. deleteEvent starts removing an event's class record under the
 * signed-in user's semester and offers an undo snackbar. Both methods reach their state only
 * through the fragment passed to the constructor, so they need that fragment to be attached to an
 * activity.
 */
package app.planner.cards;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.actions.PlannerActions;
import app.assignments.ActionClickListener;
import app.session.SessionHolder;
import app.lists.InstructorPicker;
import app.firebase.FirebaseUtils;
import app.torlatix.models.CourseClass;
import app.torlatix.models.Event;
import app.torlatix.models.RepeatType;
import app.torlatix.models.Semester;
import ea.e_2;

import com.valmevel.torlatix.App;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.MainActivity;

import hf.z_2;

import java.time.LocalDate;

public final class AgendaActions {
   public final AgendaFragment fragment;

   public AgendaActions(AgendaFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * pickStart chooses which semester bound seeds the picker: true opens on startDate and false on
    * endDate. Both bounds still go to the handler, so the other end of the range is kept. With no
    * semester loaded, nothing is shown.
    */
   public void showDatePicker(boolean pickStart) {
      int loaderId = AgendaFragment.LOADER_ID;
      AgendaFragment agenda = this.fragment;
      Semester semester = (Semester)agenda.getViewModel().getSemester().getValue();
      if (semester != null) {
         LocalDate startDate = semester.startDate;
         LocalDate endDate = semester.endDate;
         LocalDate date;
         if (pickStart) {
            date = startDate;
         } else {
            date = endDate;
         }

         DateRangeSelectedHandler handler = new DateRangeSelectedHandler(pickStart, startDate, endDate, agenda);
         z_2.p(date, "date");
         // The picker is only shown while the fragment is attached and resumed.
         if (agenda.getActivity() != null && agenda.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
            // Exceptions thrown while opening the picker are caught and handed to the reporting
            // call below instead of crashing the fragment.
            try {
               FragmentActivity activity = agenda.getActivity();
               z_2.m(activity);
               FragmentManager childFragmentManager = agenda.getChildFragmentManager();
               z_2.o(childFragmentManager, "getChildFragmentManager(...)");
               PlannerActions.showDatePicker(activity, childFragmentManager, date, handler);
            } catch (Exception e) {
               com.google.android.material.datepicker.i_2.r(e, e);
            }
         }
      }
   }

   /**
    * Runs only when the host activity is a MainActivity, because the undo snackbar is shown
    * through it.
    */
   public void deleteEvent(Event event) {
      AgendaFragment agenda = this.fragment;
      FragmentActivity activity = agenda.getActivity();
      boolean isMainActivity = activity instanceof MainActivity;
      e_2 deletion = null;
      MainActivity mainActivity;
      if (isMainActivity) {
         mainActivity = (MainActivity)activity;
      } else {
         mainActivity = null;
      }

      if (mainActivity == null) {
         return;
      }

      int loaderId = AgendaFragment.LOADER_ID;
      agenda.getViewModel();
      CourseClass courseClass = event.self;
      z_2.p(courseClass, "clazz");
      App app = App.instance;
      String userId = SessionHolder.currentUserId();
      if (userId != null) {
         // This semester comes from InstructorPicker, not from the fragment's view model as in
         // showDatePicker. If any link is missing (user id, semester, semester uuid or class
         // uuid), deletion stays null.
         Semester semester = (Semester)InstructorPicker.getInstance().getSemester().getValue();
         if (semester != null) {
            String semesterUuid = semester.uuid;
            if (semesterUuid != null) {
               String classUuid = courseClass.uuid;
               if (classUuid != null) {
                  // The record is addressed by the class uuid inside the "classes" collection of
                  // the user's semester.
                  deletion = FirebaseUtils.semesterCollection(userId, semesterUuid, "classes").i(classUuid);
                  deletion.b();
               }
            }
         }
      }

      // No snackbar appears when no deletion was started.
      if (deletion == null) {
         return;
      }

      RepeatType everyWeek = RepeatType.EVERY_WEEK;
      // Weekly repeating classes get the class-deleted message and every other repeat type gets
      // the event-deleted one. The undo listener receives the fragment, the event and the started
      // deletion.
      mainActivity.showSnackbar(courseClass.repeatType == everyWeek ? R.string.snackbar_classDeleted : R.string.snackbar_eventDeleted, 0,
            R.string.action_undo, new ActionClickListener(agenda, event, deletion, 4)).show();
   }
}
