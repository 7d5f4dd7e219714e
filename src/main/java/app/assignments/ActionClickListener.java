/*
 * Turns a tap into one of several actions chosen by an integer code fixed at construction. For
 * most codes it casts the host to a particular fragment, calls its getViewModel(), and hands the
 * payload and third argument to a matching SaveUtils save method. Code 2 instead rebuilds the
 * holidays that exclude a chosen date. Code 10 stores which purchase card was tapped in the
 * activity's view model. The three Object fields carry no types of their own, so whoever builds
 * the listener must pass objects of the classes that the chosen code casts them to.
 */
package app.assignments;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import attendance.AttendanceFragment;
import app.binding.OfferCardBinding;
import app.data.SaveUtils;
import app.exam.ui.ExamsFragment;
import app.grades.GradesFragment;
import app.planner.cards.AgendaFragment;
import app.torlatix.models.Assignment;
import app.torlatix.models.Attendance;
import app.torlatix.models.CourseClass;
import app.torlatix.models.Event;
import app.torlatix.models.Exam;
import app.torlatix.models.Grade;
import app.torlatix.models.Holiday;
import app.torlatix.models.Task2;
import app.tasks.bind.TasksFragment;

import com.valmevel.torlatix.ui.holidays.HolidaysFragment;
import com.valmevel.torlatix.ui.purchase.PurchaseActivity;

import ea.e_2;

import java.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * Click listener shared by several screens; the action code selects what is done.
 */

@SuppressWarnings("ALL")
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick: 0 to 10 have their own cases, and any other value, negative
     * ones included, takes the task-saving default.
     */
    public final int action; // code
    public final Object host; // object the listener belongs to
    public final Object payload; // item the action works on
    public final Object documentReference; // third argument, usually the document reference

    /**
     * Arguments come in the order host, payload, third object, code, which differs from the field
     * order. Nothing is checked here, so a wrongly typed argument only shows up as a
     * ClassCastException on the first tap.
     */
    public ActionClickListener(Object host, Object payload, Object doc, int action) {
        this.action = action;
        this.host = host;
        this.payload = payload;
        this.documentReference = doc;
    }

    @Override
    public void onClick(View v) {
        // switch to resolve code execution
        switch (action) {
            // Each case casts all three fields before doing any work, so a mismatched argument
            // fails before anything is saved.
            case 0: // Saving an assignment
                AssignmentsFragment assignmentsFragment = (AssignmentsFragment) host;
                Assignment assignment = (Assignment) payload;
                e_2 doc0 = (e_2) documentReference;
                assignmentsFragment.getViewModel();
                SaveUtils.saveAssignment(assignment, doc0);
                break;
            case 1: // Saving attendance
                AttendanceFragment fragment = (AttendanceFragment) host;
                Attendance att = (Attendance) payload;
                e_2 reference = (e_2) this.documentReference;
                fragment.getViewModel();
                SaveUtils.saveAttendance(att, reference);
                break;
            case 2: // Removing the selected date from holidays in agenda
                AgendaFragment agendaFragment = (AgendaFragment) host;
                LocalDate selectedDate = (LocalDate) payload;
                // In this case the third argument is the whole holiday list rather than a document
                // reference, and the payload is the date to take out.
                List<Holiday> hol = (List<Holiday>) documentReference;
                agendaFragment.getViewModel();
                ArrayList<Holiday> updatedHolidays = new ArrayList<>();
                for (Holiday holiday : hol) {
                    List dates = holiday.excludedDates;
                    // Only holidays whose excludedDates contain the selected date are rebuilt; the
                    // others pass through unchanged.
                    if (dates.contains(selectedDate)) {
                        // The copy gets a new dates value from hf.m_2.w0, built from the old list
                        // and the date, and saveHoliday is called with a null reference; its
                        // return value replaces the holiday.
                        holiday = SaveUtils.saveHoliday(Holiday.copy$default(holiday, null, hf.m_2.w0(dates, selectedDate), 95), null);
                    }
                    // A null from saveHoliday leaves that holiday out of updatedHolidays, while
                    // holidays that were not rebuilt are always added.
                    if (holiday != null) {
                        updatedHolidays.add(holiday);
                    }
                }
                break;
            case 3: // Saving an exam from agenda
                AgendaFragment agenda = (AgendaFragment) host;
                Exam t = (Exam) payload;
                e_2 doc = (e_2) documentReference;
                agenda.getViewModel();
                SaveUtils.saveExam(t, doc);
                break;
            case 4: // Saving the class of an event from agenda
                AgendaFragment agendaFragment4 = (AgendaFragment) host;
                Event event = (Event) payload;
                e_2 documentRef4 = (e_2) documentReference;
                agendaFragment4.getViewModel();
                // The class held in the event's self field is what gets saved, not the event.
                CourseClass clazz = event.self;
                SaveUtils.saveClass(clazz, documentRef4);
                break;
            case 5: // Saving an assignment from agenda
                AgendaFragment agendaFragment3 = (AgendaFragment) host;
                Assignment item = (Assignment) payload;
                e_2 documentRef = (e_2) documentReference;
                agendaFragment3.getViewModel();
                SaveUtils.saveAssignment(item, documentRef);
                break;
            case 6: // Saving a task from agenda
                AgendaFragment agendaFragment2 = (AgendaFragment) host;
                Task2 todo = (Task2) payload;
                e_2 documentReferenceTodo = (e_2) documentReference;
                agendaFragment2.getViewModel();
                SaveUtils.saveTask(todo, documentReferenceTodo);
                break;
            case 7: // Saving exams
                ExamsFragment fragment8 = (ExamsFragment) host;
                Exam exam = (Exam) payload;
                e_2 dRef = (e_2) documentReference;
                fragment8.getViewModel();
                SaveUtils.saveExam(exam, dRef);
                break;
            case 8: // Saving grades
                GradesFragment fragment6 = (GradesFragment) host;
                Grade grade = (Grade) payload;
                e_2 documentReferenceGrade = (e_2) documentReference;
                fragment6.getViewModel();
                SaveUtils.saveGrade(grade, documentReferenceGrade);
                break;
            case 9: // saving holidays
                HolidaysFragment fragment4 = (HolidaysFragment) host;
                Holiday holi = (Holiday) payload;
                e_2 ref1 = (e_2) documentReference;
                fragment4.getViewModel();
                SaveUtils.saveHoliday(holi, ref1);
                break;
            case 10: // Selecting a product on the purchase screen
                PurchaseActivity activity = (PurchaseActivity) host;
                List<OfferCardBinding> productCardsList = (List<OfferCardBinding>) payload;
                OfferCardBinding view = (OfferCardBinding) documentReference;
                // indexOf matches the card bindings by equals; a card absent from the list yields
                // -1, and that value is still set as the selected index.
                int i = productCardsList.indexOf(view);
                ((MutableLiveData) activity.getViewModel().selectedPlanIndex.getValue()).setValue(i);
                break;
            // Reached by any code outside 0 to 10, so a mistyped code ends up casting the host to
            // TasksFragment.
            default: // Saving tasks
                TasksFragment fragment5 = (TasksFragment) host;
                Task2 tList = (Task2) payload;
                e_2 ref = (e_2) documentReference;
                fragment5.getViewModel();
                SaveUtils.saveTask(tList, ref);
        }
    }
}
