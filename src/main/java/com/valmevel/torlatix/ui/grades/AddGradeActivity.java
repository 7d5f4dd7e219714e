package com.valmevel.torlatix.ui.grades;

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
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.valmevel.torlatix.App;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.databinding.ActivityAddGradeBinding;

import app.calendar.DispatchRunnable;
import app.core.SharedUtils;
import app.data.ResourceHelper;
import app.dialogs.ClassTypeOption;
import app.dialogs.ConfirmDialogBuilder;
import app.dialogs.ItemPickedListener;
import app.grades.AddGradeLambda;
import app.grades.AddGradeListener;
import app.grades.GradeTypeListener;
import app.grades.GradesViewModel;
import app.grades.SubjectColorLambda;
import app.grades.ui.SubjectSelectListener;
import app.text.TextParsing;
import app.torlatix.models.Event;
import app.torlatix.models.Grade;
import app.torlatix.models.GradeType;
import app.torlatix.models.GradingSystem;
import app.torlatix.models.Subject;
import app.ui.BaseActivity;
import app.ui.EditMode;
import app.ui.ResultHandler;
import app.util.AppUtils;
import app.widget.AppUtilsKt;
import ui.semesters.FunctionObserver;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Screen for adding, editing or viewing a grade, chosen by the "_arg__mode" extra. A grade comes
 * in "_arg__grade"; a new one may be preset with "_arg__subject", "_arg__grade_type" and
 * "_arg__date". The rows, pickers and back handling are the grade form's parts in app.grades.
 */
public final class AddGradeActivity extends BaseActivity
        implements SubjectSelectListener, ItemPickedListener, GradeTypeListener {

    public static final int CLASS_INIT = 0;

    public ActivityAddGradeBinding binding;
    public final ViewModelLazy viewModelLazy;
    public final ActivityResultLauncher viewSubjectLauncher;

    /**
     * The subject screen is opened for a result, so an edit made there reaches this grade. Result
     * launchers must be registered before the activity is started.
     */
    public AddGradeActivity() {
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(GradesViewModel.class),
                this::getViewModelStore, this::getDefaultViewModelProviderFactory,
                this::getDefaultViewModelCreationExtras);
        this.viewSubjectLauncher = registerForActivityResult((ActivityResultContract) new ActivityResultContracts.StartActivityForResult(),
                new ResultHandler(this, 5));
    }

    /**
     * Requires modeData to hold a mode. Ordinals 0, 1 and 2 are adding, editing and viewing.
     */
    @Override
    public final String getScreenName() {
        EditMode mode = (EditMode) getViewModel().modeData.getValue();
        Intrinsics.checkNotNull(mode);
        switch (mode.ordinal()) {
            case 0: return "Add Grade";
            case 1: return "Edit Grade";
            case 2: return "View Grade";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public final GradesViewModel getViewModel() {
        return (GradesViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityAddGradeBinding.inflate(getLayoutInflater(), null);
        setContentView(binding.rootView);
        setSupportActionBar(binding.actionButtons.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.actionButtons.appBar.setLiftOnScroll(true);
        binding.actionButtons.btnPrimary.setVisibility(View.VISIBLE);

        binding.gradeRow.setTitle(R.string.title_grade);
        binding.gradeRow.setHint(R.string.hint_grade);
        binding.gradeRow.setEditable(true);
        binding.subjectRow.setTitle(R.string.title_subject);
        binding.subjectRow.setHint(R.string.hint_pickSubject);
        binding.gradeTypeRow.setTitle(R.string.title_gradeType);
        binding.dateRow.setTitle(R.string.title_date);
        binding.dateRow.setHint(R.string.hint_date);
        binding.weightRow.setTitle(R.string.title_gradeWeight);
        binding.weightRow.setEditable(true);
        binding.descriptionRow.setTitle(R.string.title_description);
        binding.descriptionRow.setEditable(true);

        // The intent seeds the view model only on first creation; a recreated screen keeps the
        // values being edited.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            Serializable modeExtra = intent.getSerializableExtra("_arg__mode");
            EditMode mode = modeExtra instanceof EditMode ? (EditMode) modeExtra : EditMode.ADDING;
            GradesViewModel viewModel = getViewModel();
            viewModel.modeData.setValue(mode);
            // A grade opened for viewing goes back to viewing after an edit; the other modes
            // leave the screen.
            viewModel.firstLoad = intent.getBooleanExtra("_arg__finish_after_save", mode != EditMode.VIEWING);
            Parcelable gradeExtra = intent.getParcelableExtra("_arg__grade");
            if (gradeExtra instanceof Grade) {
                viewModel.setGrade((Grade) gradeExtra);
            } else if (mode == EditMode.ADDING) {
                // Presets for a new grade, each applied only when given.
                Parcelable subjectExtra = intent.getParcelableExtra("_arg__subject");
                if (subjectExtra instanceof Subject) {
                    viewModel.subjectData.setValue(subjectExtra);
                }
                Serializable typeExtra = intent.getSerializableExtra("_arg__grade_type");
                if (typeExtra instanceof GradeType) {
                    viewModel.gradeTypeData.setValue(typeExtra);
                }
                Serializable dateExtra = intent.getSerializableExtra("_arg__date");
                if (dateExtra instanceof LocalDate) {
                    viewModel.dateData.setValue(dateExtra);
                }
            }
            if (mode != EditMode.VIEWING) {
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, 4), 600L);
            }
        }

        ResourceHelper resourceHelper = SharedUtils.getResourceHelper(this);
        GradesViewModel viewModel = getViewModel();
        viewModel.notesData.observe(this, new FunctionObserver(3, new AddGradeLambda(this, 0)));
        viewModel.modeData.observe(this, new FunctionObserver(3, new AddGradeLambda(this, 2)));
        viewModel.currentPeriod().observe(this, new FunctionObserver(3, new AddGradeLambda(this, 3)));
        viewModel.titleData.observe(this, new FunctionObserver(3, new AddGradeLambda(this, 4)));
        viewModel.gradeTypeData.observe(this, new FunctionObserver(3, new AddGradeLambda(this, 5)));
        viewModel.dateData.observe(this, new FunctionObserver(3, new AddGradeLambda(this, 6)));
        viewModel.valueData.observe(this, new FunctionObserver(3, new AddGradeLambda(this, 7)));
        viewModel.subjectData.observe(this, new FunctionObserver(3, new SubjectColorLambda(this, resourceHelper)));
        ((LiveData) viewModel.canSave.getValue()).observe(this, new FunctionObserver(3, new SubjectColorLambda(resourceHelper, this)));

        binding.gradeRow.setMaterialRowListener(new AddGradeListener(this, 0));
        binding.subjectRow.setMaterialRowListener(new AddGradeListener(this, 1));
        binding.gradeTypeRow.setMaterialRowListener(new AddGradeListener(this, 2));
        binding.dateRow.setMaterialRowListener(new AddGradeListener(this, 3));
        binding.weightRow.setMaterialRowListener(new AddGradeListener(this, 5));
        binding.descriptionRow.setMaterialRowListener(new AddGradeListener(this, 6));
        binding.actionButtons.btnPrimary.setOnClickListener(v -> onPrimaryButtonClick());

        OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), this, true, new AddGradeLambda(this, 1));
    }

    /**
     * Enables the primary button again once a save is over (false), or holds it while one runs
     * (true), and redraws the toolbar menu.
     */
    public final void updateUi(boolean saving) {
        binding.actionButtons.btnPrimary.setEnabled(!saving);
        invalidateOptionsMenu();
    }

    /**
     * Shows the explanation dialog named by the tag; "_dialog__invalid_grade" tells which grades
     * the current grading system accepts.
     */
    public final void showDialog(String tag) {
        if (getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) < 0) {
            return;
        }
        ConfirmDialogBuilder builder = new ConfirmDialogBuilder(tag);
        builder.titleResId = R.string.title_invalidGrade;
        builder.messageResId = R.string.msg_invalidGrade;
        builder.positiveButtonResId = R.string.action_understand;
        builder.build().show(getSupportFragmentManager(), tag);
    }

    @Override
    public final void onSubjectPicked(Subject subject) {
        getViewModel().subjectData.setValue(subject);
    }

    /**
     * CUSTOM opens a date picker on the current date, or today; the other options are turned
     * into a date, the next class of the grade's subject where they need one.
     */
    @Override
    public final void onItemPicked(ClassTypeOption option) {
        Intrinsics.checkNotNullParameter(option, "option");
        if (option == ClassTypeOption.CUSTOM) {
            LocalDate date = AppUtils.orToday((LocalDate) getViewModel().dateData.getValue());
            AddGradeLambda onDatePicked = new AddGradeLambda(this, 8);
            new DatePickerDialog(this, (picker, year, month, day) -> onDatePicked.invoke(LocalDate.of(year, month + 1, day)),
                    date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth()).show();
            return;
        }
        if (option == ClassTypeOption.LAST_CLASS && !Boolean.TRUE.equals(AppUtils.getApplication(getViewModel()).getPremiumState().getValue())) {
            new app.dialogs.PremiumDialog().show(getSupportFragmentManager(), "_dialog__premium_feature");
            return;
        }
        Event lastClass = getViewModel().findSelectedSubject();
        getViewModel().dateData.setValue(ClassTypeOption.toDate(option, null, lastClass != null ? lastClass.date : null, 1));
    }

    /**
     * In viewing mode the button unlocks editing. Otherwise the grade is checked and saved under
     * the current semester, users/{userId}/semesters/{semesterId}/grades. A screen opened for
     * adding or editing then closes, one opened for viewing goes back to viewing.
     */
    private void onPrimaryButtonClick() {
        GradesViewModel viewModel = getViewModel();
        if (viewModel.modeData.getValue() == EditMode.VIEWING) {
            viewModel.modeData.setValue(EditMode.EDITING);
            return;
        }
        if (!Boolean.TRUE.equals(((LiveData) viewModel.titleValid.getValue()).getValue())) {
            showDialog("_dialog__invalid_grade");
            return;
        }
        Subject subject = (Subject) viewModel.subjectData.getValue();
        LocalDate date = (LocalDate) viewModel.dateData.getValue();
        if (!Boolean.TRUE.equals(((LiveData) viewModel.canSave.getValue()).getValue()) || subject == null || date == null) {
            Toast.makeText(this, R.string.toast_fillRequiredFields, Toast.LENGTH_SHORT).show();
            return;
        }
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        String semesterId = (String) App.instance.getLoadState().getValue();
        if (user == null || semesterId == null) {
            Toast.makeText(this, R.string.toast_unexpectedError, Toast.LENGTH_SHORT).show();
            return;
        }
        updateUi(true);
        AppUtils.hideKeyboard(this);
        Grade previous = viewModel.selectedGrade;
        // Editing keeps the stored creation time; a new grade is created now.
        LocalDateTime createdAt = previous != null && previous.createdAt != null ? previous.createdAt : LocalDateTime.now();
        BigDecimal weight = TextParsing.parseDecimal((String) viewModel.valueData.getValue());
        CollectionReference grades = FirebaseFirestore.getInstance().collection("users").document(user.getUid())
                .collection("semesters").document(semesterId).collection("grades");
        // A grade that was never saved gets a generated document id.
        DocumentReference document = previous != null && previous.uuid != null && !previous.uuid.isEmpty()
                ? grades.document(previous.uuid) : grades.document();
        Grade saved = new Grade(document.getId(), ((String) viewModel.titleData.getValue()).trim(), subject, date,
                (GradeType) viewModel.gradeTypeData.getValue(), weight,
                (GradingSystem) viewModel.currentPeriod().getValue(), (String) viewModel.notesData.getValue(), createdAt);
        document.set(AppUtilsKt.toMap(saved, false));
        viewModel.selectedGrade = saved;
        updateUi(false);

        // -1 is Activity.RESULT_OK.
        setResult(-1, new Intent().putExtra("_arg__grade", saved));
        if (viewModel.firstLoad) {
            finish();
        } else {
            viewModel.modeData.setValue(EditMode.VIEWING);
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
