/*
 * Routes callbacks from many screens through one class: each instance pairs a target object with
 * an integer kind, and whichever callback fires casts target to the one type that callback
 * expects. Only onMenuItemClick and onNativeAdLoaded switch on kind, so the kind passed to the
 * constructor must agree with the target's runtime class or the cast throws ClassCastException.
 * The other callbacks ignore kind and each assume a single fixed target type. Menu branches read
 * the model and listener bound to a list row, then open an add or edit screen through an Intent,
 * delegate to a listener, or remove a record and offer undo through a snackbar. The ad branch
 * keeps one current value per view model LiveData, destroying the previous value before storing
 * the new one.
 */
package app.listeners;

import attendance.AddAttendanceViewModel;
import attendance.AttendanceFragment;
import attendance.AttendanceViewHolder;
import attendance.FragmentHolder;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.r_2;

import app.assignments.ActionClickListener;
import app.assignments.AssignmentViewHolder;
import app.assignments.AssignmentsViewModel;
import app.assignments.AssignmentsFragment;
import app.assignments.ListEntry;
import app.assignments.ToggleStatusTask;
import app.common.InstructorPicker;
import app.data.Database;
import app.databinding.FragmentSemesterBinding;
import app.dialogs.AvatarPickerDialog;
import app.dialogs.TaskDialogCallback;
import app.draft.AppUtils;
import app.exam.ui.ExamListener;
import app.exam.ui.ExamViewHolder;
import app.exam.ui.ExamsFragment;
import app.exam.ui.ExamsViewModel;
import app.grades.GradeViewHolder;
import app.grades.GradesFragment;
import app.grades.GradesViewModel2;
import app.grades.PresenterHolder;
import app.holidays.HolidayViewHolder;
import app.holidays.HolidaysFragmentRef;
import app.holidays.HolidaysViewModel;
import app.instructors.InstructorActions;
import app.instructors.InstructorRowHolder;
import app.instructors.InstructorsViewModel;
import app.planner.cards.AgendaActions;
import app.planner.cards.AgendaFragment;
import app.planner.cards.EventViewHolder;
import app.planner.cards.ItemClickHandler;
import app.planner.cards.PurchaseViewModel;
import app.torlatix.models.Assignment;
import app.torlatix.models.Attendance;
import app.torlatix.models.Avatar;
import app.torlatix.models.Event;
import app.torlatix.models.Exam;
import app.torlatix.models.Grade;
import app.torlatix.models.GradeType;
import app.torlatix.models.Holiday;
import app.torlatix.models.Instructor;
import app.torlatix.models.Semester;
import app.torlatix.models.Subject;
import app.session.SessionHolder;
import app.snackbar.SnackbarHelper;
import app.ui.EditMode;
import app.ui.listeners.MultiClickListener;
import ui.semesters.SemesterActionListener;
import ui.semesters.SemesterViewHolder;
import ui.semesters.SemestersViewModel;
import ui.subjects.SubjectActionListener;
import ui.subjects.SubjectViewHolder;
import ui.subjects.SubjectsViewModel;
import ui.instructor.dialog.InstructorViewHolder;
import ui.instructor.dialog.InstructorDialogListener;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.valmevel.torlatix.App;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.MainActivity;
import com.valmevel.torlatix.ui.assignments.AddAssignmentActivity;
import com.valmevel.torlatix.ui.attendance.AddAttendanceActivity;
import com.valmevel.torlatix.ui.auth.LoginActivity;
import com.valmevel.torlatix.ui.calendar.AddClassActivity;
import com.valmevel.torlatix.ui.exams.AddExamActivity;
import com.valmevel.torlatix.ui.grades.AddGradeActivity;
import com.valmevel.torlatix.ui.holidays.AddHolidayActivity;
import com.valmevel.torlatix.ui.holidays.HolidaysFragment;
import com.valmevel.torlatix.ui.instructors.more.AddInstructorActivity;
import com.valmevel.torlatix.ui.preferences.CalendarPreferencesFragment;
import com.valmevel.torlatix.ui.preferences.PreferencesActivity;
import com.valmevel.torlatix.ui.profile.ProfileActivity;
import com.valmevel.torlatix.ui.semesters.more.AddSemesterActivity;

import hf.z_2;

import java.time.LocalDate;
import java.time.LocalDateTime;

import java.io.IOException;
import java.nio.charset.Charset;

import jc.h0_2;
import jc.i0_2;
import jc.k_2;

import androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener;

/**
 * Shared listener and continuation whose behaviour is selected by {@code kind}.
 */
public final class ClickDispatcher implements OnSuccessListener, Continuation,
                                              SuccessContinuation, y4.e_2,
                                              TaskDialogCallback, OnMenuItemClickListener,
                                              b6.e_2, OnFailureListener,
                                              r_2 {

    /**
     * Object that every callback casts to its own expected type. It is final and set once, so one
     * instance can only serve callbacks whose expected type matches this object; a mismatch shows
     * up as a ClassCastException when that callback runs, not at construction.
     */
    public final Object target;
    /**
     * Selector read only by onMenuItemClick and onNativeAdLoaded. Any value not listed in a switch
     * falls to its default branch. For example, kind 13 with an ExamViewHolder target selects the
     * exam row menu, but the same instance reaching onNativeAdLoaded would fall to default and
     * fail the cast to SubjectsViewModel.
     */
    public final int kind;

    /**
     * No check ties kind to the target's class here; the pairing is only exercised when a callback
     * casts target, so callers must pass a matching pair.
     */
    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    /**
     * Resets the assignment form's due date: the host activity's view model LiveData dueDateTime
     * is set to null, and its observers receive that null. The target must be an
     * AddAssignmentActivity; the kind value plays no part.
     */
    @Override
    public final void onClear() {
        final AddAssignmentActivity host = (AddAssignmentActivity) this.target;
        z_2.p(host, "this$0");
        int initialValue = AddAssignmentActivity.INITIAL_VALUE;
        host.getViewModel().dueDateTime.setValue(null);
    }


    /**
     * Turns one session event into bytes: the event is encoded to a string with i0_2.b.m, logged,
     * and returned in UTF-8 form. The target is cast to k_2 and the incoming value to h0_2, so
     * either cast fails with ClassCastException on a different type.
     */
    @Override
    public final Object apply(Object value) {
        final k_2 self = (k_2) this.target;
        h0_2 sessionEvent = (h0_2) value;
        self.getClass();
        final String string = i0_2.b.m(sessionEvent);
        z_2.o(string, "SessionEvents.SESSION_EVENT_ENCODER.encode(value)");
        // The full encoded string is logged at debug level under the tag EventGDTLogger before
        // conversion, so the log shows exactly the text that is turned into bytes.
        Log.d("EventGDTLogger", "Session Event: ".concat(string));
        Charset charset = kotlin.text.Charsets.UTF_8;
        // Kotlin's Charsets.UTF_8 is the standard UTF-8 charset, so the byte count can exceed the
        // character count: a one-character string such as "é" yields 2 bytes, while plain ASCII
        // text yields one byte per character.
        byte[] bytes = string.getBytes(charset);
        z_2.o(bytes, "this as java.lang.String).getBytes(charset)");
        return bytes;
    }

    /**
     * Supplies a preference summary by handing the target, cast to CalendarPreferencesFragment,
     * and the preference to the static indicatorsSummary helper; the returned text is passed
     * through unchanged.
     */
    @Override
    public final CharSequence i(Preference preference) {
        return CalendarPreferencesFragment.indicatorsSummary((CalendarPreferencesFragment) this.target, preference);
    }

    /**
     * Failure handler that reports the error to the user on the login screen. The target must be a
     * LoginActivity; the exception's localized message becomes the toast text.
     */
    @Override
    public final void onFailure(Exception e) {
        final LoginActivity self = (LoginActivity) this.target;
        int initialValue = LoginActivity.INITIAL_VALUE;
        z_2.p(self, "this$0");
        z_2.p(e, "e");
        // The duration argument 1 equals Toast.LENGTH_LONG, so the message stays on screen for the
        // long duration rather than the short one.
        Toast.makeText(self, e.getLocalizedMessage(), 1).show();
    }

    /**
     * Handles a popup menu choice for whichever row or screen kind selects. The return value
     * follows the menu contract: true when the click was consumed, false otherwise. Row cases
     * first require their bound model and listener; without both they return false before looking
     * at the item id, so an unbound row never acts.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Shared between the assignment delete branches, which assign it the document reference
        // returned by AppUtils before deciding whether to show the undo snackbar.
        ea.e_2 where;
        boolean handled;
        // Label resource for the undo action on every delete or cancel snackbar built below.
        Integer undoText = R.string.action_undo;
        switch (this.kind) {
            // Assignment row menu. The target is an AssignmentViewHolder whose assignment and
            // listItem fields must both be set.
            case 6 -> {
                AssignmentViewHolder assignmentViewHolder = (AssignmentViewHolder) this.target;
                int typeItem = AssignmentViewHolder.TYPE_ITEM;
                z_2.p(assignmentViewHolder, "this$0");
                Assignment assignment = assignmentViewHolder.assignment;
                if (assignment != null) {
                    ListEntry entry = assignmentViewHolder.listItem;
                    if (entry != null) {
                        // handled starts as true once the row is bound and is set back to false
                        // only by the final else for an unrecognised item id.
                        handled = true;
                        int itemId = item.getItemId();
                        if (itemId == R.id.action_toggleCompleted) {
                            // Both toggles are posted to the main looper with a 200 ms delay, so
                            // the toggle runs after this click callback has returned rather than
                            // inside it. The index given to ToggleStatusTask, 0 here and 1 for the
                            // important toggle, is the only difference between the two branches.
                            Looper looper = Looper.getMainLooper();
                            Handler mainHandler = new Handler(looper);
                            mainHandler.postDelayed(new ToggleStatusTask(assignmentViewHolder, 0), 200L);
                        } else if (itemId == R.id.action_toggleImportant) {
                            Looper looper = Looper.getMainLooper();
                            Handler mainHandler = new Handler(looper);
                            mainHandler.postDelayed(new ToggleStatusTask(assignmentViewHolder, 1), 200L);
                        } else if (itemId == R.id.action_addGrade) {
                            // The fields are read again although they were checked above; listItem
                            // must also be an ItemClickHandler, or the cast below throws
                            // ClassCastException.
                            ListEntry entry2 = assignmentViewHolder.listItem;
                            z_2.m(entry2);
                            Assignment assignment2 = assignmentViewHolder.assignment;
                            z_2.m(assignment2);
                            ItemClickHandler handler = (ItemClickHandler) entry2;
                            Subject subject = assignment2.subject;
                            // caseIndex chooses the host: 0 means the handler's host is an
                            // AssignmentsFragment, any other value an AgendaFragment. Both
                            // branches launch the same screen with the same extras.
                            switch (handler.caseIndex) {
                                case 0 -> {
                                    final AssignmentsFragment assignmentsFragment = (AssignmentsFragment) handler.host;
                                    FragmentActivity activity = assignmentsFragment.getActivity();
                                    // getActivity returns null once the fragment is detached; then
                                    // nothing is launched, yet the method still returns true.
                                    if (activity != null) {
                                        // Opens the grade form in ADDING mode, prefilled with the
                                        // assignment's subject, the ASSIGNMENT grade type and
                                        // today's date.
                                        assignmentsFragment.startActivity(new Intent(activity, AddGradeActivity.class)
                                                .putExtra("_arg__mode", EditMode.ADDING)
                                                .putExtra("_arg__subject", subject)
                                                .putExtra("_arg__grade_type", GradeType.ASSIGNMENT)
                                                .putExtra("_arg__date", LocalDate.now()));
                                    }
                                }
                                default -> {
                                    final AgendaFragment agendaFragment = (AgendaFragment) handler.host;
                                    FragmentActivity activity = agendaFragment.getActivity();
                                    if (activity != null) {
                                        agendaFragment.startActivity(new Intent(activity, AddGradeActivity.class)
                                                .putExtra("_arg__mode", EditMode.ADDING)
                                                .putExtra("_arg__subject", subject)
                                                .putExtra("_arg__grade_type", GradeType.ASSIGNMENT)
                                                .putExtra("_arg__date", LocalDate.now()));
                                    }
                                }
                            }
                        } else if (itemId == R.id.action_duplicate) {
                            ListEntry entry2 = assignmentViewHolder.listItem;
                            z_2.m(entry2);
                            Assignment assignment2 = assignmentViewHolder.assignment;
                            z_2.m(assignment2);
                            ItemClickHandler handler = (ItemClickHandler) entry2;
                            switch (handler.caseIndex) {
                                case 0 -> {
                                    final AssignmentsFragment assignmentsFragment = (AssignmentsFragment) handler.host;
                                    FragmentActivity activity = assignmentsFragment.getActivity();
                                    if (activity != null) {
                                        // The assignment handed to the form is the one returned by
                                        // AppUtils.shiftTaskToToday, not the original, and the
                                        // mode is ADDING, so saving the form creates a new
                                        // assignment instead of editing the one in the row.
                                        Assignment tmpAssignment = AppUtils.shiftTaskToToday(assignment2);
                                        assignmentsFragment.startActivity(new Intent(activity, AddAssignmentActivity.class)
                                                .putExtra("_arg__mode", EditMode.ADDING)
                                                .putExtra("_arg__assignment", tmpAssignment));
                                    }
                                }
                                default -> {
                                    final AgendaFragment agendaFragment = (AgendaFragment) handler.host;
                                    FragmentActivity activity = agendaFragment.getActivity();
                                    if (activity != null) {
                                        Assignment tmpAssignment = AppUtils.shiftTaskToToday(assignment2);
                                        agendaFragment.startActivity(new Intent(activity, AddAssignmentActivity.class)
                                                .putExtra("_arg__mode", EditMode.ADDING)
                                                .putExtra("_arg__assignment", tmpAssignment));
                                    }
                                }
                            }
                        } else if (itemId == R.id.action_edit) {
                            ListEntry entry2 = assignmentViewHolder.listItem;
                            z_2.m(entry2);
                            Assignment assignment2 = assignmentViewHolder.assignment;
                            z_2.m(assignment2);
                            ItemClickHandler handler = (ItemClickHandler) entry2;
                            switch (handler.caseIndex) {
                                case 0 -> {
                                    final AssignmentsFragment assignmentsFragment = (AssignmentsFragment) handler.host;
                                    FragmentActivity activity = assignmentsFragment.getActivity();
                                    if (activity != null) {
                                        // Edit passes the row's own assignment together with
                                        // EDITING mode, which differs from duplicate, which passes
                                        // the shifted copy in ADDING mode.
                                        assignmentsFragment.startActivity(new Intent(activity, AddAssignmentActivity.class)
                                                .putExtra("_arg__mode", EditMode.EDITING)
                                                .putExtra("_arg__assignment", assignment2));
                                    }
                                }
                                default -> {
                                    final AgendaFragment agendaFragment = (AgendaFragment) handler.host;
                                    FragmentActivity activity = agendaFragment.getActivity();
                                    if (activity != null) {
                                        agendaFragment.startActivity(new Intent(activity, AddAssignmentActivity.class)
                                                .putExtra("_arg__mode", EditMode.EDITING)
                                                .putExtra("_arg__assignment", assignment2));
                                    }
                                }
                            }
                        } else if (itemId == R.id.action_delete) {
                            ListEntry entry2 = assignmentViewHolder.listItem;
                            z_2.m(entry2);
                            Assignment assignment2 = assignmentViewHolder.assignment;
                            z_2.m(assignment2);
                            ItemClickHandler handler = (ItemClickHandler) entry2;
                            switch (handler.caseIndex) {
                                case 0 -> {
                                    final AssignmentsFragment assignmentsFragment = (AssignmentsFragment) handler.host;
                                    FragmentActivity activity = assignmentsFragment.getActivity();
                                    // Deletion needs a MainActivity host because the undo snackbar
                                    // is shown through its showSnackbar; under any other activity
                                    // nothing happens but the click is still reported as handled.
                                    final MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                                    if (mainActivity != null) {
                                        int defaultFilter = AssignmentsFragment.DEFAULT_FILTER;
                                        assignmentsFragment.getViewModel();
                                        where = AppUtils.getAssignmentDocument(assignment2);
                                        // AppUtils.getAssignmentDocument supplies the reference;
                                        // when it returns null no snackbar appears. The undo
                                        // listener receives the fragment, the assignment, that
                                        // reference and index 0, while the agenda path below
                                        // passes 5.
                                        if (where != null) {
                                            mainActivity.showSnackbar(R.string.snackbar_assignmentDeleted, 0,
                                                            undoText,
                                                            new ActionClickListener(assignmentsFragment, assignment2, where, 0)).show();
                                        }
                                    }
                                }
                                default -> {
                                    final AgendaFragment agendaFragment = (AgendaFragment) handler.host;
                                    FragmentActivity activity = agendaFragment.getActivity();
                                    final MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                                    if (mainActivity != null) {
                                        // Same flow as the assignments host: only the fragment
                                        // type and the index given to ActionClickListener, 5 here,
                                        // differ.
                                        int loaderId = AgendaFragment.LOADER_ID;
                                        agendaFragment.getViewModel();
                                        where = AppUtils.getAssignmentDocument(assignment2);
                                        if (where != null) {
                                            mainActivity.showSnackbar(R.string.snackbar_assignmentDeleted, 0,
                                                            undoText,
                                                            new ActionClickListener(agendaFragment, assignment2, where, 5)).show();
                                        }
                                    }
                                }
                            }
                        } else {
                            // An item id not matched above leaves the menu event unconsumed, so
                            // false is returned.
                            handled = false;
                        }
                        return handled;
                    }
                }
                // Reached when the row has no assignment or no listItem bound.
                handled = false;
                return handled;
            }
            case 8 -> {
                // Attendance row menu. The target is an AttendanceViewHolder that needs both an
                // item and a listener before any action runs.
                final AttendanceViewHolder attendanceViewHolder = (AttendanceViewHolder) this.target;
                int typeRow = AttendanceViewHolder.$r8$clinit;
                z_2.p(attendanceViewHolder, "this$0");
                final Attendance attendance = attendanceViewHolder.item;
                if (attendance != null) {
                    final FragmentHolder listener = attendanceViewHolder.listener;
                    if (listener != null) {
                        handled = true;
                        int itemId = item.getItemId();
                        if (itemId == R.id.action_edit) {
                            FragmentHolder listener2 = attendanceViewHolder.listener;
                            z_2.m(listener2);
                            Attendance attendance2 = attendanceViewHolder.item;
                            z_2.m(attendance2);
                            // The listener's fragment field gives the AttendanceFragment that
                            // starts the edit screen.
                            final AttendanceFragment attendanceFragment = listener2.fragment;
                            // requireActivity throws IllegalStateException when the fragment is
                            // not attached, unlike the getActivity null checks used elsewhere in
                            // this method.
                            FragmentActivity hostActivity = attendanceFragment.requireActivity();
                            // Edit passes the row's attendance with EDITING mode under the _arg__
                            // keys.
                            attendanceFragment.startActivity(new Intent(hostActivity, AddAttendanceActivity.class)
                                    .putExtra("_arg__mode", EditMode.EDITING)
                                    .putExtra("_arg__attendance", attendance2));
                        } else if (itemId == R.id.action_delete) {
                            // deleted stays null unless every identifier in the chain below is
                            // present; only a non-null value leads to the snackbar.
                            ea.e_2 deleted = null;
                            FragmentHolder listener2 = attendanceViewHolder.listener;
                            z_2.m(listener2);
                            Attendance attendance2 = attendanceViewHolder.item;
                            z_2.m(attendance2);
                            final AttendanceFragment attendanceFragment = listener2.fragment;
                            FragmentActivity activity = attendanceFragment.getActivity();
                            final MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                            if (mainActivity != null) {
                                final int defaultIndex = AttendanceFragment.DEFAULT_INDEX;
                                attendanceFragment.getViewModel();
                                final App app = App.instance;
                                // The user id comes from SessionHolder and the semester from the
                                // current value of InstructorPicker.current().session(); a missing
                                // user, semester, semester uuid or attendance uuid skips the
                                // document step entirely.
                                final String userId = (String) SessionHolder.currentUserId();
                                if (userId != null) {
                                    final Object current = InstructorPicker.current()
                                                                      .session().getValue();
                                    final Semester semester = (Semester) current;
                                    if (semester != null) {
                                        final String semesterUuid = semester.uuid;
                                        if (semesterUuid != null) {
                                            final String attendanceUuid = attendance2.uuid;
                                            if (attendanceUuid != null) {
                                                // The reference is built from Database.attendanceRef
                                                // for this user and semester, then i with the
                                                // attendance uuid. b() is called on it before the
                                                // snackbar is shown, and the same reference is kept
                                                // in deleted for the undo listener.
                                                final ea.e_2 document = Database.attendanceRef(userId,
                                                        semesterUuid).i(attendanceUuid);
                                                deleted = document;
                                                document.b();
                                            }
                                        }
                                    }
                                }
                                // Example: a current semester whose uuid is null leaves deleted
                                // null, so no snackbar is shown even though the method still
                                // returns true.
                                if (deleted != null) {
                                    mainActivity.showSnackbar(R.string.snackbar_attendanceDeleted, 0, undoText, new ActionClickListener(attendanceFragment, attendance2, deleted, 1)).show();
                                }
                            }
                        } else {
                            handled = false;
                        }
                        return handled;
                    }
                }
                handled = false;
                return handled;
            }
            case 12 -> {
                // Agenda event row menu. The target is an EventViewHolder that needs both an event
                // and its AgendaActions listener.
                final EventViewHolder rowHolder = (EventViewHolder) this.target;
                int rowType = EventViewHolder.ROW_TYPE;
                z_2.p(rowHolder, "this$0");
                final Event event = rowHolder.event;
                if (event != null) {
                    final AgendaActions actions = rowHolder.actions;
                    if (actions != null) {
                        handled = true;
                        int itemId = item.getItemId();
                        if (itemId == R.id.action_addGrade) {
                            AgendaActions actions2 = rowHolder.actions;
                            z_2.m(actions2);
                            Event event2 = rowHolder.event;
                            z_2.m(event2);
                            // AgendaActions exposes the AgendaFragment directly, so no caseIndex
                            // dispatch is needed here.
                            final AgendaFragment agendaFragment = actions2.fragment;
                            FragmentActivity activity = agendaFragment.getActivity();
                            if (activity != null) {
                                // Grades added from an event use the subject of event2.self and
                                // the CLASSWORK grade type, with today's date.
                                agendaFragment.startActivity(new Intent(activity, AddGradeActivity.class)
                                        .putExtra("_arg__mode", EditMode.ADDING)
                                        .putExtra("_arg__subject", event2.self.subject)
                                        .putExtra("_arg__grade_type", GradeType.CLASSWORK)
                                        .putExtra("_arg__date", LocalDate.now()));
                            }
                        } else if (itemId == R.id.action_edit) {
                            AgendaActions actions2 = rowHolder.actions;
                            z_2.m(actions2);
                            Event event2 = rowHolder.event;
                            z_2.m(event2);
                            final AgendaFragment agendaFragment = actions2.fragment;
                            FragmentActivity activity = agendaFragment.getActivity();
                            if (activity != null) {
                                // Edit opens the class form with event2.self, not the event
                                // wrapper, under the _arg__class key.
                                agendaFragment.startActivity(new Intent(activity, AddClassActivity.class)
                                        .putExtra("_arg__mode", EditMode.EDITING)
                                        .putExtra("_arg__class", event2.self));
                            }
                        } else {
                            // Stays null unless the host activity is a MainActivity, which decides
                            // whether the cancel snackbar can be shown.
                            MainActivity mainActivity = null;
                            if (itemId == R.id.action_cancelThis) {
                                AgendaActions actions2 = rowHolder.actions;
                                z_2.m(actions2);
                                Event event2 = rowHolder.event;
                                z_2.m(event2);
                                AgendaFragment agendaFragment = actions2.fragment;
                                FragmentActivity activity = agendaFragment.getActivity();
                                if (activity instanceof MainActivity) {
                                    mainActivity = (MainActivity) activity;
                                }
                                if (mainActivity != null) {
                                    int loaderId = AgendaFragment.LOADER_ID;
                                    agendaFragment.getViewModel();
                                    // Cancelling one occurrence takes the event from
                                    // AppUtils.excludeOccurrence; that event, the value 2 and the
                                    // fragment go into the MultiClickListener used as the
                                    // snackbar's undo action.
                                    Event excluded = AppUtils.excludeOccurrence(event2);
                                    mainActivity.showSnackbar(
                                            R.string.snackbar_eventCanceled, 0, undoText,
                                            new MultiClickListener(2, excluded, agendaFragment)
                                                                   ).show();
                                }
                            } else if (itemId == R.id.action_cancelAll) {
                                AgendaActions actions2 = rowHolder.actions;
                                z_2.m(actions2);
                                Event event2 = rowHolder.event;
                                z_2.m(event2);
                                // Cancel-all and delete make the same call, actions2.deleteEvent
                                // with the row's event, so both menu items behave identically.
                                actions2.deleteEvent(event2);
                            } else if (itemId == R.id.action_delete) {
                                AgendaActions actions2 = rowHolder.actions;
                                z_2.m(actions2);
                                Event event2 = rowHolder.event;
                                z_2.m(event2);
                                actions2.deleteEvent(event2);
                            } else {
                                handled = false;
                            }
                        }
                        return handled;
                    }
                }
                handled = false;
                return handled;
            }
            case 13 -> {
                // Exam row menu. The target is an ExamViewHolder whose exam and listener must both
                // be set.
                final ExamViewHolder examRowHolder = (ExamViewHolder) this.target;
                int rowType = ExamViewHolder.ROW_TYPE;
                z_2.p(examRowHolder, "this$0");
                final Exam exam = examRowHolder.exam;
                if (exam != null) {
                    final ExamListener actions = examRowHolder.listener;
                    if (actions != null) {
                        handled = true;
                        int itemId = item.getItemId();
                        if (itemId == R.id.action_addGrade) {
                            ExamListener actions3 = examRowHolder.listener;
                            z_2.m(actions3);
                            Exam exam3 = examRowHolder.exam;
                            z_2.m(exam3);
                            // The exam listener must also be an ItemClickHandler, or this cast
                            // throws ClassCastException.
                            ItemClickHandler handler = (ItemClickHandler) actions3;
                            Subject subject = exam3.subject;
                            // Here caseIndex 0 means an AgendaFragment host and any other value an
                            // ExamsFragment, the reverse pairing of the assignment case, where 0
                            // means AssignmentsFragment.
                            switch (handler.caseIndex) {
                                case 0 -> {
                                    final AgendaFragment agendaFragment = (AgendaFragment) handler.host;
                                    FragmentActivity activity = agendaFragment.getActivity();
                                    if (activity != null) {
                                        // Grades added from an exam carry the exam's subject, the
                                        // EXAM grade type and today's date.
                                        agendaFragment.startActivity(new Intent(activity, AddGradeActivity.class)
                                                .putExtra("_arg__mode", EditMode.ADDING)
                                                .putExtra("_arg__subject", subject)
                                                .putExtra("_arg__grade_type", GradeType.EXAM)
                                                .putExtra("_arg__date", LocalDate.now()));
                                    }
                                }
                                default -> {
                                    final ExamsFragment examsFragment = (ExamsFragment) handler.host;
                                    // The ExamsFragment branch uses requireActivity, so a detached
                                    // fragment throws instead of skipping the launch as the agenda
                                    // branch does.
                                    FragmentActivity activity = examsFragment.requireActivity();
                                    examsFragment.startActivity(new Intent(activity, AddGradeActivity.class)
                                            .putExtra("_arg__mode", EditMode.ADDING)
                                            .putExtra("_arg__subject", subject)
                                            .putExtra("_arg__grade_type", GradeType.EXAM)
                                            .putExtra("_arg__date", LocalDate.now())
                                    );
                                }
                            }
                        } else if (itemId == R.id.action_edit) {
                            ExamListener actions3 = examRowHolder.listener;
                            z_2.m(actions3);
                            Exam exam3 = examRowHolder.exam;
                            z_2.m(exam3);
                            ItemClickHandler handler = (ItemClickHandler) actions3;
                            switch (handler.caseIndex) {
                                case 0 -> {
                                    final AgendaFragment agendaFragment = (AgendaFragment) handler.host;
                                    FragmentActivity activity = agendaFragment.getActivity();
                                    if (activity != null) {
                                        // The exam form reads its extras under the __arg_ prefix,
                                        // unlike the _arg__ prefix used by every other screen
                                        // here; renaming either side breaks the handoff.
                                        agendaFragment.startActivity(new Intent(activity, AddExamActivity.class)
                                                .putExtra("__arg_mode", EditMode.EDITING)
                                                .putExtra("__arg_exam", exam3));
                                    }
                                }
                                default -> {
                                    final ExamsFragment examsFragment = (ExamsFragment) handler.host;
                                    FragmentActivity activity = examsFragment.requireActivity();
                                    examsFragment.startActivity(new Intent(activity, AddExamActivity.class)
                                            .putExtra("__arg_mode", EditMode.EDITING)
                                            .putExtra("__arg_exam", exam3));
                                }
                            }
                        } else if (itemId == R.id.action_delete) {
                            ExamListener actions3 = examRowHolder.listener;
                            z_2.m(actions3);
                            Exam exam3 = examRowHolder.exam;
                            z_2.m(exam3);
                            ItemClickHandler handler = (ItemClickHandler) actions3;
                            switch (handler.caseIndex) {
                                case 0 -> {
                                    final AgendaFragment agendaFragment = (AgendaFragment) handler.host;
                                    FragmentActivity activity = agendaFragment.getActivity();
                                    final MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                                    if (mainActivity != null) {
                                        int loaderId = AgendaFragment.LOADER_ID;
                                        agendaFragment.getViewModel();
                                        // AppUtils.getExamDocument supplies the reference; a null
                                        // result means no snackbar is shown.
                                        ea.e_2 document = AppUtils.getExamDocument(exam3);
                                        if (document != null) {
                                            int message = R.string.snackbar_examDeleted;
                                            // Index 3 is passed to ActionClickListener from the
                                            // agenda host; the ExamsFragment path passes 7.
                                            mainActivity.showSnackbar(message, 0, undoText, new ActionClickListener(agendaFragment,
                                                    exam3, document, 3)).show();
                                        }
                                    }
                                }
                                default -> {
                                    final ExamsFragment examsFragment = (ExamsFragment) handler.host;
                                    FragmentActivity activity = examsFragment.getActivity();
                                    final MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                                    if (mainActivity != null) {
                                        // Read from ExamsFragment before the snackbar step;
                                        // deletion goes on only when the host is a MainActivity.
                                        int fragmentRowType = ExamsFragment.DEFAULT_MODE;
                                        examsFragment.getViewModel();
                                        ea.e_2 document = AppUtils.getExamDocument(exam3);
                                        if (document != null) {
                                            mainActivity.showSnackbar(R.string.snackbar_examDeleted, 0,
                                                            undoText,
                                                            new ActionClickListener(examsFragment, exam3, document, 7)).show();
                                        }
                                    }
                                }
                            }
                        } else {
                            handled = false;
                        }
                        return handled;
                    }
                }
                handled = false;
                return handled;
            }
            case 15 -> {
                // Grade row menu. The target is a GradeViewHolder whose grade and fragment, a
                // PresenterHolder, must both be set.
                GradeViewHolder gradeViewHolder = (GradeViewHolder) this.target;
                int defaultValue = GradeViewHolder.defaultValue;
                z_2.p(gradeViewHolder, "this$0");
                Grade grade = gradeViewHolder.grade;
                if (grade != null) {
                    PresenterHolder renderer = gradeViewHolder.fragment;
                    if (renderer != null) {
                        handled = true;
                        int itemId = item.getItemId();
                        if (itemId == R.id.action_duplicate) {
                            PresenterHolder presenterHolder = gradeViewHolder.fragment;
                            z_2.m(presenterHolder);
                            Grade grade2 = gradeViewHolder.grade;
                            z_2.m(grade2);
                            // The presenter held by the PresenterHolder is the GradesFragment that
                            // starts each screen.
                            final GradesFragment gradesFragment = presenterHolder.presenter;
                            FragmentActivity activity = gradesFragment.getActivity();
                            if (activity != null) {
                                LocalDate now = LocalDate.now();
                                z_2.o(now, "now(...)");
                                LocalDateTime dt = LocalDateTime.now();
                                z_2.o(dt, "now(...)");
                                // The duplicate is built by Grade.copy from the row's grade with
                                // today's date and the current date-time, and is opened in ADDING
                                // mode, so saving creates a new grade rather than changing the
                                // original.
                                final Grade duplicate = Grade.copy(grade2, null, null, now, dt, 246);
                                gradesFragment.startActivity(new Intent(activity, AddGradeActivity.class)
                                        .putExtra("_arg__mode", EditMode.ADDING)
                                        .putExtra("_arg__grade", duplicate));
                            }
                        } else if (itemId == R.id.action_edit) {
                            PresenterHolder presenterHolder = gradeViewHolder.fragment;
                            z_2.m(presenterHolder);
                            Grade grade2 = gradeViewHolder.grade;
                            z_2.m(grade2);
                            final GradesFragment gradesFragment = presenterHolder.presenter;
                            FragmentActivity activity = gradesFragment.getActivity();
                            if (activity != null) {
                                // Edit passes the original grade with EDITING mode under the
                                // _arg__grade key.
                                gradesFragment.startActivity(new Intent(activity, AddGradeActivity.class)
                                        .putExtra("_arg__mode", EditMode.EDITING)
                                        .putExtra("_arg__grade", grade2));
                            }
                        } else if (itemId == R.id.action_delete) {
                            ea.e_2 deleted = null;
                            PresenterHolder presenterHolder = gradeViewHolder.fragment;
                            z_2.m(presenterHolder);
                            Grade grade3 = gradeViewHolder.grade;
                            z_2.m(grade3);
                            final GradesFragment gradesFragment = presenterHolder.presenter;
                            final FragmentActivity activity = gradesFragment.getActivity();
                            final MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                            if (mainActivity != null) {
                                int initialValue = GradesFragment.INITIAL_VALUE;
                                gradesFragment.getViewModel();
                                final App app = App.instance;
                                // Same lookup chain as the attendance delete: user id, current
                                // semester and its uuid, then the grade uuid; any null skips the
                                // document step and the snackbar.
                                final String userId2 = (String) SessionHolder.currentUserId();
                                if (userId2 != null) {
                                    final Object current = InstructorPicker.current()
                                            .session().getValue();
                                    final Semester semester2 = (Semester) current;
                                    if (semester2 != null) {
                                        final String semesterUuid2 = semester2.uuid;
                                        if (semesterUuid2 != null) {
                                            final String gradeUuid = grade3.uuid;
                                            if (gradeUuid != null) {
                                                // The reference comes from Database.gradeRef for
                                                // this user and semester, then i with the grade
                                                // uuid; b() is called before the snackbar and the
                                                // reference is passed to the undo listener with
                                                // index 8.
                                                final ea.e_2 docRef = Database.gradeRef(userId2,
                                                        semesterUuid2).i(gradeUuid);
                                                deleted = docRef;
                                                docRef.b();
                                            }
                                        }
                                    }
                                }
                                if (deleted != null) {
                                    mainActivity.showSnackbar(R.string.snackbar_gradeDeleted, 0, undoText, new ActionClickListener(gradesFragment, grade3, deleted, 8)).show();
                                }
                            }
                        } else {
                            handled = false;
                        }
                        return handled;
                    }
                }
                handled = false;
                return handled;
            }
            case 17 -> {
                // Holiday row menu. The target is a HolidayViewHolder that needs both a holiday
                // and its fragment reference.
                final HolidayViewHolder holidayViewHolder = (HolidayViewHolder) this.target;
                int viewType = HolidayViewHolder.STABILITY;
                z_2.p(holidayViewHolder, "this$0");
                final Holiday currentHoliday = holidayViewHolder.holiday;
                if (currentHoliday != null) {
                    HolidaysFragmentRef ref = holidayViewHolder.fragmentRef;
                    if (ref != null) {
                        handled = true;
                        int itemId = item.getItemId();
                        if (itemId == R.id.action_edit) {
                            HolidaysFragmentRef ref2 = holidayViewHolder.fragmentRef;
                            z_2.m(ref2);
                            Holiday holiday = holidayViewHolder.holiday;
                            z_2.m(holiday);
                            final HolidaysFragment holidaysFragment = ref2.fragment;
                            // Edit uses requireActivity, so it throws if the fragment is detached.
                            FragmentActivity activity = holidaysFragment.requireActivity();
                            holidaysFragment.startActivity(new Intent(activity, AddHolidayActivity.class)
                                    .putExtra("_arg__mode", EditMode.EDITING)
                                    .putExtra("_arg__holiday", holiday));
                        } else if (itemId == R.id.action_delete) {
                            ea.e_2 deleted;
                            HolidaysFragmentRef ref2 = holidayViewHolder.fragmentRef;
                            z_2.m(ref2);
                            Holiday holiday = holidayViewHolder.holiday;
                            z_2.m(holiday);
                            final HolidaysFragment holidaysFragment = ref2.fragment;
                            FragmentActivity activity = holidaysFragment.getActivity();
                            // Unlike the other deletes, this one requires a PreferencesActivity
                            // host and shows the snackbar through SnackbarHelper rather than
                            // MainActivity.showSnackbar.
                            final PreferencesActivity preferencesActivity = activity instanceof PreferencesActivity ? (PreferencesActivity) activity : null;
                            if (preferencesActivity != null) {
                                holidaysFragment.getViewModel().getClass();
                                final App app = App.instance;
                                final String userId = (String) SessionHolder.currentUserId();
                                if (userId != null) {
                                    final String holidayUuid = holiday.uuid;
                                    if (holidayUuid != null) {
                                        // The path is root, then "users", the user id, "holidays"
                                        // and the holiday uuid; no semester is involved, unlike
                                        // the attendance and grade paths.
                                        deleted = Database.rootRef().a("users")
                                                .i(userId).a("holidays")
                                                .i(holidayUuid);
                                        deleted.b();
                                    } else {
                                        deleted = null;
                                    }
                                } else {
                                    deleted = null;
                                }
                                // Example: a holiday with no uuid sets deleted to null, so no
                                // listener or snackbar is created, though the click still counts
                                // as handled.
                                if (deleted != null) {
                                    ActionClickListener listener = new ActionClickListener(holidaysFragment, holiday, deleted, 9);
                                    FragmentSemesterBinding binding = preferencesActivity.binding;
                                    // If the activity's binding is null, z_2.O is called with
                                    // "binding" and then throw null raises a NullPointerException,
                                    // so the snackbar is never shown.
                                    if (binding == null) {
                                        z_2.O("binding");
                                        throw null;
                                    }
                                    CoordinatorLayout coordinatorLayout;
                                    // Both branches cast binding.root to CoordinatorLayout, so the
                                    // root must be a CoordinatorLayout whatever the variant is;
                                    // otherwise the cast throws ClassCastException.
                                    switch (binding.variant) {
                                        case 17 -> coordinatorLayout = (CoordinatorLayout) binding.root;
                                        default -> coordinatorLayout = (CoordinatorLayout) binding.root;
                                    }
                                    z_2.o(coordinatorLayout, "getRoot(...)");
                                    // The snackbar is attached to that CoordinatorLayout, with the
                                    // undo listener holding the fragment, the holiday, the
                                    // reference and index 9.
                                    SnackbarHelper.showSnackbar(preferencesActivity, coordinatorLayout,
                                            R.string.snackbar_holidayDeleted, 0, undoText, listener).show();
                                }
                            }
                        } else {
                            handled = false;
                        }
                        return handled;
                    }
                }
                handled = false;
                return handled;
            }
            case 19 -> {
                // Instructor row menu. Once the instructor and InstructorActions are present, edit
                // and delete are passed straight to that listener.
                final InstructorRowHolder instructorRowHolder = (InstructorRowHolder) this.target;
                int rowType = InstructorRowHolder.ROW_TYPE;
                z_2.p(instructorRowHolder, "this$0");
                final Instructor instructor = instructorRowHolder.instructor;
                if (instructor != null) {
                    final InstructorActions actions2 = instructorRowHolder.actions;
                    if (actions2 != null) {
                        handled = true;
                        int itemId = item.getItemId();
                        if (itemId == R.id.action_edit) {
                            InstructorActions actions3 = instructorRowHolder.actions;
                            z_2.m(actions3);
                            Instructor instructor3 = instructorRowHolder.instructor;
                            z_2.m(instructor3);
                            actions3.edit(instructor3);
                        } else if (itemId == R.id.action_delete) {
                            InstructorActions actions3 = instructorRowHolder.actions;
                            z_2.m(actions3);
                            Instructor instructor3 = instructorRowHolder.instructor;
                            z_2.m(instructor3);
                            actions3.delete(instructor3);
                        } else {
                            handled = false;
                        }
                        return handled;
                    }
                }
                handled = false;
                return handled;
            }
            case 21 -> {
                // Avatar menu on the instructor form. No row model is checked here, so edit and
                // delete always report true.
                final AddInstructorActivity addInstructorActivity = (AddInstructorActivity) this.target;
                int initialValue = AddInstructorActivity.INIT_FLAG;
                z_2.p(addInstructorActivity, "this$0");
                handled = true;
                int itemId = item.getItemId();
                if (itemId == R.id.action_edit) {
                    int defaultValue = AvatarPickerDialog.DEFAULT_VALUE;
                    // The picker is built from the view model's current avatar, which may be null,
                    // and shown under the tag "_dialog__avatar_picker".
                    AvatarPickerDialog dialog2 = InstructorPicker.avatarPicker((Avatar) addInstructorActivity.getViewModel().avatar.getValue());
                    dialog2.show(addInstructorActivity.C.a(), "_dialog__avatar_picker");
                } else if (itemId == R.id.action_delete) {
                    // Removing the avatar stores null in the same LiveData the picker reads from.
                    addInstructorActivity.getViewModel().avatar.setValue(null);
                } else {
                    handled = false;
                }
                return handled;
            }
            case 22 -> {
                // Instructor row inside the instructor dialog; the target is that package's
                // InstructorViewHolder.
                final InstructorViewHolder instructorDialogHolder = (InstructorViewHolder) this.target;
                z_2.p(instructorDialogHolder, "this$0");
                final Instructor instructor = instructorDialogHolder.instructor;
                if (instructor != null) {
                    handled = true;
                    int itemId = item.getItemId();
                    if (itemId == R.id.action_details) {
                        InstructorDialogListener listener = instructorDialogHolder.listener;
                        // With no listener set, nothing is opened, yet handled stays true.
                        if (listener != null) {
                            final InstructorDialogListener dialogListener = listener;
                            FragmentActivity activity = dialogListener.fragment.requireActivity();
                            // The details screen is opened with the instructor in VIEWING mode.
                            // Editing instead goes through onEdit on the listener.
                            dialogListener.fragment.startActivity(new Intent(activity, AddInstructorActivity.class)
                                    .putExtra("_arg__mode", EditMode.VIEWING)
                                    .putExtra("_arg__instructor", instructor));
                        }
                    } else if (itemId == R.id.action_edit) {
                        InstructorDialogListener listener2 = instructorDialogHolder.listener;
                        if (listener2 != null) {
                            final InstructorDialogListener dialogListener = listener2;
                            // Editing is delegated to the dialog listener with the row's
                            // instructor.
                            dialogListener.onEdit(instructor);
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
                handled = true;
                return handled;
            }
            case 24 -> {
                // Avatar menu on the profile screen; it works like the instructor form case but
                // shows the picker under the tag "AvatarPickerDialog".
                final ProfileActivity profileActivity = (ProfileActivity) this.target;
                int initialValue = ProfileActivity.INITIAL_VALUE;
                z_2.p(profileActivity, "this$0");
                handled = true;
                int itemId = item.getItemId();
                if (itemId == R.id.action_edit) {
                    int defaultValue = AvatarPickerDialog.DEFAULT_VALUE;
                    AvatarPickerDialog dialog = InstructorPicker.avatarPicker((Avatar) profileActivity.getViewModel().avatar.getValue());
                    dialog.show(profileActivity.C.a(), "AvatarPickerDialog");
                } else if (itemId == R.id.action_delete) {
                    // Removing the avatar sets the profile view model's avatar LiveData to null.
                    profileActivity.getViewModel().avatar.setValue(null);
                } else {
                    handled = false;
                }
                return handled;
            }
            case 25 -> {
                // Semester list row menu. Once the semester and its listener are present, each
                // item id maps to one SemesterActionListener call.
                final SemesterViewHolder semesterViewHolder = (SemesterViewHolder) this.target;
                int noPosition = SemesterViewHolder.$stable;
                z_2.p(semesterViewHolder, "this$0");
                final Semester semester = semesterViewHolder.semester;
                if (semester != null) {
                    final SemesterActionListener semesterActionListener1 = semesterViewHolder.listener;
                    if (semesterActionListener1 != null) {
                        handled = true;
                        int itemId = item.getItemId();
                        if (itemId == R.id.action_setAsCurrent) {
                            SemesterActionListener listener = semesterViewHolder.listener;
                            z_2.m(listener);
                            Semester semester2 = semesterViewHolder.semester;
                            z_2.m(semester2);
                            // setAsCurrent, edit and delete each pass the row's semester to a
                            // different listener method; delete goes through confirmDeleteSemester
                            // rather than a direct removal call.
                            listener.setCurrentSemester(semester2);
                        } else if (itemId == R.id.action_edit) {
                            SemesterActionListener listener = semesterViewHolder.listener;
                            z_2.m(listener);
                            Semester semester2 = semesterViewHolder.semester;
                            z_2.m(semester2);
                            listener.editSemester(semester2);
                        } else if (itemId == R.id.action_delete) {
                            SemesterActionListener listener = semesterViewHolder.listener;
                            z_2.m(listener);
                            Semester semester2 = semesterViewHolder.semester;
                            z_2.m(semester2);
                            listener.confirmDeleteSemester(semester2);
                        } else {
                            handled = false;
                        }
                        return handled;
                    }
                }
                handled = false;
                return handled;
            }
            case 27 -> {
                // A second holder type also named SemesterViewHolder, from app.semester.form, so
                // it is written fully qualified to keep it apart from the imported ui.semesters
                // class.
                final app.semester.form.SemesterViewHolder semesterFormViewHolder = (app.semester.form.SemesterViewHolder) this.target;
                z_2.p(semesterFormViewHolder, "this$0");
                final Semester semester = semesterFormViewHolder.item;
                if (semester != null) {
                    handled = true;
                    int itemId = item.getItemId();
                    // A missing listener in either branch means no action while the click is still
                    // reported as handled.
                    if (itemId == R.id.action_details) {
                        app.semester.form.SemesterActionListener listener = semesterFormViewHolder.listener;
                        if (listener != null) {
                            final app.semester.form.SemesterActionListener formListener = listener;
                            FragmentActivity activity = formListener.fragment.requireActivity();
                            // Details opens the semester form in VIEWING mode with the row's
                            // semester.
                            formListener.fragment.startActivity(new Intent(activity, AddSemesterActivity.class)
                                    .putExtra("_arg__mode", EditMode.VIEWING)
                                    .putExtra("_arg__semester", semester));
                        }
                    } else if (itemId == R.id.action_edit) {
                        app.semester.form.SemesterActionListener listener = semesterFormViewHolder.listener;
                        if (listener != null) {
                            final app.semester.form.SemesterActionListener formListener = listener;
                            formListener.editSemester(semester);
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
                handled = false;
                return handled;
            }
            default -> {
                // Every kind not listed above lands here, so target must be a SubjectViewHolder; a
                // wrong kind surfaces as a ClassCastException.
                final SubjectViewHolder subjectViewHolder = (SubjectViewHolder) this.target;
                int defaultType = SubjectViewHolder.DEFAULT_TYPE;
                z_2.p(subjectViewHolder, "this$0");
                Subject currentSubject = subjectViewHolder.subject;
                if (currentSubject != null) {
                    final SubjectActionListener subjectActionListener1 = subjectViewHolder.actionListener;
                    if (subjectActionListener1 != null) {
                        handled = true;
                        int itemId = item.getItemId();
                        if (itemId == R.id.action_edit) {
                            SubjectActionListener listener = subjectViewHolder.actionListener;
                            z_2.m(listener);
                            Subject subject2 = subjectViewHolder.subject;
                            z_2.m(subject2);
                            // Edit and delete pass the row's subject to the holder's
                            // SubjectActionListener.
                            listener.onEdit(subject2);
                        } else if (itemId == R.id.action_delete) {
                            SubjectActionListener subjectActionListener4 = subjectViewHolder.actionListener;
                            z_2.m(subjectActionListener4);
                            Subject subject3 = subjectViewHolder.subject;
                            z_2.m(subject3);
                            subjectActionListener4.onDelete(subject3);
                        } else {
                            handled = false;
                        }
                        return handled;
                    }
                }
                handled = false;
                return handled;
            }
        }
    }

    /**
     * Stores a newly loaded ad in the LiveData of the view model selected by kind. Each branch
     * follows the same order: read the current value, call destroy on it if present, then set the
     * new one, so the LiveData never holds two live values and the old one is released before
     * replacement.
     */
    @Override
    public final void onNativeAdLoaded(b6.g_2 ad) {
        switch (this.kind) {
            case 7 -> {
                final AssignmentsViewModel assignmentsViewModel = (AssignmentsViewModel) this.target;
                z_2.p(assignmentsViewModel, "this$0");
                // The assignments view model keeps its ad in adLiveData; the field name differs
                // per view model.
                final androidx.lifecycle.MutableLiveData liveData = assignmentsViewModel.adLiveData;
                final b6.g_2 previous = (b6.g_2) liveData.getValue();
                if (previous != null) {
                    previous.destroy();
                }
                // setValue is the main-thread setter of MutableLiveData, so this callback must run
                // on the main thread.
                liveData.setValue(ad);
            }
            case 9 -> {
                final AddAttendanceViewModel attendanceViewModel = (AddAttendanceViewModel) this.target;
                z_2.p(attendanceViewModel, "this$0");
                // For attendance the ad is kept in the LiveData field named pendingJob.
                final androidx.lifecycle.MutableLiveData liveData2 = attendanceViewModel.pendingJob;
                final b6.g_2 previous2 = (b6.g_2) liveData2.getValue();
                if (previous2 != null) {
                    previous2.destroy();
                }
                liveData2.setValue(ad);
            }
            case 11 -> {
                final PurchaseViewModel timetableViewModel = (PurchaseViewModel) this.target;
                z_2.p(timetableViewModel, "this$0");
                // PurchaseViewModel keeps its ad in adItem.
                final androidx.lifecycle.MutableLiveData liveData3 = timetableViewModel.adItem;
                final b6.g_2 previous1 = (b6.g_2) liveData3.getValue();
                if (previous1 != null) {
                    previous1.destroy();
                }
                liveData3.setValue(ad);
            }
            case 14 -> {
                final ExamsViewModel examsViewModel = (ExamsViewModel) this.target;
                z_2.p(examsViewModel, "this$0");
                // ExamsViewModel keeps its ad in the field named selectedExam; that LiveData holds
                // ads here.
                final androidx.lifecycle.MutableLiveData liveData4 = examsViewModel.selectedExam;
                final b6.g_2 previous = (b6.g_2) liveData4.getValue();
                if (previous != null) {
                    previous.destroy();
                }
                liveData4.setValue(ad);
            }
            case 16 -> {
                final GradesViewModel2 gradesViewModel = (GradesViewModel2) this.target;
                z_2.p(gradesViewModel, "this$0");
                // GradesViewModel2 keeps its ad in the field named sortLiveData.
                final androidx.lifecycle.MutableLiveData liveData5 = gradesViewModel.sortLiveData;
                final b6.g_2 previous3 = (b6.g_2) liveData5.getValue();
                if (previous3 != null) {
                    previous3.destroy();
                }
                liveData5.setValue(ad);
            }
            case 18 -> {
                final HolidaysViewModel holidaysViewModel = (HolidaysViewModel) this.target;
                z_2.p(holidaysViewModel, "this$0");
                // HolidaysViewModel keeps its ad in selectedAd.
                final androidx.lifecycle.MutableLiveData liveData6 = holidaysViewModel.selectedAd;
                final b6.g_2 previous5 = (b6.g_2) liveData6.getValue();
                if (previous5 != null) {
                    previous5.destroy();
                }
                liveData6.setValue(ad);
            }
            case 20 -> {
                final InstructorsViewModel instructorsViewModel = (InstructorsViewModel) this.target;
                z_2.p(instructorsViewModel, "this$0");
                // InstructorsViewModel keeps its ad in loadedAd.
                final androidx.lifecycle.MutableLiveData liveData7 = instructorsViewModel.loadedAd;
                final b6.g_2 previous4 = (b6.g_2) liveData7.getValue();
                if (previous4 != null) {
                    previous4.destroy();
                }
                liveData7.setValue(ad);
            }
            case 26 -> {
                final SemestersViewModel semestersViewModel = (SemestersViewModel) this.target;
                z_2.p(semestersViewModel, "this$0");
                // SemestersViewModel keeps its ad in adLiveData.
                final androidx.lifecycle.MutableLiveData liveData8 = semestersViewModel.adLiveData;
                final b6.g_2 previous6 = (b6.g_2) liveData8.getValue();
                if (previous6 != null) {
                    previous6.destroy();
                }
                liveData8.setValue(ad);
            }
            default -> {
                // Any unlisted kind treats the target as SubjectsViewModel.
                final SubjectsViewModel subjectsViewModel = (SubjectsViewModel) this.target;
                z_2.p(subjectsViewModel, "this$0");
                final androidx.lifecycle.MutableLiveData liveData9 = subjectsViewModel.adLiveData;
                final b6.g_2 previous2 = (b6.g_2) liveData9.getValue();
                if (previous2 != null) {
                    previous2.destroy();
                }
                liveData9.setValue(ad);
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // The target must be the FirebaseMessaging instance and the result an ob.y_2; both are
        // cast without checks.
        final FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        final ob.y_2 tokenRefresher = (ob.y_2) obj;
        // Only when firebaseMessaging.f.h() is true and the result's h.a() is non-null is the flag
        // g examined.
        if (firebaseMessaging.f.h() && tokenRefresher.h.a() != null) {
            boolean inProgress;
            // g is read while holding the result object's monitor, so the read sees writes made
            // under the same lock by other threads.
            synchronized (tokenRefresher) {
                inProgress = tokenRefresher.g;
            }
            if (!inProgress) {
                // h(0L) is called only when g was false, so a call made while g is true is skipped
                // instead of repeated.
                tokenRefresher.h(0L);
            }
        }
    }

    @Override
    public final Object then(Task task) throws IOException {
        // The target must be an r9.b_2; its s method receives the task's Bundle result.
        final r9.b_2 menuPopup = (r9.b_2) this.target;
        menuPopup.getClass();
        // getResult(IOException.class) rethrows the task's failure when it is an IOException,
        // which this method declares; any other failure is thrown as a RuntimeExecutionException.
        return menuPopup.s((Bundle) ((Task<?>) task).getResult(IOException.class));
    }

    @Override
    public final Task then(Object obj) {
        // The target must be an fc.f_2 and the incoming value an fc.e_2; the second cast fails
        // with ClassCastException for any other type.
        final fc.f_2 storageRef = (fc.f_2) this.target;
        final fc.e_2 storageSnapshot = (fc.e_2) obj;
        int[] values = fc.g_2.j;
        // Tasks.forResult returns a task already completed with the target reference, so the next
        // step in the chain starts at once, and its result is the target, not the incoming value.
        return Tasks.forResult(storageRef);
    }
}
