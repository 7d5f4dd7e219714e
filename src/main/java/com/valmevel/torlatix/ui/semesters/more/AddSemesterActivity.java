package com.valmevel.torlatix.ui.semesters.more;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModelLazy;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.databinding.AddSemesterBinding;

import app.calendar.DispatchRunnable;
import app.data.Combine3Observer;
import app.data.LiveDataCombineKt;
import app.dialogs.NumberPickListener;
import app.semester.form.AddSemesterViewModel;
import app.semester.form.DurationLabelFormatter;
import app.semester.form.FormCheckHandler;
import app.semester.form.SemesterFormCallbacks;
import app.semester.form.SemesterSavableCheck;
import app.semester.form.SemesterScreenHandler;
import app.tasks.SemesterTasks;
import app.torlatix.models.Semester;
import app.ui.BaseActivity;
import app.ui.EditMode;
import app.util.AppUtils;
import app.widget.AppUtilsKt;
import ui.semesters.FunctionObserver;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.LocalDateTime;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Screen for adding, editing or viewing a semester, chosen by the "_arg__mode" extra; the
 * semester comes in "_arg__semester". Its rows, pickers and back handling are the semester form's
 * parts in app.semester.form.
 */
public final class AddSemesterActivity extends BaseActivity implements NumberPickListener {

    public AddSemesterBinding binding;
    public final ViewModelLazy viewModelLazy;

    public AddSemesterActivity() {
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AddSemesterViewModel.class),
                this::getViewModelStore, this::getDefaultViewModelProviderFactory,
                this::getDefaultViewModelCreationExtras);
    }

    /**
     * Requires editMode to hold a mode. Ordinals 0, 1 and 2 are adding, editing and viewing.
     */
    @Override
    public final String getScreenName() {
        EditMode mode = (EditMode) getViewModel().editMode.getValue();
        Intrinsics.checkNotNull(mode);
        switch (mode.ordinal()) {
            case 0: return "Add Semester";
            case 1: return "Edit Semester";
            case 2: return "View Semester";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public final AddSemesterViewModel getViewModel() {
        return (AddSemesterViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = AddSemesterBinding.inflate(getLayoutInflater(), null);
        setContentView(binding.rootView);
        setSupportActionBar(binding.actionButtons.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.actionButtons.appBar.setLiftOnScroll(true);
        binding.actionButtons.btnPrimary.setVisibility(View.VISIBLE);

        binding.nameRow.setTitle(R.string.title_name);
        binding.nameRow.setHint(R.string.hint_semesterName);
        binding.nameRow.setEditable(true);
        binding.startRow.setTitle(R.string.title_startsOn);
        binding.startRow.setHint(R.string.action_pickDate);

        // The intent seeds the view model only on first creation; a recreated screen keeps the
        // values being edited.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            Serializable modeExtra = intent.getSerializableExtra("_arg__mode");
            EditMode mode = modeExtra instanceof EditMode ? (EditMode) modeExtra : EditMode.ADDING;
            AddSemesterViewModel viewModel = getViewModel();
            viewModel.editMode.setValue(mode);
            // A semester opened for viewing goes back to viewing after an edit; the other modes
            // leave the screen.
            viewModel.canFinish = intent.getBooleanExtra("_arg__finish_after_save", mode != EditMode.VIEWING);
            Parcelable semesterExtra = intent.getParcelableExtra("_arg__semester");
            if (semesterExtra instanceof Semester) {
                viewModel.bindSemester((Semester) semesterExtra);
            }
            if (mode != EditMode.VIEWING) {
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, 9), 600L);
            }
        }

        AddSemesterViewModel viewModel = getViewModel();
        viewModel.editMode.observe(this, new FunctionObserver(8, new SemesterScreenHandler(this, 2)));
        viewModel.repository.observe(this, new FunctionObserver(8, new SemesterScreenHandler(this, 3)));
        LiveData savable = LiveDataCombineKt.combine4(viewModel.editMode, viewModel.nameState, viewModel.startDate,
                viewModel.durationDays, SemesterSavableCheck.INSTANCE);
        savable.observe(this, new FunctionObserver(8, new SemesterScreenHandler(this, 4)));
        viewModel.nameState.observe(this, new FunctionObserver(8, new SemesterScreenHandler(this, 5)));
        viewModel.startDate.observe(this, new FunctionObserver(8, new SemesterScreenHandler(this, 6)));

        // The duration row shows the end date or the length in weeks, following the start mode.
        DurationLabelFormatter durationLabel = DurationLabelFormatter.INSTANCE;
        MediatorLiveData durationText = new MediatorLiveData();
        Combine3Observer durationObserver = new Combine3Observer(durationText, durationLabel, viewModel.summary,
                viewModel.durationDays, viewModel.repository);
        durationText.addSource(viewModel.summary, durationObserver);
        durationText.addSource(viewModel.durationDays, durationObserver);
        durationText.addSource(viewModel.repository, durationObserver);
        durationText.observe(this, new FunctionObserver(8, new SemesterScreenHandler(this, 7)));

        viewModel.showDuration.observe(this, new FunctionObserver(8, new SemesterScreenHandler(this, 8)));

        binding.nameRow.setMaterialRowListener(new SemesterFormCallbacks(this, 0));
        binding.startRow.setMaterialRowListener(new SemesterFormCallbacks(this, 1));
        binding.durationRow.setMaterialRowListener(new SemesterFormCallbacks(this, 2));
        binding.toggle.setOnCheckedChangeListener((button, checked) -> {
            if (!Boolean.valueOf(checked).equals(getViewModel().showDuration.getValue())) {
                getViewModel().showDuration.setValue(checked);
            }
        });
        binding.actionButtons.btnPrimary.setOnClickListener(v -> onPrimaryButtonClick());

        OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), this, true, new SemesterScreenHandler(this, 1));
    }

    /**
     * Enables the primary button again once a save is over (false), or holds it while one runs
     * (true), and redraws the toolbar menu.
     */
    public final void updateSaveMenu(boolean saving) {
        binding.actionButtons.btnPrimary.setEnabled(!saving);
        invalidateOptionsMenu();
    }

    /**
     * The duration picker gives whole weeks; the form keeps days.
     */
    @Override
    public final void onNumberPick(String tag, int value) {
        getViewModel().durationDays.setValue(Long.valueOf(value * 7L));
    }

    /**
     * In viewing mode the button unlocks editing. Otherwise the form is checked and saved under
     * users/{userId}/semesters; when the switch is on, the saved semester becomes the current
     * one. A screen opened for adding or editing then closes, one opened for viewing goes back to
     * viewing.
     */
    private void onPrimaryButtonClick() {
        AddSemesterViewModel viewModel = getViewModel();
        EditMode mode = (EditMode) viewModel.editMode.getValue();
        if (mode == EditMode.VIEWING) {
            viewModel.editMode.setValue(EditMode.EDITING);
            return;
        }
        String name = (String) viewModel.nameState.getValue();
        LocalDate startDate = (LocalDate) viewModel.startDate.getValue();
        Long days = (Long) viewModel.durationDays.getValue();
        if (!Boolean.TRUE.equals(SemesterSavableCheck.INSTANCE.invoke(mode, name, startDate, days))) {
            Toast.makeText(this, R.string.toast_fillRequiredFields, Toast.LENGTH_SHORT).show();
            return;
        }
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            Toast.makeText(this, R.string.toast_unexpectedError, Toast.LENGTH_SHORT).show();
            return;
        }
        updateSaveMenu(true);
        AppUtils.hideKeyboard(this);
        Semester previous = viewModel.semester;
        boolean current = Boolean.TRUE.equals(viewModel.showDuration.getValue());
        // Editing keeps the stored creation time; a new semester is created now.
        LocalDateTime createdAt = previous != null && previous.createdAt != null ? previous.createdAt : LocalDateTime.now();
        CollectionReference semesters = FirebaseFirestore.getInstance().collection("users")
                .document(user.getUid()).collection("semesters");
        // A semester that was never saved gets a generated document id.
        DocumentReference document = previous != null && previous.uuid != null && !previous.uuid.isEmpty()
                ? semesters.document(previous.uuid) : semesters.document();
        Semester saved = new Semester(document.getId(), name.trim(), startDate, startDate.plusDays(days),
                current && previous != null && previous.isCurrentSemester, createdAt);
        document.set(AppUtilsKt.toMap(saved, false));
        // Making it current also clears the flag on the other semesters.
        if (current && !saved.isCurrentSemester) {
            SemesterTasks.setCurrent(saved, FormCheckHandler.errorHandler);
        }
        viewModel.semester = saved;

        // -1 is Activity.RESULT_OK.
        setResult(-1, new Intent().putExtra("_arg__semester", saved));
        if (viewModel.canFinish) {
            finish();
        } else {
            viewModel.editMode.setValue(EditMode.VIEWING);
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
