/*
 * An Android screen for adding, editing or viewing one timetable class. On first creation it seeds
 * a LessonEditViewModel from the launching Intent: the mode, plus a date and time when adding, or
 * a whole class when editing or viewing. onCreate then links each view-model LiveData field,
 * directly or through deduplicated MediatorLiveData combinations, to an observer that redraws a
 * row, and hands row taps to AddClassFieldHandler. Pickers and dialogs report back through the
 * listener methods, which write into the same view-model fields. The primary button either
 * switches viewing to editing, or checks the form, saves it and reports the saved class as the
 * activity result.
 */
package com.valmevel.torlatix.ui.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.e1_2;
import androidx.viewbinding.ViewBindings;

import layouts.ActionButtonsBinding;

import app.calendar.AddClassUiBinder;
import addclass.AddClassListener;
import app.calendar.AddClassFieldHandler;
import app.calendar.EditorLambdas;
import app.calendar.TimeLabelFormatter;
import app.calendar.LessonEditViewModel;
import app.calendar.ModeCheck;
import app.calendar.RepeatSummaryFormatter;
import app.calendar.AddClassStateObserver;
import addclass.ResultCallback;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.views.MaterialRow;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;

import java.io.Serializable;

import kotlin.NoWhenBranchMatchedException;

import instructors.ItemStore;

import dates.DateUtils;

import app.util.AppUtils;

import app.grades.ui.SubjectSelectListener;

import app.dialogs.ItemPickedListener;
import app.dialogs.NumberPickListener;
import app.dialogs.PremiumDialog;
import app.dialogs.ClassTypeOption;

import common.CommonUtils;

import app.core.SharedUtils;

import attendance.IntentExtras;

import extensions.CommonExtensions;

import app.data.Combine2Observer;
import app.data.Combine3Observer;
import app.data.LiveDataCombineKt;
import app.data.ResourceHelper;
import app.data.SingleSourceObserver;

import app.torlatix.models.Event;
import app.torlatix.models.CourseClass;
import app.torlatix.models.Instructor;
import app.torlatix.models.Semester;
import app.torlatix.models.Subject;

import app.ui.BaseActivity;
import app.ui.CreationExtrasProvider2;
import app.ui.EditMode;
import app.ui.ViewModelStoreSupplier;

import app.binding.RowsScreenBinding;

/**
 * Implements the picker and dialog listener interfaces so those components can call back into this
 * activity, which forwards each picked value to the view model.
 */
public final class AddClassActivity extends BaseActivity implements SubjectSelectListener, AddClassListener, ItemStore, NumberPickListener, ItemPickedListener {
    public static final int STABILITY = 0;
    /**
     * Stays null until onCreate builds it; read it through getBinding, which throws while it is
     * still unset.
     */
    public RowsScreenBinding binding;
    /**
     * ViewModelLazy creates the view model only on its first getValue, so the constructor can set
     * it up before the activity is attached.
     */
    public final ViewModelLazy viewModelLazy;
    public final ActivityResultLauncher viewSubjectLauncher;
    public final ActivityResultLauncher editInstructorLauncher;

    public AddClassActivity() {
        ViewModelStoreSupplier factorySupplier = new ViewModelStoreSupplier(this, 10);
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LessonEditViewModel.class), new ViewModelStoreSupplier(this, 11), factorySupplier, new CreationExtrasProvider2(this, 5));
        // Both launchers are registered in the constructor because registerForActivityResult must
        // be called before the activity reaches STARTED; each routes its result to a
        // ResultCallback with its own index.
        this.viewSubjectLauncher = (ActivityResultLauncher) registerForActivityResult(new StartActivityForResult(), new ResultCallback(this, 0));
        this.editInstructorLauncher = (ActivityResultLauncher) registerForActivityResult(new StartActivityForResult(), new ResultCallback(this, 1));
    }

    /**
     * Maps the mode's ordinal to an analytics-style screen name, so editing (ordinal 1) gives
     * "Edit Event". An ordinal outside 0 to 2 throws NoWhenBranchMatchedException.
     */
    @Override
    public final String getScreenName() {
        String screenName;
        Object value = getViewModel().editState.getValue();
        // The mode must already be set, which onCreate does on a fresh start; a null value throws
        // here.
        Intrinsics.checkNotNull(value);
        int iOrdinal = ((EditMode) value).ordinal();
        if (iOrdinal == 0) {
            screenName = "Add Event";
        } else if (iOrdinal == 1) {
            screenName = "Edit Event";
        } else {
            if (iOrdinal != 2) {
                throw new NoWhenBranchMatchedException();
            }
            screenName = "View Event";
        }
        return screenName;
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException when called before onCreate assigns the
     * binding, so the trailing return null is never reached.
     */
    public final RowsScreenBinding getBinding() {
        RowsScreenBinding rowsScreenBinding = this.binding;
        if (rowsScreenBinding != null) {
            return rowsScreenBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final LessonEditViewModel getViewModel() {
        return (LessonEditViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Holds the primary button while a save runs (true) and enables it again once the form shows
     * its mode (false), and redraws the toolbar menu.
     */
    public final void setLoading(boolean loading) {
        ((MaterialButton) getBinding().includedBinding.btnPrimary).setEnabled(!loading);
        invalidateOptionsMenu();
    }

    /**
     * Picking a subject also copies that subject's location and instructor into the form,
     * replacing whatever the rows held before.
     */
    @Override
    public final void onSubjectPicked(Subject subject) {
        getViewModel().subject.setValue(subject);
        getViewModel().location.setValue(subject.location);
        getViewModel().instructor.setValue(subject.instructor);
    }

    // Looks up a child view of the inflated layout and fails with the view binding's message when it is absent.
    private static View findRequiredView(View root, int id) {
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated without a parent; the root is attached later through setContentView.
        View view = layoutInflater.inflate(R.layout.activity_add_class, null, false);
        View appBarView = findRequiredView(view, R.id.appBar);
        ActionButtonsBinding appBarBinding = ActionButtonsBinding.bind(appBarView);
        MaterialRow rowAlternateType = (MaterialRow) findRequiredView(view, R.id.rowAlternateType);
        MaterialRow rowClassType = (MaterialRow) findRequiredView(view, R.id.rowClassType);
        MaterialRow rowDate = (MaterialRow) findRequiredView(view, R.id.rowDate);
        MaterialRow rowDays = (MaterialRow) findRequiredView(view, R.id.rowDays);
        MaterialRow rowInstructor = (MaterialRow) findRequiredView(view, R.id.rowInstructor);
        MaterialRow rowLocation = (MaterialRow) findRequiredView(view, R.id.rowLocation);
        MaterialRow rowRepeatType = (MaterialRow) findRequiredView(view, R.id.rowRepeatType);
        MaterialRow rowSpan = (MaterialRow) findRequiredView(view, R.id.rowSpan);
        MaterialRow rowStartTime = (MaterialRow) findRequiredView(view, R.id.rowStartTime);
        MaterialRow rowSubject = (MaterialRow) findRequiredView(view, R.id.rowSubject);
        // The scroll view is looked up only so that a layout without it fails here; the binding
        // does not keep it.
        findRequiredView(view, R.id.scrollView);
        MaterialTextView txtRepeatDescription = (MaterialTextView) findRequiredView(view, R.id.txtRepeatDescription);
        // Collects the required views into one binding; the toolbar, app bar and primary button
        // are reached through its included app-bar binding.
        this.binding = new RowsScreenBinding((CoordinatorLayout) view, appBarBinding, rowAlternateType, rowClassType, rowDate,
                rowDays, rowInstructor, rowLocation, rowRepeatType, rowSpan, rowStartTime, rowSubject, txtRepeatDescription);
        setContentView(getBinding().root);
        setSupportActionBar((MaterialToolbar) getBinding().includedBinding.toolbar);
        // The action bar exists only after setSupportActionBar; the up arrow it shows is handled
        // in onOptionsItemSelected.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayShowTitleEnabled(false);
        }
        ((AppBarLayout) getBinding().includedBinding.appBar).setLiftOnScroll(true);
        View btnPrimary = (MaterialButton) getBinding().includedBinding.btnPrimary;
        Intrinsics.checkNotNullExpressionValue(btnPrimary, "btnPrimary");
        btnPrimary.setVisibility(View.VISIBLE);
        // Intent extras are read only on a fresh start. After a recreation the view model still
        // holds the form, and seeding it again would overwrite the user's edits.
        if (bundle == null) {
            Intent intent = getIntent();
            Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
            Serializable modeExtra;
            // From API 33 the typed getter is used; older versions use the untyped getter, and the
            // instanceof check turns a value of the wrong type into null instead of a cast
            // failure.
            if (SharedUtils.isApiAtLeast33()) {
                modeExtra = IntentExtras.readMode(intent);
            } else {
                Serializable serializableExtra = intent.getSerializableExtra("_arg__mode");
                modeExtra = serializableExtra instanceof EditMode ? serializableExtra : null;
            }
            EditMode editModeReadMode = (EditMode) modeExtra;
            // A missing or unreadable mode falls back to ADDING.
            if (editModeReadMode == null) {
                editModeReadMode = EditMode.ADDING;
            }
            getViewModel().editState.setValue(editModeReadMode);
            // firstLoad decides whether a successful save finishes the activity or returns to
            // viewing. The extra defaults to true unless the mode is VIEWING, so a class opened
            // for viewing without the extra stays open after an edit is saved.
            getViewModel().firstLoad = getIntent().getBooleanExtra("_arg__finish_after_save", editModeReadMode != EditMode.VIEWING);
            int iOrdinal = editModeReadMode.ordinal();
            // Ordinal 0 (adding) prefills the date and start time from optional extras; both are
            // skipped when absent.
            if (iOrdinal == 0) {
                Intent intent2 = getIntent();
                Intrinsics.checkNotNullExpressionValue(intent2, "getIntent(...)");
                Serializable dateExtra;
                if (SharedUtils.isApiAtLeast33()) {
                    dateExtra = IntentExtras.readDate(intent2);
                } else {
                    Serializable serializableExtra = intent2.getSerializableExtra("_arg__date");
                    dateExtra = serializableExtra instanceof LocalDate ? serializableExtra : null;
                }
                LocalDate date = (LocalDate) dateExtra;
                if (date != null) {
                    LessonEditViewModel viewModel = getViewModel();
                    MutableLiveData dateLive = viewModel.date;
                    MutableLiveData weekdays = viewModel.weekdays;
                    MutableLiveData weekType = viewModel.weekType;
                    // With no semester, or a semester without a start date, the week parity stays
                    // null.
                    Semester semester = (Semester) AppUtils.getRepository(viewModel).getSemester().getValue();
                    LocalDate startDate;
                    if (semester != null) {
                        startDate = semester.startDate;
                    } else {
                        startDate = null;
                    }
                    // The parity comes from the new date's offset from the semester start, as
                    // computed by DateUtils.getWeekParity.
                    weekType.setValue(startDate != null ? DateUtils.getWeekParity(startDate, date) : null);
                    DayOfWeek dayOfWeek = date.getDayOfWeek();
                    Intrinsics.checkNotNullExpressionValue(dayOfWeek, "getDayOfWeek(...)");
                    // The selected days become a mutable list holding only the date's weekday, so
                    // a Wednesday date gives [WEDNESDAY].
                    weekdays.setValue(new java.util.ArrayList(CommonUtils.setOf(new DayOfWeek[]{dayOfWeek})));
                    dateLive.setValue(date);
                }
                Intent intent3 = getIntent();
                Intrinsics.checkNotNullExpressionValue(intent3, "getIntent(...)");
                Serializable timeExtra;
                if (SharedUtils.isApiAtLeast33()) {
                    timeExtra = IntentExtras.readTime(intent3);
                } else {
                    Serializable serializableExtra = intent3.getSerializableExtra("_arg__time");
                    timeExtra = serializableExtra instanceof LocalTime ? serializableExtra : null;
                }
                LocalTime localTime = (LocalTime) timeExtra;
                if (localTime != null) {
                    getViewModel().startTime.setValue(localTime);
                }
            } else if (iOrdinal == 1 || iOrdinal == 2) {
                Intent intent4 = getIntent();
                Intrinsics.checkNotNullExpressionValue(intent4, "getIntent(...)");
                CourseClass courseClass = (CourseClass) AppUtils.getParcelableExtraCompat(intent4, "_arg__class", CourseClass.class);
                if (courseClass != null) {
                    getViewModel().populate(courseClass);
                }
            }
        }
        ResourceHelper resourceHelper = SharedUtils.getResourceHelper(this);
        // Each observer is tied to this activity's lifecycle, so it runs only while the activity
        // is at least started and is removed when the activity is destroyed.
        getViewModel().editState.observe(this, new e1_2(10, new AddClassStateObserver(this, resourceHelper, 0)));
        getViewModel().entryKind.observe(this, new e1_2(10, new AddClassUiBinder(this, 14)));
        getViewModel().subjectList.observe(this, new e1_2(10, new AddClassUiBinder(this, 15)));
        ((LiveData) getViewModel().subjectsFlow.getValue()).observe(this, new e1_2(10, new AddClassStateObserver(resourceHelper, this)));

        LessonEditViewModel subjectViewModel = getViewModel();
        LiveData entryKind = subjectViewModel.entryKind;
        MutableLiveData classType = subjectViewModel.title;
        MutableLiveData subject = subjectViewModel.subject;
        TimeLabelFormatter subjectLabel = TimeLabelFormatter.TEXT_LABEL;
        // Combine3Observer recomputes the subject row's label from the entry kind, the title and
        // the subject whenever any of the three emits; distinctValues then drops repeated labels.
        MediatorLiveData subjectMediator = new MediatorLiveData();
        Combine3Observer subjectObserver = new Combine3Observer(subjectMediator, subjectLabel, entryKind, classType, subject);
        subjectMediator.addSource(entryKind, subjectObserver);
        subjectMediator.addSource(classType, subjectObserver);
        subjectMediator.addSource(subject, subjectObserver);
        MediatorLiveData subjectState = CommonExtensions.distinctValues(subjectMediator);
        // Seeds the label from the current values so the row is drawn even before any source emits
        // again.
        subjectState.setValue(subjectLabel.invoke(entryKind.getValue(), classType.getValue(), subject.getValue()));
        subjectState.observe(this, new e1_2(10, new AddClassUiBinder(this, 16)));

        getViewModel().subject.observe(this, new e1_2(10, new AddClassStateObserver(this, resourceHelper, 2)));
        getViewModel().repeatType.observe(this, new e1_2(10, new AddClassUiBinder(this, 0)));
        getViewModel().repeatMode.observe(this, new e1_2(10, new AddClassUiBinder(this, 1)));
        getViewModel().weekType.observe(this, new e1_2(10, new AddClassUiBinder(this, 2)));
        getViewModel().weekdays.observe(this, new e1_2(10, new AddClassUiBinder(this, 3)));
        getViewModel().date.observe(this, new e1_2(10, new AddClassUiBinder(this, 4)));

        LessonEditViewModel summaryViewModel = getViewModel();
        // The repeat description text is rebuilt by RepeatSummaryFormatter whenever the mode,
        // repeat mode, week parity, weekdays or date changes.
        LiveData repeatSummary = LiveDataCombineKt.combine5(summaryViewModel.editState, summaryViewModel.repeatMode, summaryViewModel.weekType, summaryViewModel.weekdays, summaryViewModel.date, new RepeatSummaryFormatter(summaryViewModel));
        repeatSummary.observe(this, new e1_2(10, new AddClassUiBinder(this, 5)));

        getViewModel().startTime.observe(this, new e1_2(10, new AddClassUiBinder(this, 6)));

        LessonEditViewModel timeViewModel = getViewModel();
        LiveData endTime = CommonUtils.combineLiveDataKey(timeViewModel);
        MutableLiveData durationMinutes = timeViewModel.durationMinutes;
        LiveData subjectList = timeViewModel.subjectList;
        TimeLabelFormatter timeLabel = TimeLabelFormatter.TIME_LABEL;
        MediatorLiveData timeMediator = new MediatorLiveData();
        // The same three-source pattern builds the time row's label from the source returned by
        // combineLiveDataKey, the duration and the subject list, seeded at once with the current
        // values.
        Combine3Observer timeObserver = new Combine3Observer(timeMediator, timeLabel, endTime, durationMinutes, subjectList);
        timeMediator.addSource(endTime, timeObserver);
        timeMediator.addSource(durationMinutes, timeObserver);
        timeMediator.addSource(subjectList, timeObserver);
        MediatorLiveData timeState = CommonExtensions.distinctValues(timeMediator);
        timeState.setValue(timeLabel.invoke(endTime.getValue(), durationMinutes.getValue(), subjectList.getValue()));
        timeState.observe(this, new e1_2(10, new AddClassUiBinder(this, 7)));

        getViewModel().location.observe(this, new e1_2(10, new AddClassUiBinder(this, 8)));
        getViewModel().instructor.observe(this, new e1_2(10, new AddClassUiBinder(this, 9)));

        LessonEditViewModel editableViewModel = getViewModel();
        MutableLiveData editState = editableViewModel.editState;
        MutableLiveData instructor = editableViewModel.instructor;
        EditorLambdas isEditable = EditorLambdas.IS_EDITABLE;
        MediatorLiveData editableMediator = new MediatorLiveData();
        // Editability is recomputed from the mode and the instructor, and deduplicated like the
        // labels above.
        Combine2Observer editableObserver = new Combine2Observer(editableMediator, isEditable, editState, instructor);
        editableMediator.addSource(editState, editableObserver);
        editableMediator.addSource(instructor, editableObserver);
        MediatorLiveData editable = CommonExtensions.distinctValues(editableMediator);
        editable.setValue(isEditable.invoke(editState.getValue(), instructor.getValue()));
        editable.observe(this, new e1_2(10, new AddClassUiBinder(this, 10)));

        LiveData modeSource = getViewModel().editState;
        ModeCheck notViewing = ModeCheck.NOT_VIEWING;
        MediatorLiveData modeMediator = new MediatorLiveData();
        // A single source only needs one observer: NOT_VIEWING maps each mode value, and the
        // result is seeded and deduplicated the same way.
        modeMediator.addSource(modeSource, new SingleSourceObserver(modeMediator, notViewing, modeSource));
        MediatorLiveData notViewingState = CommonExtensions.distinctValues(modeMediator);
        notViewingState.setValue(notViewing.invoke(modeSource.getValue()));
        notViewingState.observe(this, new e1_2(10, new AddClassUiBinder(this, 11)));

        // Every row tap goes to AddClassFieldHandler; the index passed with each row selects what
        // that tap does.
        getBinding().rowSubject.setMaterialRowListener(new AddClassFieldHandler(this, 0));
        getBinding().rowClassType.setMaterialRowListener(new AddClassFieldHandler(this, 1));
        getBinding().rowRepeatType.setMaterialRowListener(new AddClassFieldHandler(this, 2));
        getBinding().rowAlternateType.setMaterialRowListener(new AddClassFieldHandler(this, 3));
        getBinding().rowDays.setMaterialRowListener(new AddClassFieldHandler(this, 4));
        getBinding().rowDate.setMaterialRowListener(new AddClassFieldHandler(this, 5));
        getBinding().rowStartTime.setMaterialRowListener(new AddClassFieldHandler(this, 6));
        getBinding().rowSpan.setMaterialRowListener(new AddClassFieldHandler(this, 7));
        getBinding().rowLocation.setMaterialRowListener(new AddClassFieldHandler(this, 8));
        getBinding().rowInstructor.setMaterialRowListener(new AddClassFieldHandler(this, 9));
        ((MaterialButton) getBinding().includedBinding.btnPrimary).setOnClickListener(v -> onPrimaryButtonClick());
        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(onBackPressedDispatcher, "<get-onBackPressedDispatcher>(...)");
        // The back callback is registered with this activity as its lifecycle owner; the toolbar's
        // up arrow is routed to the same dispatcher, so both end in this callback.
        CommonExtensions.addBackCallback(onBackPressedDispatcher, this, new AddClassUiBinder(this, 13));
    }

    /**
     * The tag is ignored: every number pick on this screen sets the duration, boxed as a Long (90
     * becomes 90L).
     */
    @Override
    public final void onNumberPick(String tag, int value) {
        getViewModel().durationMinutes.setValue(Long.valueOf(value));
    }

    /**
     * In viewing mode the primary button switches to editing. Otherwise the filled-in form is
     * checked with the same rule as the rows (RepeatValidityCheck) and written to the class's own
     * document in the current semester: a class that was never saved gets a new id, an edited one
     * keeps its id, its cancelled occurrences and its creation time. A class that repeats every two
     * weeks is stored with its first date of the chosen week parity, from which the parity is read
     * back. The activity then finishes if it was opened to add, or shows the saved class.
     */
    private void onPrimaryButtonClick() {
        LessonEditViewModel viewModel = getViewModel();
        EditMode mode = (EditMode) viewModel.editState.getValue();
        // Viewing only unlocks the form for editing; nothing is checked or saved on this press.
        if (mode == EditMode.VIEWING) {
            viewModel.editState.setValue(EditMode.EDITING);
            return;
        }
        app.calendar.ClassFieldKind kind = (app.calendar.ClassFieldKind) viewModel.entryKind.getValue();
        String title = (String) viewModel.title.getValue();
        Subject subject = (Subject) viewModel.subject.getValue();
        app.torlatix.models.RepeatType repeatType = (app.torlatix.models.RepeatType) viewModel.repeatMode.getValue();
        java.util.ArrayList days = (java.util.ArrayList) viewModel.weekdays.getValue();
        LocalDate date = (LocalDate) viewModel.date.getValue();
        LocalTime startTime = (LocalTime) viewModel.startTime.getValue();
        Long duration = (Long) viewModel.durationMinutes.getValue();
        // An invalid form shows a toast and leaves every field as it was.
        if (!app.calendar.RepeatValidityCheck.INSTANCE.isValid(mode, kind, title, subject, repeatType, days, date, startTime, duration)) {
            android.widget.Toast.makeText(this, R.string.toast_fillRequiredFields, android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        com.google.firebase.auth.FirebaseUser user = com.google.firebase.auth.FirebaseAuth.getInstance().getCurrentUser();
        Semester semester = (Semester) com.valmevel.torlatix.App.instance.getPrefsStore().getValue();
        // Without a signed-in user or a current semester nothing is saved and an error toast is
        // shown.
        if (user == null || semester == null) {
            android.widget.Toast.makeText(this, R.string.toast_unexpectedError, android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        AppUtils.hideKeyboard(this);
        // A text entry stores its trimmed title and no subject; a subject entry stores an empty
        // title and keeps the subject.
        boolean isText = kind == app.calendar.ClassFieldKind.TEXT;
        if (repeatType == app.torlatix.models.RepeatType.EVERY_TWO_WEEKS) {
            date = app.util.AppUtils.computeNextOccurrence(semester.startDate, semester.startDate, semester.endDate, days,
                    repeatType, (app.torlatix.models.WeekParity) viewModel.weekType.getValue());
        }
        CourseClass previous = viewModel.entry;
        // An empty id is treated like a missing one, so such a class is saved under a new random
        // UUID.
        String uuid = previous != null && previous.uuid != null && !previous.uuid.isEmpty()
                ? previous.uuid : java.util.UUID.randomUUID().toString();
        java.util.List cancelled = previous != null && previous.cancelledEventUuids != null
                ? previous.cancelledEventUuids : new java.util.ArrayList();
        java.time.LocalDateTime createdAt = previous != null && previous.createdAt != null ? previous.createdAt : java.time.LocalDateTime.now();
        // A one-time class stores an empty day list. The end time is the start plus the duration,
        // so 09:30 with 90 minutes ends at 11:00.
        CourseClass saved = new CourseClass(uuid, isText ? title.trim() : "", isText ? null : subject,
                (app.torlatix.models.ClassType) viewModel.repeatType.getValue(), repeatType,
                repeatType == app.torlatix.models.RepeatType.ONCE ? new java.util.ArrayList() : new java.util.ArrayList(days),
                date, startTime, startTime.plusMinutes(duration), ((String) viewModel.location.getValue()).trim(),
                (Instructor) viewModel.instructor.getValue(), cancelled, createdAt);
        // A null result from saveLesson counts as a failed save: a toast is shown and neither the
        // entry nor the mode changes.
        if (app.util.AppUtils.saveLesson(saved, null) == null) {
            android.widget.Toast.makeText(this, R.string.toast_unexpectedError, android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        // Keeping the saved class as the entry lets a later save from the viewing state reuse its
        // id, cancelled occurrences and creation time.
        viewModel.entry = saved;
        // RESULT_OK (-1) carries the saved class under the same key that editing and viewing read
        // it from in onCreate.
        setResult(-1, new Intent().putExtra("_arg__class", saved));
        if (viewModel.firstLoad) {
            finish();
        } else {
            viewModel.editState.setValue(EditMode.VIEWING);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The home arrow goes through the back dispatcher instead of finishing directly, so the
        // back callback registered in onCreate handles it.
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called when an instructor is chosen or edited; the instructor row and the editability state
     * update through their observers.
     */
    @Override
    public final void onRowValueChanged(Instructor instructor) {
        getViewModel().instructor.setValue(instructor);
    }

    @Override
    public final void onItemPicked(ClassTypeOption smartDate) {
        Intrinsics.checkNotNullParameter(smartDate, "smartDate");
        // NEXT_CLASS needs the premium status to be exactly TRUE; a false or not-yet-loaded status
        // shows the premium dialog and leaves the date unchanged.
        if (smartDate == ClassTypeOption.NEXT_CLASS && !Intrinsics.areEqual(AppUtils.getRepository(getViewModel()).getPremiumStatus().getValue(), Boolean.TRUE)) {
            new PremiumDialog().show(getSupportFragmentManager(), "_dialog__premium_feature");
        } else {
            if (smartDate == ClassTypeOption.CUSTOM) {
                // A custom date opens the date picker at the current date, or at today when none
                // is set; the picked date returns through AddClassUiBinder.
                pickers.DatePickers.showDatePickerIfResumed(this, AppUtils.orToday((LocalDate) getViewModel().date.getValue()), new AddClassUiBinder(this, 17));
                return;
            }
            MutableLiveData mutableLiveData = getViewModel().date;
            // Every other option is resolved by ClassTypeOption.resolve against the date of the
            // entry built by buildEntry, or against null when it builds none.
            Event entry = getViewModel().buildEntry();
            mutableLiveData.setValue(ClassTypeOption.resolve(smartDate, null, entry != null ? entry.date : null, 1));
        }
    }
}
