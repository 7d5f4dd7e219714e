package com.valmevel.torlatix.ui.attendance;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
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
import androidx.lifecycle.ViewModelLazy;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.valmevel.torlatix.App;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.databinding.AddAttendanceActivityBinding;

import app.core.SharedUtils;
import app.data.LiveDataCombineKt;
import app.data.ResourceHelper;
import app.dialogs.ClassTypeOption;
import app.dialogs.ItemPickedListener;
import app.grades.ui.SubjectSelectListener;
import app.torlatix.models.Attendance;
import app.torlatix.models.AttendanceCategory;
import app.torlatix.models.Event;
import app.torlatix.models.Subject;
import app.ui.BaseActivity;
import app.ui.EditMode;
import app.ui.ResultHandler;
import app.util.AppUtils;
import app.widget.AppUtilsKt;
import attendance.AddAttendanceCallbacks;
import attendance.AddAttendanceViewModel2;
import attendance.AttendanceCategoriesListener;
import attendance.AttendanceEventHandler;
import attendance.AttendancePredicates;
import attendance.AttendanceViewUpdater;
import ui.semesters.FunctionObserver;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Screen for adding, editing or viewing an attendance record, chosen by the "_arg__mode" extra;
 * the record comes in "_arg__attendance". The rows, pickers and back handling are the attendance
 * form's parts in the attendance package.
 */
public final class AddAttendanceActivity extends BaseActivity
        implements SubjectSelectListener, ItemPickedListener, AttendanceCategoriesListener {

    public static final int CLASS_INIT = 0;

    public AddAttendanceActivityBinding binding;
    public final ViewModelLazy viewModelLazy;
    public final ActivityResultLauncher viewSubjectLauncher;

    /**
     * The subject screen is opened for a result, so an edit made there reaches this record.
     * Result launchers must be registered before the activity is started.
     */
    public AddAttendanceActivity() {
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AddAttendanceViewModel2.class),
                this::getViewModelStore, this::getDefaultViewModelProviderFactory,
                this::getDefaultViewModelCreationExtras);
        this.viewSubjectLauncher = registerForActivityResult((ActivityResultContract) new ActivityResultContracts.StartActivityForResult(),
                new ResultHandler(this, 3));
    }

    /**
     * Requires mode to hold a value. Ordinals 0, 1 and 2 are adding, editing and viewing.
     */
    @Override
    public final String getScreenName() {
        EditMode mode = (EditMode) getViewModel().mode.getValue();
        Intrinsics.checkNotNull(mode);
        switch (mode.ordinal()) {
            case 0: return "Add Attendance";
            case 1: return "Edit Attendance";
            case 2: return "View Attendance";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public final AddAttendanceViewModel2 getViewModel() {
        return (AddAttendanceViewModel2) this.viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = AddAttendanceActivityBinding.inflate(getLayoutInflater(), null);
        setContentView(binding.rootView);
        setSupportActionBar(binding.actionButtons.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.actionButtons.appBar.setLiftOnScroll(true);
        binding.actionButtons.btnPrimary.setVisibility(View.VISIBLE);

        binding.subjectRow.setTitle(R.string.title_subject);
        binding.subjectRow.setHint(R.string.hint_pickSubject);
        binding.categoryRow.setTitle(R.string.title_category);
        binding.dateRow.setTitle(R.string.title_date);
        binding.dateRow.setHint(R.string.hint_date);
        binding.timeRow.setTitle(R.string.title_time);
        binding.timeRow.setHint(R.string.action_pickTime);
        binding.notesRow.setTitle(R.string.title_notes);
        binding.notesRow.setEditable(true);

        // The intent seeds the view model only on first creation; a recreated screen keeps the
        // values being edited.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            Serializable modeExtra = intent.getSerializableExtra("_arg__mode");
            EditMode mode = modeExtra instanceof EditMode ? (EditMode) modeExtra : EditMode.ADDING;
            AddAttendanceViewModel2 viewModel = getViewModel();
            viewModel.mode.setValue(mode);
            // A record opened for viewing goes back to viewing after an edit; the other modes
            // leave the screen.
            viewModel.isNewEntry = intent.getBooleanExtra("_arg__finish_after_save", mode != EditMode.VIEWING);
            Parcelable attendanceExtra = intent.getParcelableExtra("_arg__attendance");
            if (attendanceExtra instanceof Attendance) {
                viewModel.setAttendance((Attendance) attendanceExtra);
            }
        }

        ResourceHelper resourceHelper = SharedUtils.getResourceHelper(this);
        AddAttendanceViewModel2 viewModel = getViewModel();
        viewModel.mode.observe(this, new FunctionObserver(1, new AttendanceViewUpdater(this, resourceHelper, 0)));
        ((LiveData) viewModel.dateValid.getValue()).observe(this, new FunctionObserver(1, new AttendanceViewUpdater(resourceHelper, this)));
        viewModel.selectedSubject.observe(this, new FunctionObserver(1, new AttendanceViewUpdater(this, resourceHelper, 2)));
        ((LiveData) viewModel.subjectValid.getValue()).observe(this, new FunctionObserver(1, new AddAttendanceCallbacks(this, 0)));
        LiveDataCombineKt.combine2(viewModel.mode, viewModel.selectedSubject, AttendancePredicates.editableWithSubject)
                .observe(this, new FunctionObserver(1, new AddAttendanceCallbacks(this, 1)));
        // The subject row is shown only when attendance is kept per subject.
        ((LiveData) AppUtils.getApplication(viewModel).attendanceModeSetting.getValue())
                .observe(this, new FunctionObserver(1, new AddAttendanceCallbacks(this, 4)));
        viewModel.selectedLimit.observe(this, new FunctionObserver(1, new AddAttendanceCallbacks(this, 5)));
        viewModel.selectedDate.observe(this, new FunctionObserver(1, new AddAttendanceCallbacks(this, 6)));
        viewModel.selectedTime.observe(this, new FunctionObserver(1, new AddAttendanceCallbacks(this, 7)));
        viewModel.isPremium.observe(this, new FunctionObserver(1, new AddAttendanceCallbacks(this, 8)));
        viewModel.notes.observe(this, new FunctionObserver(1, new AddAttendanceCallbacks(this, 9)));

        binding.subjectRow.setMaterialRowListener(new AttendanceEventHandler(this, 0));
        binding.categoryRow.setMaterialRowListener(new AttendanceEventHandler(this, 1));
        binding.dateRow.setMaterialRowListener(new AttendanceEventHandler(this, 2));
        binding.timeRow.setMaterialRowListener(new AttendanceEventHandler(this, 3));
        binding.notesRow.setMaterialRowListener(new AttendanceEventHandler(this, 4));
        binding.switchRow.setOnCheckedChangeListener((button, checked) -> {
            if (!Boolean.valueOf(checked).equals(getViewModel().isPremium.getValue())) {
                getViewModel().isPremium.setValue(checked);
            }
        });
        binding.actionButtons.btnPrimary.setOnClickListener(v -> onPrimaryButtonClick());

        OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), this, true, new AddAttendanceCallbacks(this, 3));
    }

    /**
     * Enables the primary button again once a change is settled (false), or holds it while a save
     * runs (true), and redraws the toolbar menu.
     */
    public final void setChanged(boolean saving) {
        binding.actionButtons.btnPrimary.setEnabled(!saving);
        invalidateOptionsMenu();
    }

    @Override
    public final void onSubjectPicked(Subject subject) {
        getViewModel().selectedSubject.setValue(subject);
    }

    /**
     * CUSTOM opens a date picker on the current date, or today; the other options are turned
     * into a date, the last class of the subject where they need one.
     */
    @Override
    public final void onItemPicked(ClassTypeOption option) {
        Intrinsics.checkNotNullParameter(option, "option");
        if (option == ClassTypeOption.CUSTOM) {
            LocalDate date = AppUtils.orToday((LocalDate) getViewModel().selectedDate.getValue());
            AddAttendanceCallbacks onDatePicked = new AddAttendanceCallbacks(this, 10);
            new DatePickerDialog(this, (picker, year, month, day) -> onDatePicked.invoke(LocalDate.of(year, month + 1, day)),
                    date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth()).show();
            return;
        }
        if (option == ClassTypeOption.LAST_CLASS && !Boolean.TRUE.equals(AppUtils.getApplication(getViewModel()).getPremiumState().getValue())) {
            new app.dialogs.PremiumDialog().show(getSupportFragmentManager(), "_dialog__premium_feature");
            return;
        }
        Event lastClass = getViewModel().findSubjectSummary();
        getViewModel().selectedDate.setValue(ClassTypeOption.toDate(option, null, lastClass != null ? lastClass.date : null, 1));
    }

    /**
     * In viewing mode the button unlocks editing. Otherwise the record is checked and saved under
     * the current semester, users/{userId}/semesters/{semesterId}/attendance. A screen opened for
     * adding or editing then closes, one opened for viewing goes back to viewing.
     */
    private void onPrimaryButtonClick() {
        AddAttendanceViewModel2 viewModel = getViewModel();
        if (viewModel.mode.getValue() == EditMode.VIEWING) {
            viewModel.mode.setValue(EditMode.EDITING);
            return;
        }
        LocalDate date = (LocalDate) viewModel.selectedDate.getValue();
        if (!Boolean.TRUE.equals(((LiveData) viewModel.dateValid.getValue()).getValue()) || date == null) {
            Toast.makeText(this, R.string.toast_fillRequiredFields, Toast.LENGTH_SHORT).show();
            return;
        }
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        String semesterId = (String) App.instance.getLoadState().getValue();
        if (user == null || semesterId == null) {
            Toast.makeText(this, R.string.toast_unexpectedError, Toast.LENGTH_SHORT).show();
            return;
        }
        setChanged(true);
        AppUtils.hideKeyboard(this);
        Attendance previous = viewModel.attendance;
        AttendanceCategory category = (AttendanceCategory) viewModel.selectedLimit.getValue();
        // An absence has no time.
        LocalTime time = category == AttendanceCategory.ABSENT ? null : (LocalTime) viewModel.selectedTime.getValue();
        // Editing keeps the stored creation time; a new record is created now.
        LocalDateTime createdAt = previous != null && previous.createdAt != null ? previous.createdAt : LocalDateTime.now();
        CollectionReference records = FirebaseFirestore.getInstance().collection("users").document(user.getUid())
                .collection("semesters").document(semesterId).collection("attendance");
        // A record that was never saved gets a generated document id.
        DocumentReference document = previous != null && previous.uuid != null && !previous.uuid.isEmpty()
                ? records.document(previous.uuid) : records.document();
        Attendance saved = new Attendance(document.getId(), (Subject) viewModel.selectedSubject.getValue(), category, date,
                time, Boolean.TRUE.equals(viewModel.isPremium.getValue()), (String) viewModel.notes.getValue(), createdAt);
        document.set(AppUtilsKt.toMap(saved, false));
        viewModel.attendance = saved;
        setChanged(false);

        // -1 is Activity.RESULT_OK.
        setResult(-1, new Intent().putExtra("_arg__attendance", saved));
        if (viewModel.isNewEntry) {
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
