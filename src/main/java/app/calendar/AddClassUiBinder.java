/*
 * Routes value changes on the add-class screen to its views and view model. Each instance carries
 * a fixed integer kind, and invoke switches on it to decide what the incoming value means and
 * which row it affects. Most kinds render a view-model value into a row: class type, repeat type,
 * week parity, selected days, date, times, instructor, title mode or duration mode. Others push a
 * picked date or start time back into the view model. The helpers onTextChanged, onDateChanged,
 * onTimeChanged and onSecondaryVisibleChanged switch on the same kind again, so invoke's case and
 * the helper's case must line up. Kind 13 handles back presses, using hasUnsavedChanges to compare
 * the view model with the stored class before leaving or asking to discard.
 */
package app.calendar;

import android.text.InputType;
import android.view.View;

import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.calendar.AddClassActivity;

import app.assignments.DialogClickHandler;
import app.data.ConjunctionWord;
import app.data.DurationMode;
import o7.AlertDialogBuilder;
import app.schedule.ScheduleUtils;
import app.torlatix.models.ClassType;
import app.torlatix.models.CourseClass;
import app.torlatix.models.Instructor;
import app.torlatix.models.RepeatType;
import app.torlatix.models.Semester;
import app.torlatix.models.WeekParity;
import androidx.activity.OnBackPressedCallback;
import views.ViewUtils;
import app.ui.EditMode;
import app.util.AppUtils;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.FormatStyle;
import java.time.format.TextStyle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Обработчики экрана AddClassActivity; kind выбирает, какой из них выполняется
public final class AddClassUiBinder extends Lambda implements Function1 {
    /**
     * Fixed selector for invoke and the four helpers; a kind not matched in a switch falls into
     * that switch's default branch.
     */
    public final int kind;
    /**
     * Source of the binding rows and the view model that every branch reads or writes.
     */
    public final AddClassActivity activity;

    public AddClassUiBinder(AddClassActivity activity, int kind) {
        // Arity 1 for the Kotlin function wrapper, matching the single argument of invoke.
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Kind 10 toggles the instructor row's secondary icon. Every other kind, including 11 from
     * invoke, toggles the title row's.
     */
    public final void onSecondaryVisibleChanged(Boolean visible) {
        switch (kind) {
            case 10:
                activity.getBinding().rowInstructor.setSecondaryVisible(visible);
                return;
            default:
                activity.getBinding().rowTitle.setSecondaryVisible(visible);
                return;
        }
    }

    /**
     * Shared by kinds 5, 7, 8 and 16 from invoke. Kind 16 and any other unmatched kind take the
     * title branch.
     */
    public final void onTextChanged(String s) {
        switch (kind) {
            case 5:
                // A null string hides the description, while an empty string leaves it visible
                // with no text.
                activity.getBinding().txtRepeatDescription.setVisibility(s != null ? View.VISIBLE : View.GONE);
                activity.getBinding().txtRepeatDescription.setText(s == null ? "" : s);
                return;
            case 7:
                activity.getBinding().rowEndTime.setText(s);
                return;
            case 8:
                // Skips the write when the row already shows s, so echoing the row's own input
                // back does not set it again. A null s differs from any current text and is
                // written.
                if (!Objects.equals(activity.getBinding().rowLocation.getText().toString(), s)) {
                    activity.getBinding().rowLocation.setText(s);
                }
                return;
            default:
                // Same guard as the location branch, with the comparison delegated to
                // ViewUtils.hasText.
                if (!ViewUtils.hasText(activity.getBinding().rowTitle, s)) {
                    activity.getBinding().rowTitle.setText(s);
                }
                return;
        }
    }

    /**
     * Kind 4 renders the date into the date row. Other kinds, reached from invoke's default
     * branch, store the date in the view model instead.
     */
    public final void onDateChanged(LocalDate date) {
        switch (kind) {
            case 4: {
                // A null date clears the row to an empty string rather than formatting anything.
                String text = date != null ? AppUtils.formatDate(date, FormatStyle.LONG) : null;
                activity.getBinding().rowDate.setText(text == null ? "" : text);
                return;
            }
            default:
                activity.getViewModel().date.setValue(date);
                return;
        }
    }

    /**
     * Kind 6 renders the start time into its row. Kind 12 reaches the default branch and stores
     * the picked time in viewModel.startTime.
     */
    public final void onTimeChanged(LocalTime time) {
        switch (kind) {
            case 6: {
                String text = time != null ? AppUtils.formatTime(time, FormatStyle.SHORT) : null;
                activity.getBinding().rowStartTime.setText(text == null ? "" : text);
                return;
            }
            default:
                activity.getViewModel().startTime.setValue(time);
                return;
        }
    }

    /**
     * Casts value to whatever type the kind expects, so pairing a kind with a value of another
     * type throws ClassCastException. Every branch returns Unit.
     */
    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                ClassType classType = (ClassType) value;
                activity.getBinding().rowClassType.setText(classType.labelRes);
                activity.getBinding().rowClassType.setDrawable(classType.iconRes);

                // The hint depends on both class type and edit mode. For example, ONLINE while
                // VIEWING gives hint_noUrl, and any other type while editing gives hint_location.
                String hint;
                switch (classType) {
                    case ONLINE:
                        hint = activity.getString(activity.getViewModel().editState.getValue() == EditMode.VIEWING
                                ? R.string.hint_noUrl : R.string.hint_url);
                        break;
                    default:
                        hint = activity.getString(activity.getViewModel().editState.getValue() == EditMode.VIEWING
                                ? R.string.hint_noLocation : R.string.hint_location);
                        break;
                }
                activity.getBinding().rowLocation.setHint(hint);
                activity.getBinding().rowLocation.setDrawable(classType == ClassType.ONLINE ? R.drawable.ic_link : R.drawable.ic_place);
                // Online classes get the URI keyboard variation. Physical locations get sentence
                // capitalisation.
                activity.getBinding().rowLocation.setInputType(classType == ClassType.ONLINE
                        ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI
                        : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                return Unit.INSTANCE;
            }
            case 1: {
                RepeatType repeatType = (RepeatType) value;
                activity.getBinding().rowRepeatType.setText(repeatType.labelRes);
                activity.getBinding().rowRepeatType.setDrawable(repeatType.iconRes);

                // Дата выбирается только для разовой пары
                activity.getBinding().rowDate.setVisibility(repeatType == RepeatType.ONCE ? View.VISIBLE : View.GONE);
                // ONCE shows only the date row. EVERY_WEEK shows the days row. EVERY_TWO_WEEKS
                // shows the days row plus the week-parity row.
                activity.getBinding().rowAlternateType.setVisibility(repeatType == RepeatType.EVERY_TWO_WEEKS ? View.VISIBLE : View.GONE);
                activity.getBinding().rowDays.setVisibility(repeatType == RepeatType.EVERY_WEEK || repeatType == RepeatType.EVERY_TWO_WEEKS ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            case 2: {
                WeekParity weekParity = (WeekParity) value;
                // A null parity leaves the previous text and icon in place.
                if (weekParity != null) activity.getBinding().rowAlternateType.setText(weekParity.labelRes);
                if (weekParity != null) activity.getBinding().rowAlternateType.setDrawable(weekParity.iconRes);
                return Unit.INSTANCE;
            }
            case 3: {
                // Вывод названий дней недели, чем больше дней, тем короче названия
                ArrayList<?> days = (ArrayList<?>) value;
                // Longer selections use shorter names. For example, 4 days use SHORT names joined
                // with no conjunction, 6 use NARROW, and 7 use the every-day string. An empty
                // list, or more than 7 entries, leaves the text empty. Duplicates count toward the
                // size.
                String daysString = "";
                int count = days.size();
                if (count <= 3) {
                    daysString = AppUtils.joinWithConjunction(getDayNames(days, TextStyle.FULL), ConjunctionWord.NONE);
                } else if (count <= 5) {
                    daysString = AppUtils.joinWithConjunction(getDayNames(days, TextStyle.SHORT), ConjunctionWord.NONE);
                } else if (count == 6) {
                    daysString = AppUtils.joinWithConjunction(getDayNames(days, TextStyle.NARROW), ConjunctionWord.NONE);
                } else if (count == 7) {
                    daysString = activity.getString(R.string.text_everyDay);
                }

                int icon;
                // Counts 1 to 7 pick a numbered icon. Zero or more than seven gets the generic
                // repeat icon.
                switch (count) {
                    case 1:
                        icon = R.drawable.ic_repeat_every_1;
                        break;
                    case 2:
                        icon = R.drawable.ic_repeat_every_2;
                        break;
                    case 3:
                        icon = R.drawable.ic_repeat_every_3;
                        break;
                    case 4:
                        icon = R.drawable.ic_repeat_every_4;
                        break;
                    case 5:
                        icon = R.drawable.ic_repeat_every_5;
                        break;
                    case 6:
                        icon = R.drawable.ic_repeat_every_6;
                        break;
                    case 7:
                        icon = R.drawable.ic_repeat_every_7;
                        break;
                    default:
                        icon = R.drawable.ic_repeat_every;
                        break;
                }

                activity.getBinding().rowDays.setText(daysString);
                activity.getBinding().rowDays.setDrawable(icon);
                return Unit.INSTANCE;
            }
            // Kinds 4 and 6 render into rows. Kinds 5, 7 and 8 reach their own branches in
            // onTextChanged.
            case 4:
                onDateChanged((LocalDate) value);
                return Unit.INSTANCE;
            case 5:
                onTextChanged((String) value);
                return Unit.INSTANCE;
            case 6:
                onTimeChanged((LocalTime) value);
                return Unit.INSTANCE;
            case 7:
                onTextChanged((String) value);
                return Unit.INSTANCE;
            case 8:
                onTextChanged((String) value);
                return Unit.INSTANCE;
            // A null instructor, or one with a null name, clears the row.
            case 9: {
                Instructor instructor = (Instructor) value;
                String name = instructor != null ? instructor.name : null;
                activity.getBinding().rowInstructor.setText(name != null ? name : "");
                return Unit.INSTANCE;
            }
            case 10:
                onSecondaryVisibleChanged((Boolean) value);
                return Unit.INSTANCE;
            // Kind 11 lands in onSecondaryVisibleChanged's default branch, which targets the title
            // row.
            case 11:
                onSecondaryVisibleChanged((Boolean) value);
                return Unit.INSTANCE;
            // Kind 12 lands in onTimeChanged's default branch and writes the view model's start
            // time.
            case 12:
                onTimeChanged((LocalTime) value);
                return Unit.INSTANCE;
            // Back-press handling; the value is the callback registered with the dispatcher.
            case 13: {
                OnBackPressedCallback scope = (OnBackPressedCallback) value;
                // The keyboard is hidden before any branch, whether the screen is left or stays
                // open.
                AppUtils.hideKeyboard(activity);

                if (activity.getViewModel().editState.getValue() == EditMode.VIEWING) {
                    // Disabling this callback before re-dispatching lets the dispatcher hand the
                    // back press to the next enabled handler or the default behaviour, instead of
                    // calling this callback again.
                    scope.setEnabled(false);
                    activity.getOnBackPressedDispatcher().onBackPressed();
                } else {
                    LessonEditViewModel viewModel = activity.getViewModel();
                    if (viewModel.editState.getValue() != EditMode.VIEWING && hasUnsavedChanges(viewModel)) {
                        var builder = new AlertDialogBuilder(activity);
                        builder.setTitle(R.string.title_discardChanges);
                        builder.setMessage(R.string.msg_discardChanges);
                        // DialogClickHandler with kind 7 receives the activity and callback for
                        // the discard action. Cancel passes no listener.
                        builder.setPositiveButton(R.string.action_discard, new DialogClickHandler(7, activity, scope));
                        builder.setNegativeButton(R.string.action_cancel, null);
                        builder.show();
                        // Returns without leaving or changing mode, so the screen stays as it is
                        // until the dialog is answered.
                        return Unit.INSTANCE;
                    }

                    // With no unsaved changes, firstLoad decides the outcome: true leaves the
                    // screen, false only returns to viewing mode. In the second case a later back
                    // press, now in VIEWING, leaves.
                    if (activity.getViewModel().firstLoad) {
                        scope.setEnabled(false);
                        activity.getOnBackPressedDispatcher().onBackPressed();
                    } else {
                        activity.getViewModel().editState.setValue(EditMode.VIEWING);
                    }
                }
                return Unit.INSTANCE;
            }
            case 14:
                // TEXT makes the title a free-text field: editable, 22sp, blank icon. Any other
                // value makes it read-only at 16sp with an oval icon and the select-subject hint.
                // The secondary icon's description names the other mode.
                if ((ClassFieldKind) value == ClassFieldKind.TEXT) {
                    activity.getBinding().rowTitle.setEditable(true);
                    activity.getBinding().rowTitle.setTextSize(22.0F);
                    activity.getBinding().rowTitle.setDrawable(R.drawable.ic_blank);
                    activity.getBinding().rowTitle.setHint(R.string.hint_addTitle);
                    activity.getBinding().rowTitle.setSecondaryDrawable(R.drawable.ic_action_switch_start);
                    // The ellipsis character is stripped from the action label before it is used
                    // as the icon's description.
                    String description = activity.getString(R.string.action_selectSubject).replace("\u2026", "");
                    activity.getBinding().rowTitle.setSecondaryDrawableContentDescription(description);
                } else {
                    activity.getBinding().rowTitle.setEditable(false);
                    activity.getBinding().rowTitle.setTextSize(16.0F);
                    activity.getBinding().rowTitle.setDrawable(R.drawable.ic_oval);
                    activity.getBinding().rowTitle.setHint(R.string.action_selectSubject);
                    activity.getBinding().rowTitle.setSecondaryDrawable(R.drawable.ic_action_switch_end);
                    activity.getBinding().rowTitle.setSecondaryDrawableContentDescription(activity.getString(R.string.hint_addTitle));
                }
                return Unit.INSTANCE;
            case 15:
                // START_END configures the row for an end time. Any other mode configures it for a
                // duration. The secondary description names the mode the icon switches to.
                if ((DurationMode) value == DurationMode.START_END) {
                    activity.getBinding().rowEndTime.setHint(R.string.action_pickTime);
                    activity.getBinding().rowEndTime.setTitle(R.string.title_endsAt);
                    activity.getBinding().rowEndTime.setSecondaryDrawable(R.drawable.ic_action_switch_end);
                    activity.getBinding().rowEndTime.setSecondaryDrawableContentDescription(activity.getString(R.string.action_showDuration));
                } else {
                    activity.getBinding().rowEndTime.setHint(R.string.action_pickDuration);
                    activity.getBinding().rowEndTime.setTitle(R.string.title_duration);
                    activity.getBinding().rowEndTime.setSecondaryDrawable(R.drawable.ic_action_switch_start);
                    activity.getBinding().rowEndTime.setSecondaryDrawableContentDescription(activity.getString(R.string.action_showEndTime));
                }
                return Unit.INSTANCE;
            // Kind 16 lands in onTextChanged's default branch and sets the title text.
            case 16:
                onTextChanged((String) value);
                return Unit.INSTANCE;
            // Kinds outside 0 to 16 store the date in the view model through onDateChanged's
            // default branch.
            default:
                onDateChanged((LocalDate) value);
                return Unit.INSTANCE;
        }
    }

    /**
     * Maps each element to a localized day name, keeping list order. Every element must be a
     * DayOfWeek.
     */
    private static List<String> getDayNames(ArrayList<?> days, TextStyle style) {
        ArrayList<String> names = new ArrayList<>(days.size());
        for (Object day : days) {
            names.add(AppUtils.getDayOfWeekName((DayOfWeek) day, style));
        }
        return names;
    }

    // Сравнивает введённые значения с сохранённой парой
    private static boolean hasUnsavedChanges(LessonEditViewModel viewModel) {
        CourseClass entry = viewModel.entry;
        ClassFieldKind entryKind = (ClassFieldKind) viewModel.entryKind.getValue();

        // Switching between a subject and a free-text title counts as a change. With no stored
        // entry this check is skipped.
        if (entry != null && (entry.subject == null ? ClassFieldKind.TEXT : ClassFieldKind.SUBJECT) != entryKind) return true;

        if (entryKind == ClassFieldKind.TEXT) {
            String title = entry != null ? entry.title : null;
            // A null stored title is compared as "", so an empty field matches it, but a null
            // field value does not.
            if (!Objects.equals(title == null ? "" : title, viewModel.title.getValue())) return true;
        }
        if (entryKind == ClassFieldKind.SUBJECT
                && !Objects.equals(entry != null ? entry.subject : null, viewModel.subject.getValue())) return true;

        ClassType classType = entry != null ? entry.type : null;
        // A missing stored type is compared as ClassType.DEFAULT.
        if (classType == null) classType = ClassType.DEFAULT;
        if (classType != viewModel.repeatType.getValue()) return true;

        // Schedule fields are compared only in EDITING mode: repeat, parity, days, date, start
        // time and duration. Other modes compare only title or subject, type, location and
        // instructor.
        if (viewModel.editState.getValue() == EditMode.EDITING) {
            RepeatType repeatType = entry != null ? entry.repeatType : null;
            if (repeatType == null) repeatType = RepeatType.DEFAULT;
            if (repeatType != viewModel.repeatMode.getValue()) return true;

            // Parity is derived from the semester start date, so it is compared only when a
            // semester is loaded.
            Semester semester = (Semester) AppUtils.getApp(viewModel).getSemester().getValue();
            if (semester != null) {
                WeekParity weekType = entry != null ? ScheduleUtils.getWeekType(entry, semester.startDate) : null;
                // A parity that cannot be derived, or a missing entry, is compared as ODD.
                if (weekType == null) weekType = WeekParity.ODD;
                if (weekType != viewModel.weekType.getValue()) return true;
            }

            List<?> savedDays = entry != null ? entry.days : null;
            if (savedDays == null) savedDays = Collections.emptyList();
            Collection<?> selectedDays = (ArrayList<?>) viewModel.weekdays.getValue();
            // Mutual containsAll ignores order and repeats. For example, [MON, WED] and [WED, MON,
            // MON] count as equal.
            if (!savedDays.containsAll(selectedDays) || !selectedDays.containsAll(savedDays)) return true;

            if (!Objects.equals(entry != null ? entry.date : null, viewModel.date.getValue())) return true;
            if (!Objects.equals(entry != null ? entry.startTime : null, viewModel.startTime.getValue())) return true;
            // The stored duration is derived in whole minutes from start and end. For example,
            // 09:00 to 10:30 gives 90, which is compared with durationMinutes.
            if (!Objects.equals(entry != null
                    ? Long.valueOf(Duration.between(entry.startTime, entry.endTime).toMinutes()) : null,
                    viewModel.durationMinutes.getValue())) return true;
        }

        String location = entry != null ? entry.location : null;
        // A null stored location is compared as "", matching an empty field.
        if (!Objects.equals(location != null ? location : "", viewModel.location.getValue())) return true;
        // The instructor comparison is the last check, so its result is the method's answer when
        // every earlier field matched.
        return !Objects.equals(entry != null ? entry.instructor : null, viewModel.instructor.getValue());
    }
}
