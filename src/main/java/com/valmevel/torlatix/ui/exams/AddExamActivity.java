package com.valmevel.torlatix.ui.exams;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModelLazy;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.valmevel.torlatix.App;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.databinding.ActivityAddExamBinding;

import app.calendar.DispatchRunnable;
import app.core.SharedUtils;
import app.data.Combine3Observer;
import app.data.LiveDataCombineKt;
import app.data.ResourceHelper;
import app.dialogs.ClassTypeOption;
import app.dialogs.ItemPickedListener;
import app.dialogs.NumberPickListener;
import app.exam.ui.DurationLabelFunction;
import app.exam.ui.ExamCombiner;
import app.exam.ui.ExamEditWatcher;
import app.exam.ui.ExamFieldLambda;
import app.exam.ui.ExamFormBinder;
import app.exam.ui.ExamFormViewModel;
import app.exam.ui.ExamValidityFunction;
import app.grades.ui.SubjectSelectListener;
import app.torlatix.models.Event;
import app.torlatix.models.Exam;
import app.torlatix.models.Subject;
import app.ui.BaseActivity;
import app.ui.EditMode;
import app.ui.ResultHandler;
import app.util.AppUtils;
import app.widget.AppUtilsKt;
import ui.semesters.FunctionObserver;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Screen for adding, editing or viewing an exam, chosen by the "__arg_mode" extra; the exam comes
 * in "__arg_exam", and a new exam may be preset with "__arg_date". The rows, pickers and back
 * handling are the exam form's parts in app.exam.ui.
 */
public final class AddExamActivity extends BaseActivity
        implements SubjectSelectListener, ItemPickedListener, NumberPickListener {

    public static final int REQUEST_CODE = 0;

    public ActivityAddExamBinding binding;
    public final ViewModelLazy viewModelLazy;
    public final ActivityResultLauncher viewSubjectLauncher;

    /**
     * The subject screen is opened for a result, so an edit made there reaches this exam. Result
     * launchers must be registered before the activity is started.
     */
    public AddExamActivity() {
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ExamFormViewModel.class),
                this::getViewModelStore, this::getDefaultViewModelProviderFactory,
                this::getDefaultViewModelCreationExtras);
        this.viewSubjectLauncher = registerForActivityResult((ActivityResultContract) new ActivityResultContracts.StartActivityForResult(),
                new ResultHandler(this, 4));
    }

    /**
     * Requires mode to hold a value. Ordinals 0, 1 and 2 are adding, editing and viewing.
     */
    @Override
    public final String getScreenName() {
        EditMode mode = (EditMode) getViewModel().mode.getValue();
        Intrinsics.checkNotNull(mode);
        switch (mode.ordinal()) {
            case 0: return "Add Exam";
            case 1: return "Edit Exam";
            case 2: return "View Exam";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public final ExamFormViewModel getViewModel() {
        return (ExamFormViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityAddExamBinding.inflate(getLayoutInflater(), null);
        setContentView(binding.rootView);
        setSupportActionBar(binding.actionButtons.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.actionButtons.appBar.setLiftOnScroll(true);
        binding.actionButtons.btnPrimary.setVisibility(View.VISIBLE);

        binding.titleRow.setTitle(R.string.title_title);
        binding.titleRow.setEditable(true);
        binding.subjectRow.setTitle(R.string.title_subject);
        binding.subjectRow.setHint(R.string.hint_pickSubject);
        binding.dateRow.setTitle(R.string.title_date);
        binding.dateRow.setHint(R.string.hint_date);
        binding.startTimeRow.setTitle(R.string.title_startsAt);
        binding.startTimeRow.setHint(R.string.action_pickTime);
        binding.locationRow.setTitle(R.string.title_location);

        // The intent seeds the view model only on first creation; a recreated screen keeps the
        // values being edited.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            Serializable modeExtra = intent.getSerializableExtra("__arg_mode");
            EditMode mode = modeExtra instanceof EditMode ? (EditMode) modeExtra : EditMode.ADDING;
            ExamFormViewModel viewModel = getViewModel();
            viewModel.mode.setValue(mode);
            // An exam opened for viewing goes back to viewing after an edit; the other modes
            // leave the screen.
            viewModel.isInitial = intent.getBooleanExtra("__arg_finish_after_save", mode != EditMode.VIEWING);
            Parcelable examExtra = intent.getParcelableExtra("__arg_exam");
            if (examExtra instanceof Exam) {
                viewModel.loadExam((Exam) examExtra);
            } else if (mode == EditMode.ADDING) {
                Serializable dateExtra = intent.getSerializableExtra("__arg_date");
                if (dateExtra instanceof LocalDate) {
                    viewModel.dateData.setValue(dateExtra);
                }
            }
            if (mode != EditMode.VIEWING) {
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, 3), 600L);
            }
        }

        ResourceHelper resourceHelper = SharedUtils.getResourceHelper(this);
        ExamFormViewModel viewModel = getViewModel();
        viewModel.mode.observe(this, new FunctionObserver(2, new ExamFormBinder(this, resourceHelper, 0)));
        viewModel.selectedSubject.observe(this, new FunctionObserver(2, new ExamFormBinder(this, resourceHelper, 2)));
        LiveDataCombineKt.combine5(viewModel.mode, viewModel.selectedSubject, viewModel.dateData, viewModel.startTimeData,
                viewModel.durationData, ExamValidityFunction.VALIDATOR)
                .observe(this, new FunctionObserver(2, new ExamFormBinder(resourceHelper, this)));
        viewModel.dateData.observe(this, new FunctionObserver(2, new ExamFieldLambda(this, 0)));
        viewModel.startTimeData.observe(this, new FunctionObserver(2, new ExamFieldLambda(this, 1)));
        viewModel.titleData.observe(this, new FunctionObserver(2, new ExamFieldLambda(this, 3)));
        viewModel.repository.observe(this, new FunctionObserver(2, new ExamFieldLambda(this, 6)));
        viewModel.notesData.observe(this, new FunctionObserver(2, new ExamFieldLambda(this, 7)));

        // The duration row shows the end time or the length, following the start mode.
        LiveData endTime = LiveDataCombineKt.combine2(viewModel.startTimeData, viewModel.durationData, ExamCombiner.addMinutes);
        DurationLabelFunction durationLabel = DurationLabelFunction.DURATION_FORMATTER;
        MediatorLiveData durationText = new MediatorLiveData();
        Combine3Observer durationObserver = new Combine3Observer(durationText, durationLabel, endTime,
                viewModel.durationData, viewModel.repository);
        durationText.addSource(endTime, durationObserver);
        durationText.addSource(viewModel.durationData, durationObserver);
        durationText.addSource(viewModel.repository, durationObserver);
        durationText.observe(this, new FunctionObserver(2, new ExamFieldLambda(this, 2)));

        binding.titleRow.setMaterialRowListener(new ExamEditWatcher(this, 0));
        binding.subjectRow.setMaterialRowListener(new ExamEditWatcher(this, 1));
        binding.dateRow.setMaterialRowListener(new ExamEditWatcher(this, 2));
        binding.startTimeRow.setMaterialRowListener(new ExamEditWatcher(this, 3));
        binding.durationRow.setMaterialRowListener(new ExamEditWatcher(this, 4));
        binding.locationRow.setMaterialRowListener(new ExamEditWatcher(this, 5));
        binding.actionButtons.btnPrimary.setOnClickListener(v -> onPrimaryButtonClick());

        OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), this, true, new ExamFieldLambda(this, 5));
    }

    @Override
    public final void onSubjectPicked(Subject subject) {
        getViewModel().selectedSubject.setValue(subject);
    }

    /**
     * The duration picker gives minutes.
     */
    @Override
    public final void onNumberPick(String tag, int value) {
        getViewModel().durationData.setValue(Long.valueOf(value));
    }

    /**
     * CUSTOM opens a date picker on the current date, or today; the other options are turned
     * into a date, the next class of the exam's subject where they need one.
     */
    @Override
    public final void onItemPicked(ClassTypeOption option) {
        Intrinsics.checkNotNullParameter(option, "option");
        if (option == ClassTypeOption.CUSTOM) {
            LocalDate date = AppUtils.orToday((LocalDate) getViewModel().dateData.getValue());
            ExamFieldLambda onDatePicked = new ExamFieldLambda(this, 8);
            new DatePickerDialog(this, (picker, year, month, day) -> onDatePicked.invoke(LocalDate.of(year, month + 1, day)),
                    date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth()).show();
            return;
        }
        if (option == ClassTypeOption.NEXT_CLASS && !Boolean.TRUE.equals(AppUtils.getApplication(getViewModel()).getPremiumState().getValue())) {
            new app.dialogs.PremiumDialog().show(getSupportFragmentManager(), "_dialog__premium_feature");
            return;
        }
        Event nextClass = getViewModel().findNextEvent();
        getViewModel().dateData.setValue(ClassTypeOption.toDate(option, null, nextClass != null ? nextClass.date : null, 1));
    }

    /**
     * Enables the primary button again once the form shows its mode or a save is over (false), or
     * holds it while one runs (true), and redraws the toolbar menu.
     */
    public final void setLoading(boolean loading) {
        binding.actionButtons.btnPrimary.setEnabled(!loading);
        invalidateOptionsMenu();
    }

    /**
     * In viewing mode the button unlocks editing. Otherwise the exam is checked and saved under
     * the current semester, users/{userId}/semesters/{semesterId}/exams. A screen opened for
     * adding or editing then closes, one opened for viewing goes back to viewing.
     */
    private void onPrimaryButtonClick() {
        ExamFormViewModel viewModel = getViewModel();
        EditMode mode = (EditMode) viewModel.mode.getValue();
        if (mode == EditMode.VIEWING) {
            viewModel.mode.setValue(EditMode.EDITING);
            return;
        }
        Subject subject = (Subject) viewModel.selectedSubject.getValue();
        LocalDate date = (LocalDate) viewModel.dateData.getValue();
        LocalTime startTime = (LocalTime) viewModel.startTimeData.getValue();
        Long duration = (Long) viewModel.durationData.getValue();
        if (!Boolean.TRUE.equals(ExamValidityFunction.VALIDATOR.invoke(mode, subject, date, startTime, duration))) {
            Toast.makeText(this, R.string.toast_fillRequiredFields, Toast.LENGTH_SHORT).show();
            return;
        }
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        String semesterId = (String) App.instance.getLoadState().getValue();
        if (user == null || semesterId == null) {
            Toast.makeText(this, R.string.toast_unexpectedError, Toast.LENGTH_SHORT).show();
            return;
        }
        AppUtils.hideKeyboard(this);
        Exam previous = viewModel.exam;
        // Editing keeps the stored creation time; a new exam is created now.
        LocalDateTime createdAt = previous != null && previous.createdAt != null ? previous.createdAt : LocalDateTime.now();
        CollectionReference exams = FirebaseFirestore.getInstance().collection("users").document(user.getUid())
                .collection("semesters").document(semesterId).collection("exams");
        // An exam that was never saved gets a generated document id.
        DocumentReference document = previous != null && previous.uuid != null && !previous.uuid.isEmpty()
                ? exams.document(previous.uuid) : exams.document();
        Exam saved = new Exam(document.getId(), ((String) viewModel.titleData.getValue()).trim(), subject, date, startTime,
                startTime.plusMinutes(duration), (String) viewModel.notesData.getValue(), createdAt);
        document.set(AppUtilsKt.toMap(saved, false));
        viewModel.exam = saved;

        // -1 is Activity.RESULT_OK.
        setResult(-1, new Intent().putExtra("__arg_exam", saved));
        if (viewModel.isInitial) {
            finish();
        } else {
            viewModel.mode.setValue(EditMode.VIEWING);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Up takes the same path as a system back press.
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
