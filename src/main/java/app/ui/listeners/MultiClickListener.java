/*
 * Routes a view click to one of several unrelated actions chosen by an integer kind, using two
 * untyped payloads whose types depend on that kind. Each branch casts first and second to the
 * types it expects. A listener built with a kind and payloads that do not match therefore throws
 * ClassCastException at click time, not at construction. The branches cover drawer navigation,
 * un-cancelling a class occurrence, opening exam or class screens, choice-list callbacks, a grade
 * item menu and reporting a time picked in a dialog.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.t_2;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.calendar.AddClassActivity;
import com.valmevel.torlatix.ui.exams.AddExamActivity;
import com.valmevel.torlatix.ui.views.RecentGradeView;

import util.AppUtils;
import app.planner.cards.AgendaFragment;
import app.torlatix.models.Avatar;
import app.torlatix.models.CourseClass;
import app.torlatix.models.Event;
import app.torlatix.models.Exam;
import app.torlatix.models.SubjectColor;
import app.dialogs.AvatarViewHolder;
import app.dialogs.ColorViewHolder;
import app.dialogs.ChoiceAdapter;
import app.ui.DrawerScreen;
import app.ui.EditMode;
import app.ui.PlannerViewModel;
import app.ui.ViewType;
import ui.timetable.TimetableFragment;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.time.LocalTime;

/** Click listener whose behaviour is selected by {@code kind}. */
public final class MultiClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 through 6 have their own cases, and any other value,
     * including a negative one, falls to the time-picker branch.
     */
    public final int kind;
    /**
     * Both payloads must have the runtime types that the branch for kind casts them to.
     */
    public final Object first;
    public final Object second;

    public MultiClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Kind 0 runs the wrapped listener first and then reports the click to the holder
                // with 1; if the wrapped listener throws, the holder is never told.
                DelegateHolder delegateHolder = (DelegateHolder) this.first;
                View.OnClickListener onClickListener = (View.OnClickListener) this.second;
                onClickListener.onClick(view);
                delegateHolder.onClickHandled(1);
                return;
            case 1:
                PlannerViewModel plannerViewModel = (PlannerViewModel) this.first;
                Fragment fragment = (Fragment) this.second;
                // Each drawer item id maps to a screen; an id not listed leaves the selection
                // unchanged but still reaches the post below.
                int id = view.getId();
                if (id == R.id.itemCalendar) {
                    plannerViewModel.getSelectedItem().setValue(DrawerScreen.CALENDAR);
                } else if (id == R.id.itemAgenda) {
                    // Agenda and timetable both live on the calendar screen, so the screen is set
                    // first and then the view type inside it is set on the application's selection
                    // state.
                    plannerViewModel.getSelectedItem().setValue(DrawerScreen.CALENDAR);
                    ((MutableLiveData) AppUtils.getApplication(plannerViewModel).selectionState.getValue()).setValue(ViewType.AGENDA);
                } else if (id == R.id.itemTimetable) {
                    plannerViewModel.getSelectedItem().setValue(DrawerScreen.CALENDAR);
                    ((MutableLiveData) AppUtils.getApplication(plannerViewModel).selectionState.getValue()).setValue(ViewType.TIMETABLE);
                } else if (id == R.id.itemAssignments) {
                    plannerViewModel.getSelectedItem().setValue(DrawerScreen.ASSIGNMENTS);
                } else if (id == R.id.itemExams) {
                    plannerViewModel.getSelectedItem().setValue(DrawerScreen.EXAMS);
                } else if (id == R.id.itemInstructors) {
                    plannerViewModel.getSelectedItem().setValue(DrawerScreen.INSTRUCTORS);
                } else if (id == R.id.itemSemesters) {
                    plannerViewModel.getSelectedItem().setValue(DrawerScreen.SEMESTERS);
                } else if (id == R.id.itemSubjects) {
                    plannerViewModel.getSelectedItem().setValue(DrawerScreen.SUBJECTS);
                } else if (id == R.id.itemTasks) {
                    plannerViewModel.getSelectedItem().setValue(DrawerScreen.TASKS);
                } else if (id == R.id.itemGrades) {
                    plannerViewModel.getSelectedItem().setValue(DrawerScreen.GRADES);
                } else if (id == R.id.itemAttendance) {
                    plannerViewModel.getSelectedItem().setValue(DrawerScreen.ATTENDANCE);
                }
                // Posted to the view's queue so it runs after this click handling returns, for
                // every id including unmatched ones.
                view.post(new t_2(fragment, 1));
                return;
            case 2:
                Event event = (Event) this.first;
                AgendaFragment agendaFragment = (AgendaFragment) this.second;
                // A null event makes the click do nothing.
                if (event != null) {
                    int i = AgendaFragment.LOADER_ID;
                    agendaFragment.getViewModel();
                    CourseClass courseClass = event.self;
                    // The class is rewritten only when isExcluded reports this occurrence. The
                    // copy removes the first occurrence of the event's uuid from
                    // cancelledEventUuids and keeps the rest, so a list of a and b with event uuid
                    // b becomes just a.
                    if (AppUtils.isExcluded(courseClass, event)) {
                        CourseClass saveLesson = AppUtils.saveLesson(CourseClass.copy$default(courseClass, null, null, null, CollectionsKt.minus((Iterable) courseClass.cancelledEventUuids, event.uuid), 6143), null);
                        // If saving yields null the event keeps its old class; otherwise withSelf
                        // is called with the saved class.
                        if (saveLesson != null) {
                            Event.withSelf(event, saveLesson);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 3:
                Parcelable parcelable = (Parcelable) this.first;
                TimetableFragment timetableFragment = (TimetableFragment) this.second;
                int noSelection = TimetableFragment.NO_SELECTION;
                // Exams open their add screen in viewing mode, while events open the class they
                // belong to; any other Parcelable does nothing. Each intent's extra keys must
                // match what that activity reads.
                if (parcelable instanceof Exam) {
                    timetableFragment.startActivity(new Intent(timetableFragment.requireActivity(), AddExamActivity.class).putExtra("__arg_mode", EditMode.VIEWING).putExtra("__arg_exam", parcelable));
                    return;
                } else if (parcelable instanceof Event) {
                    timetableFragment.startActivity(new Intent(timetableFragment.requireActivity(), AddClassActivity.class).putExtra("_arg__mode", EditMode.VIEWING).putExtra("_arg__class", ((Event) parcelable).self));
                    return;
                } else {
                    return;
                }
            case 4:
                AvatarViewHolder avatarViewHolder = (AvatarViewHolder) this.first;
                ChoiceAdapter choiceAdapter = (ChoiceAdapter) this.second;
                int avatarViewType = AvatarViewHolder.viewType;
                // The callback fires only when the holder has an avatar bound and the adapter has
                // a callback; if either is null the click does nothing.
                Avatar avatar = avatarViewHolder.avatar;
                if (avatar != null) {
                    Function1 avatarCallback = (Function1) choiceAdapter.callback;
                    if (avatarCallback != null) {
                        avatarCallback.invoke(avatar);
                    }
                }
                return;
            case 5:
                ColorViewHolder colorViewHolder = (ColorViewHolder) this.first;
                ChoiceAdapter colorChoiceAdapter = (ChoiceAdapter) this.second;
                int defaultValue = ColorViewHolder.DEFAULT_VALUE;
                // Same rule as the avatar case, passing the bound subject color instead.
                SubjectColor subjectColor = colorViewHolder.item;
                if (subjectColor != null) {
                    Function1 colorCallback = (Function1) colorChoiceAdapter.callback;
                    if (colorCallback != null) {
                        colorCallback.invoke(subjectColor);
                    }
                }
                return;
            case 6:
                // The first payload is the context for the menu, and the second is the grade view
                // it belongs to.
                RecentGradeView.showItemMenu((Context) this.first, (RecentGradeView) this.second);
                return;
            default:
                Function1 listener = (Function1) this.first;
                MaterialTimePicker dialog = (MaterialTimePicker) this.second;
                // The hour is reduced modulo 24 before the time is built, so 24 becomes 0, and
                // hour 14 with minute 5 gives 14:05; LocalTime.of still throws for a negative hour
                // or a minute outside 0 to 59.
                LocalTime time = LocalTime.of(dialog.getHour() % 24, dialog.getMinute());
                listener.invoke(time);
                return;
        }
    }
}
