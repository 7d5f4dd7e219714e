/*
 * Pushes view-model values into the add-task screen's rows, and index fixes both the type of the
 * argument and where it goes. The targets are text for row3, row4 and row7, an attachment list for
 * the list's adapter, a maximum length, secondary-part visibility, a formatted date, and a
 * date-time split across the reminder rows row5 and row6. Index 3 instead merges a picked
 * LocalTime back into the view model's time, and index 4 handles the back press by comparing the
 * edited fields with the stored task. Each branch reads activity.binding again and throws
 * UninitializedPropertyAccessException while it is unset, so calls must come after the activity
 * assigns it.
 */
package app.tasks.bind;

import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.tasks.AddTaskActivity;

import app.assignments.DialogClickHandler;
import app.attachment.ui.AttachmentAdapter;
import app.attachment.ui.AttachmentHolder;
import app.binding.ListScreenBinding;
import app.torlatix.models.Attachment;
import app.torlatix.models.Task2;
import app.ui.EditMode;
import app.util.AppUtils;
import app.views.ViewTextUtils;
import ui.calendar.DividerMode;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.FormatStyle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import o7.b_2;

public final class AddTaskFieldUpdater extends Lambda implements Function1 {
    /**
     * Chooses the branch in invoke and in both helpers; each helper is only reached from the
     * invoke cases that share its indices.
     */
    public final int index;
    public final AddTaskActivity activity;

    public AddTaskFieldUpdater(AddTaskActivity activity, int index) {
        // An arity of 1 matches the single argument that invoke takes.
        super(1);
        this.index = index;
        this.activity = activity;
    }

    /**
     * Reached from invoke cases 5 and 6: index 5 toggles the secondary part of row2, and any other
     * index toggles that of row5. A null flag makes Intrinsics.checkNotNull throw a
     * NullPointerException.
     */
    public final void updateSecondaryVisibility(Boolean visible) {
        switch (index) {
            case 5:
                ListScreenBinding listScreenBinding = activity.binding;
                if (listScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.checkNotNull(visible);
                listScreenBinding.row2.setSecondaryVisible(visible.booleanValue());
                return;
            default:
                ListScreenBinding listScreenBinding2 = activity.binding;
                if (listScreenBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.checkNotNull(visible);
                listScreenBinding2.row5.setSecondaryVisible(visible.booleanValue());
                return;
        }
    }

    /**
     * Reached from invoke cases 0, 7 and 8, which map to row4, row7 and (via default) row3. The
     * row is written only when ViewTextUtils.textEquals reports a difference, so text the row
     * already shows, such as text just typed into it, is not set again; a differing text must be
     * non-null.
     */
    public final void updateFieldText(String text) {
        switch (index) {
            case 0:
                ListScreenBinding listScreenBinding = activity.binding;
                if (listScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (!ViewTextUtils.textEquals(listScreenBinding.row4, text)) {
                    ListScreenBinding listScreenBinding2 = activity.binding;
                    if (listScreenBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.checkNotNull(text);
                    listScreenBinding2.row4.setText(text);
                    return;
                }
                return;
            case 7:
                ListScreenBinding listScreenBinding3 = activity.binding;
                if (listScreenBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (!ViewTextUtils.textEquals(listScreenBinding3.row7, text)) {
                    ListScreenBinding listScreenBinding4 = activity.binding;
                    if (listScreenBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.checkNotNull(text);
                    listScreenBinding4.row7.setText(text);
                    return;
                }
                return;
            default:
                ListScreenBinding listScreenBinding5 = activity.binding;
                if (listScreenBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (!ViewTextUtils.textEquals(listScreenBinding5.row3, text)) {
                    ListScreenBinding listScreenBinding6 = activity.binding;
                    if (listScreenBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.checkNotNull(text);
                    listScreenBinding6.row3.setText(text);
                    return;
                }
                return;
        }
    }


    @Override
    public final Object invoke(Object obj) {
        // Shared locals start at their defaults. str begins as "", so case 4 treats a task without
        // a location as an empty location, and the default case shows an empty time when there is
        // none.
        String str = "";
        AttachmentAdapter attachmentAdapter = null;
        LocalDate localDate2 = null;
        LocalDate localDate3 = null;
        AttachmentHolder[] holders = null;
        String str2 = null;
        LocalTime localTime2 = null;
        // Every branch returns Unit, since invoke must return an Object.
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 0:
                updateFieldText((String) obj);
                return unit;
            case 1:
                List list = (List) obj;
                ListScreenBinding listScreenBinding = activity.binding;
                if (listScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // If the list has no adapter, or one that is not an AttachmentAdapter, the new
                // list is ignored. Otherwise the adapter's list is replaced wholesale and
                // notifyDataSetChanged redraws every row.
                RecyclerView.Adapter adapter = listScreenBinding.list.getAdapter();
                if (adapter instanceof AttachmentAdapter) {
                    attachmentAdapter = (AttachmentAdapter) adapter;
                }
                if (attachmentAdapter != null) {
                    Intrinsics.checkNotNull(list);
                    attachmentAdapter.attachments = list;
                    attachmentAdapter.notifyDataSetChanged();
                }
                return unit;
            case 2:
                Integer num = (Integer) obj;
                ListScreenBinding listScreenBinding2 = activity.binding;
                if (listScreenBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.checkNotNull(num);
                listScreenBinding2.row3.setMaxLength(num.intValue());
                return unit;
            case 3:
                // Merges a picked time into the date already held in time: a stored value at 09:00
                // and a pick of 14:30 give the same day at 14:30. When time is null there is no
                // date to attach to, so the pick is dropped.
                LocalTime localTime3 = (LocalTime) obj;
                Intrinsics.checkNotNullParameter(localTime3, "it");
                int i = AddTaskActivity.DEFAULT_VALUE;
                LocalDateTime localDateTime = (LocalDateTime) activity.getViewModel().time.getValue();
                if (localDateTime != null) {
                    localDate3 = localDateTime.toLocalDate();
                } else {
                    localDate3 = null;
                }
                if (localDate3 != null) {
                    activity.getViewModel().time.setValue(LocalDateTime.of(localDate3, localTime3));
                    return unit;
                }
                return unit;
            case 4:
                // Back-press handler; it receives the OnBackPressedCallback itself, so it can
                // switch that callback off before passing the press on.
                OnBackPressedCallback backCallbackScope = (OnBackPressedCallback) obj;
                Intrinsics.checkNotNullParameter(backCallbackScope, "$this$addCallback");
                AppUtils.hideKeyboard(activity);
                int i2 = AddTaskActivity.DEFAULT_VALUE;
                AddTaskViewModel viewModel = activity.getViewModel();
                // In viewing mode there is nothing unsaved. The callback is disabled before
                // onBackPressed, so the dispatcher hands the press to the next handler or its
                // fallback instead of back into this one.
                if (viewModel.mode.getValue() == EditMode.VIEWING) {
                    backCallbackScope.setEnabled(false);
                    activity.getOnBackPressedDispatcher().onBackPressed();
                    return unit;
                }
                // The comparisons below treat a missing task, or a null title, details or
                // location, as the empty string, so blank fields on a task without a value count
                // as unchanged.
                AddTaskViewModel viewModel2 = activity.getViewModel();
                // Leaves the block as soon as an edited field differs from the stored task
                checkChanges: {
                    String str3 = null;
                    Task2 task2 = viewModel2.task;
                    if (task2 != null) {
                        str3 = task2.title;
                    }
                    if (!Intrinsics.areEqual(str3 == null ? "" : str3, viewModel2.title.getValue())) {
                        break checkChanges;
                    }
                    Task2 task3 = viewModel2.task;
                    if (task3 != null) {
                        str2 = task3.details;
                    }
                    if (!Intrinsics.areEqual(str2 == null ? "" : str2, viewModel2.details.getValue())) {
                        break checkChanges;
                    }
                    // The date is compared only in EDITING mode; in any other mode a differing
                    // date does not count as a change.
                    if (viewModel2.mode.getValue() == EditMode.EDITING) {
                        Task2 task4 = viewModel2.task;
                        if (!Intrinsics.areEqual(task4 != null ? task4.date : null, viewModel2.date.getValue())) {
                            break checkChanges;
                        }
                    }
                    Task2 task5 = viewModel2.task;
                    // reminder and time are compared as they are, null included, so clearing a
                    // reminder the task had counts as a change.
                    if (!Intrinsics.areEqual(task5 != null ? task5.reminder : null, viewModel2.time.getValue())) {
                        break checkChanges;
                    }
                    Task2 task6 = viewModel2.task;
                    if (task6 != null) {
                        str = task6.location;
                    }
                    if (!Intrinsics.areEqual(str == null ? "" : str, viewModel2.location.getValue())) {
                        break checkChanges;
                    }
                    // Rebuilds AttachmentHolder objects from the task's attachments, mapping a
                    // null uuid to "", so they can be matched against the holders in the view
                    // model. A missing task or attachment list compares as an empty array.
                    Task2 task7 = viewModel2.task;
                    if (task7 != null) {
                        List<Attachment> attachmentList = task7.attachments;
                        if (attachmentList != null) {
                            Iterable iterable = attachmentList;
                            // Initial capacity is the source size, or 10 when the iterable is not
                            // a Collection.
                            Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                            Iterator<Attachment> it = iterable.iterator();
                            while (it.hasNext()) {
                                Attachment attachment = it.next();
                                String str4 = attachment.uuid;
                                if (str4 == null) {
                                    str4 = "";
                                }
                                destination.add(new AttachmentHolder(str4, attachment.name, attachment.fileName, attachment.mime));
                            }
                            Object[] array = ((List) destination).toArray(new AttachmentHolder[0]);
                            holders = (AttachmentHolder[]) array;
                        }
                    }
                    AttachmentHolder[] array2 = holders == null ? new AttachmentHolder[0] : holders;
                    List<AttachmentHolder> list3 = (List) viewModel2.attachments.getValue();
                    // attachments must hold a list here; a null value makes checkNotNull throw a
                    // NullPointerException.
                    Intrinsics.checkNotNull(list3);
                    Object[] array3 = list3.toArray(new AttachmentHolder[0]);
                    // Arrays.equals needs equal lengths and pairwise equal holders in the same
                    // order, so a reordered list also counts as a change.
                    if (Arrays.equals(array2, (AttachmentHolder[]) array3)) {
                        // With no changes, a first load leaves the screen the same way viewing
                        // mode does; otherwise the screen drops back to VIEWING and stays open.
                        if (activity.getViewModel().firstLoad) {
                            backCallbackScope.setEnabled(false);
                            activity.getOnBackPressedDispatcher().onBackPressed();
                            return unit;
                        }
                        activity.getViewModel().mode.setValue(EditMode.VIEWING);
                        return unit;
                    }
                }
                // Reached only when a comparison broke out of checkChanges.
                // R.string.action_discard is paired with a DialogClickHandler that carries the
                // activity and this back callback, and R.string.action_cancel gets no handler.
                b_2 builder = new b_2(activity);
                builder.w(R.string.title_discardChanges);
                builder.m(R.string.msg_discardChanges);
                builder.s(R.string.action_discard, new DialogClickHandler(25, activity, backCallbackScope));
                builder.p(R.string.action_cancel, null);
                builder.k();
                return unit;
            case 5:
                updateSecondaryVisibility((Boolean) obj);
                return unit;
            case 6:
                updateSecondaryVisibility((Boolean) obj);
                return unit;
            case 7:
                updateFieldText((String) obj);
                return unit;
            case 8:
                updateFieldText((String) obj);
                return unit;
            case 9:
                LocalDate localDate4 = (LocalDate) obj;
                ListScreenBinding listScreenBinding3 = activity.binding;
                if (listScreenBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A null date leaves row2 empty rather than failing.
                if (localDate4 != null) {
                    str2 = AppUtils.formatDateStyled(localDate4, FormatStyle.LONG);
                }
                listScreenBinding3.row2.setText(str2 != null ? str2 : "");
                return unit;
            default:
                // Fills the reminder rows from one date-time: row5 gets the date in LONG style and
                // row6 the time in SHORT style. Each row gets "" when the value is null.
                LocalDateTime localDateTime2 = (LocalDateTime) obj;
                ListScreenBinding listScreenBinding4 = activity.binding;
                if (listScreenBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (localDateTime2 != null) {
                    localDate2 = localDateTime2.toLocalDate();
                }
                if (localDate2 != null) {
                    str2 = AppUtils.formatDateStyled(localDate2, FormatStyle.LONG);
                }
                if (str2 == null) {
                    str2 = "";
                }
                listScreenBinding4.row5.setText(str2);
                ListScreenBinding listScreenBinding5 = activity.binding;
                if (listScreenBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (localDateTime2 != null) {
                    localTime2 = localDateTime2.toLocalTime();
                }
                if (localTime2 != null) {
                    str = AppUtils.formatTime(localTime2, FormatStyle.SHORT);
                }
                listScreenBinding5.row6.setText(str != null ? str : "");
                ListScreenBinding listScreenBinding6 = activity.binding;
                if (listScreenBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // With no reminder, row6 is hidden, so row5 is the last visible row and takes the
                // bottom divider; with a reminder, row5 has no divider.
                DividerMode dividerMode = DividerMode.NONE;
                if (localDateTime2 == null) {
                    dividerMode = DividerMode.BOTTOM;
                }
                listScreenBinding6.row5.setDividerMode(dividerMode);
                ListScreenBinding listScreenBinding7 = activity.binding;
                if (listScreenBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view = listScreenBinding7.row6;
                Intrinsics.checkNotNullExpressionValue(view, "rowReminderTime");
                // 8 and 0 are View.GONE and View.VISIBLE.
                view.setVisibility(localDateTime2 == null ? 8 : 0);
                return unit;
        }
    }
}
