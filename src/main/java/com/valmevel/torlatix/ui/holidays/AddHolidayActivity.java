package com.valmevel.torlatix.ui.holidays;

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
import androidx.lifecycle.ViewModelLazy;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.databinding.ActivityAddHolidayBinding;

import app.calendar.DispatchRunnable;
import app.data.LiveDataCombineKt;
import app.data.ResourceHelper;
import app.core.SharedUtils;
import app.dialogs.NumberPickListener;
import app.dispatch2.ActionDispatcher;
import app.holidays.AddHolidayViewModel;
import app.holidays.HolidayDescriptionLambda;
import app.holidays.HolidayFieldLambda;
import app.holidays.HolidayFormWatcher;
import app.holidays.HolidayListFunction;
import app.holidays.HolidayScreenAction;
import app.torlatix.models.Holiday;
import app.torlatix.models.HolidayType;
import app.ui.BaseActivity;
import app.ui.EditMode;
import app.widget.AppUtilsKt;
import ui.semesters.FunctionObserver;
import util.AppUtils;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Screen for adding, editing or viewing a holiday. The mode and the holiday come in the launch
 * intent ("_arg__mode", "_arg__holiday"); the rows, dialogs and back handling are the holiday
 * form's parts in app.holidays.
 */
public final class AddHolidayActivity extends BaseActivity implements NumberPickListener {

    public static final int FLAGS = 0;

    public ActivityAddHolidayBinding binding;
    public final ViewModelLazy viewModelLazy;

    public AddHolidayActivity() {
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AddHolidayViewModel.class),
                this::getViewModelStore, this::getDefaultViewModelProviderFactory,
                this::getDefaultViewModelCreationExtras);
    }

    /**
     * Requires editState to hold a mode. Ordinals 0, 1 and 2 are adding, editing and viewing.
     */
    @Override
    public final String getScreenName() {
        EditMode mode = (EditMode) getViewModel().editState.getValue();
        Intrinsics.checkNotNull(mode);
        switch (mode.ordinal()) {
            case 0: return "Add Holiday";
            case 1: return "Edit Holiday";
            case 2: return "View Holiday";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public final AddHolidayViewModel getViewModel() {
        return (AddHolidayViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityAddHolidayBinding.inflate(getLayoutInflater(), null);
        setContentView(binding.rootView);
        setSupportActionBar(binding.actionButtons.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.actionButtons.appBar.setLiftOnScroll(true);
        binding.actionButtons.btnPrimary.setVisibility(View.VISIBLE);

        binding.nameRow.setTitle(R.string.title_name);
        binding.nameRow.setHint(R.string.hint_holidayName);
        binding.nameRow.setEditable(true);
        binding.typeRow.setTitle(R.string.title_repeats);
        binding.dateRow.setTitle(R.string.title_startsOn);
        binding.dateRow.setHint(R.string.action_pickDate);

        // The intent seeds the view model only on first creation; a recreated screen keeps the
        // values being edited.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            Serializable modeExtra = intent.getSerializableExtra("_arg__mode");
            EditMode mode = modeExtra instanceof EditMode ? (EditMode) modeExtra : EditMode.ADDING;
            AddHolidayViewModel viewModel = getViewModel();
            viewModel.editState.setValue(mode);
            // A holiday opened for viewing goes back to viewing after an edit; the other modes
            // leave the screen.
            viewModel.finishOnBack = intent.getBooleanExtra("_arg__finish_after_save", mode != EditMode.VIEWING);
            Parcelable holidayExtra = intent.getParcelableExtra("_arg__holiday");
            if (holidayExtra instanceof Holiday) {
                viewModel.setHoliday((Holiday) holidayExtra);
            }
            // Puts the cursor in the name row once the screen has settled, except when viewing.
            if (mode != EditMode.VIEWING) {
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, 5), 600L);
            }
        }

        ResourceHelper resourceHelper = SharedUtils.getResourceHelper(this);
        AddHolidayViewModel viewModel = getViewModel();
        viewModel.editState.observe(this, new FunctionObserver(7, new HolidayScreenAction(this, 2)));
        viewModel.repository.observe(this, new FunctionObserver(7, new HolidayScreenAction(this, 3)));
        viewModel.nameLiveData.observe(this, new FunctionObserver(7, new HolidayScreenAction(this, 4)));
        viewModel.typeLiveData.observe(this, new FunctionObserver(7, new HolidayScreenAction(this, 5)));

        // The date row shows the start date, without the year for an annual holiday.
        LiveData dateText = LiveDataCombineKt.combine2(viewModel.typeLiveData, viewModel.dateLiveData,
                HolidayListFunction.dateLabel);
        dateText.observe(this, new FunctionObserver(7, new HolidayScreenAction(this, 6)));

        // The duration row shows the end date or the length, following the start mode.
        androidx.lifecycle.MutableLiveData endDate = LiveDataCombineKt.combine2(viewModel.dateLiveData, viewModel.daysLiveData,
                HolidayListFunction.plusDaysOp);
        LiveData durationText = LiveDataCombineKt.combine4(endDate, viewModel.daysLiveData, viewModel.repository,
                viewModel.typeLiveData, HolidayFieldLambda.labelFormatter);
        durationText.observe(this, new FunctionObserver(7, new HolidayScreenAction(this, 7)));

        LiveData description = LiveDataCombineKt.combine4(viewModel.editState, viewModel.typeLiveData,
                viewModel.nameLiveData, viewModel.daysLiveData, new HolidayDescriptionLambda(viewModel));
        description.observe(this, new FunctionObserver(7, new HolidayScreenAction(this, 8)));

        // The primary button is tinted while the form can be saved.
        LiveData valid = LiveDataCombineKt.combine4(viewModel.editState, viewModel.nameLiveData,
                viewModel.dateLiveData, viewModel.daysLiveData, HolidayFieldLambda.validator);
        valid.observe(this, new FunctionObserver(7, new ActionDispatcher(6, resourceHelper, this)));

        binding.nameRow.setMaterialRowListener(new HolidayFormWatcher(this, 0));
        binding.typeRow.setMaterialRowListener(new HolidayFormWatcher(this, 1));
        binding.dateRow.setMaterialRowListener(new HolidayFormWatcher(this, 2));
        binding.durationRow.setMaterialRowListener(new HolidayFormWatcher(this, 3));
        binding.actionButtons.btnPrimary.setOnClickListener(v -> onPrimaryButtonClick());

        OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), this, true, new HolidayScreenAction(this, 1));
    }

    /**
     * The duration picker gives whole days.
     */
    @Override
    public final void onNumberPick(String tag, int value) {
        getViewModel().daysLiveData.setValue(Long.valueOf(value));
    }

    /**
     * In viewing mode the button unlocks editing. Otherwise the form is checked and saved under
     * users/{userId}/holidays; a screen opened for adding or editing then closes, one opened for
     * viewing goes back to viewing.
     */
    private void onPrimaryButtonClick() {
        AddHolidayViewModel viewModel = getViewModel();
        EditMode mode = (EditMode) viewModel.editState.getValue();
        if (mode == EditMode.VIEWING) {
            viewModel.editState.setValue(EditMode.EDITING);
            return;
        }
        String name = (String) viewModel.nameLiveData.getValue();
        LocalDate startDate = (LocalDate) viewModel.dateLiveData.getValue();
        Long days = (Long) viewModel.daysLiveData.getValue();
        if (!Boolean.TRUE.equals(HolidayFieldLambda.validator.invoke(mode, name, startDate, days))) {
            Toast.makeText(this, R.string.toast_fillRequiredFields, Toast.LENGTH_SHORT).show();
            return;
        }
        AppUtils.hideKeyboard(this);
        Holiday selected = viewModel.selectedHoliday;
        HolidayType type = (HolidayType) viewModel.typeLiveData.getValue();
        List excludedDates = selected != null ? selected.excludedDates : new ArrayList();
        // Editing keeps the stored creation time; a new holiday is created now.
        LocalDateTime createdAt = selected != null && selected.createdAt != null ? selected.createdAt : LocalDateTime.now();
        Holiday holiday = new Holiday(selected != null ? selected.uuid : null, name.trim(), type, startDate,
                days.intValue(), excludedDates, createdAt);

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            Toast.makeText(this, R.string.toast_unexpectedError, Toast.LENGTH_SHORT).show();
            return;
        }
        CollectionReference holidays = FirebaseFirestore.getInstance().collection("users")
                .document(user.getUid()).collection("holidays");
        // A holiday that was never saved gets a generated document id.
        DocumentReference document = holiday.uuid != null && !holiday.uuid.isEmpty()
                ? holidays.document(holiday.uuid) : holidays.document();
        document.set(AppUtilsKt.toMap(holiday, false));
        Holiday saved = new Holiday(document.getId(), holiday.title, holiday.holidayType, holiday.startDate,
                holiday.duration, holiday.excludedDates, holiday.createdAt);
        viewModel.selectedHoliday = saved;

        // -1 is Activity.RESULT_OK.
        setResult(-1, new Intent().putExtra("_arg__holiday", saved));
        if (viewModel.finishOnBack) {
            finish();
        } else {
            viewModel.editState.setValue(EditMode.VIEWING);
        }
    }

    /**
     * Enables the primary button again once the form shows its mode or a save is over (false), or
     * holds it while one runs (true), and redraws the toolbar menu.
     */
    public final void setLoading(boolean loading) {
        binding.actionButtons.btnPrimary.setEnabled(!loading);
        invalidateOptionsMenu();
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
