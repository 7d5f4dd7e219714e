/*
 * Builds the instructor form by hand from the inflated layout, fills the view model from the
 * launch intent on first creation, and then lets the view model drive the screen. The view model's
 * fields are observed through AddInstructorViewUpdater or InstructorFormObserver, while edits in
 * the seven rows flow back through AddInstructorTextWatcher, so data moves from the rows into the
 * view model and back out to the views. The mode LiveData must hold a value before getScreenName
 * is read. Avatar picks arrive through AvatarSelectionListener and land in the avatar LiveData.
 * System back and Up both go through the back dispatcher and the callback registered here.
 */
package com.valmevel.torlatix.ui.instructors.more;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import com.github.ivbaranov.mli.MaterialLetterIcon;
import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.views.MaterialRow;

import app.binding.ProfileCardBinding;
import app.calendar.DispatchRunnable;
import app.core.SharedUtils;
import app.data.ResourceHelper;
import app.dialogs.AvatarSelectionListener;
import app.torlatix.models.Avatar;
import app.torlatix.models.Instructor;
import app.ui.BaseActivity;
import app.ui.EditMode;
import layouts.ActionButtonsBinding;
import ui.instructor.dialog.AddInstructorClickListener;
import ui.instructor.dialog.AddInstructorTextWatcher;
import ui.instructor.dialog.AddInstructorViewModel;
import ui.instructor.dialog.AddInstructorViewUpdater;
import ui.instructor.dialog.InstructorFormObserver;
import ui.semesters.FunctionObserver;

import java.io.Serializable;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Screen for adding, editing or viewing an instructor, chosen by the "_arg__mode" extra; the
 * instructor comes in "_arg__instructor". Saving, the avatar menu, the rows and back handling are
 * the instructor form's parts in ui.instructor.dialog.
 */
public final class AddInstructorActivity extends BaseActivity implements AvatarSelectionListener {

    public static final int INIT_FLAG = 0;

    /**
     * Set in onCreate from views looked up one by one; it is null before that, so setLoading must
     * not run earlier.
     */
    public ProfileCardBinding binding;
    public final ViewModelLazy viewModelLazy;

    public AddInstructorActivity() {
        // Only the lazy holder is made here; the view model itself is created on the first
        // getViewModel call, which needs the activity to be attached.
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AddInstructorViewModel.class),
                this::getViewModelStore, this::getDefaultViewModelProviderFactory,
                this::getDefaultViewModelCreationExtras);
    }

    /**
     * Requires mode to hold a value. Ordinals 0, 1 and 2 are adding, editing and viewing.
     */
    @Override
    public final String getScreenName() {
        EditMode mode = (EditMode) getViewModel().mode.getValue();
        // Intrinsics.checkNotNull throws a NullPointerException if the mode is read before the
        // intent has seeded it.
        Intrinsics.checkNotNull(mode);
        switch (mode.ordinal()) {
            case 0: return "Add Instructor";
            case 1: return "Edit Instructor";
            case 2: return "View Instructor";
            // Reached by any ordinal past 2.
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public final AddInstructorViewModel getViewModel() {
        return (AddInstructorViewModel) this.viewModelLazy.getValue();
    }

    // Looks up a child view of the inflated layout and fails with the view binding's message when it is absent.
    private static View findRequiredView(View root, int id) {
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            // For example, a layout without rowUrl fails with a message ending in id/rowUrl, the
            // resource name that getResourceName gives.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent so the whole view tree can be searched before it becomes the
        // content view; its root must be a CoordinatorLayout for the cast below.
        View view = getLayoutInflater().inflate(R.layout.activity_add_instructor, null, false);
        // The included app bar is bound separately, giving the toolbar, app bar and primary button
        // that are reached later through includedBinding.
        ActionButtonsBinding appBarBinding = ActionButtonsBinding.bind(findRequiredView(view, R.id.appBar));
        ImageButton btnAvatar = (ImageButton) findRequiredView(view, R.id.btnAvatar);
        ImageView imgAvatar = (ImageView) findRequiredView(view, R.id.imgAvatar);
        MaterialLetterIcon imgInitials = (MaterialLetterIcon) findRequiredView(view, R.id.imgInitials);
        ImageView imgNoAvatar = (ImageView) findRequiredView(view, R.id.imgNoAvatar);
        // The rows are numbered in id order: email, name, office hours, office location, phone,
        // specialization and url.
        MaterialRow rowEmail = (MaterialRow) findRequiredView(view, R.id.rowEmail);
        MaterialRow rowName = (MaterialRow) findRequiredView(view, R.id.rowName);
        MaterialRow rowOfficeHours = (MaterialRow) findRequiredView(view, R.id.rowOfficeHours);
        MaterialRow rowOfficeLocation = (MaterialRow) findRequiredView(view, R.id.rowOfficeLocation);
        MaterialRow rowPhone = (MaterialRow) findRequiredView(view, R.id.rowPhone);
        MaterialRow rowSpecialization = (MaterialRow) findRequiredView(view, R.id.rowSpecialization);
        MaterialRow rowUrl = (MaterialRow) findRequiredView(view, R.id.rowUrl);
        MaterialTextView txtExample = (MaterialTextView) findRequiredView(view, R.id.txtExample);
        // The arguments follow the lookups above, so rowEmail becomes row1 and rowUrl becomes row7
        // in the binding.
        this.binding = new ProfileCardBinding((CoordinatorLayout) view, appBarBinding, btnAvatar, imgAvatar, imgInitials,
                imgNoAvatar, rowEmail, rowName, rowOfficeHours, rowOfficeLocation, rowPhone, rowSpecialization, rowUrl,
                txtExample);
        setContentView(view);
        setSupportActionBar(binding.includedBinding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.includedBinding.appBar.setLiftOnScroll(true);
        binding.includedBinding.btnPrimary.setVisibility(View.VISIBLE);

        // The titles map the numbered rows back to their fields: row2 is the name, row1 the email
        // and row7 the url.
        binding.row2.setTitle(R.string.title_name);
        binding.row6.setTitle(R.string.title_specialization);
        binding.row4.setTitle(R.string.title_officeLocation);
        binding.row3.setTitle(R.string.title_officeHours);
        binding.row1.setTitle(R.string.title_email);
        binding.row5.setTitle(R.string.title_phone);
        binding.row7.setTitle(R.string.title_url);

        // The intent seeds the view model only on first creation; a recreated screen keeps the
        // values being edited.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            Serializable modeExtra = intent.getSerializableExtra("_arg__mode");
            // An absent extra, or one of another type, falls back to adding.
            EditMode mode = modeExtra instanceof EditMode ? (EditMode) modeExtra : EditMode.ADDING;
            AddInstructorViewModel viewModel = getViewModel();
            viewModel.mode.setValue(mode);
            // An instructor opened for viewing goes back to viewing after an edit; the other modes
            // leave the screen.
            viewModel.isFirstLoad = intent.getBooleanExtra("_arg__finish_after_save", mode != EditMode.VIEWING);
            Parcelable instructorExtra = intent.getParcelableExtra("_arg__instructor");
            // An absent or differently typed instructor extra leaves the view model's fields
            // untouched.
            if (instructorExtra instanceof Instructor) {
                viewModel.loadInstructor((Instructor) instructorExtra);
            }
            if (mode != EditMode.VIEWING) {
                // Runs 600 ms after first creation, and never in viewing mode or after a
                // recreation.
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, 6), 600L);
            }
        }

        // One helper serves both mode observers below.
        ResourceHelper resourceHelper = SharedUtils.getResourceHelper(this);
        AddInstructorViewModel viewModel = getViewModel();
        // Every observer here is bound to this activity's lifecycle, so values are delivered only
        // while it is started, and after a recreation the new observers receive the current values
        // at once.
        viewModel.mode.observe(this, new FunctionObserver(6, new InstructorFormObserver(this, resourceHelper)));
        ((LiveData) viewModel.viewingState.getValue()).observe(this, new FunctionObserver(6, new InstructorFormObserver(resourceHelper, this)));
        // The avatar LiveData is the one that onAvatarSelected and onClear write, so this updater
        // sees both picks and null.
        viewModel.avatar.observe(this, new FunctionObserver(6, new AddInstructorViewUpdater(this, 6)));
        ((LiveData) viewModel.avatarValidity.getValue()).observe(this, new FunctionObserver(6, new AddInstructorViewUpdater(this, 2)));
        ((LiveData) viewModel.nameAvatarState.getValue()).observe(this, new FunctionObserver(6, new AddInstructorViewUpdater(this, 3)));
        ((LiveData) viewModel.blankNameState.getValue()).observe(this, new FunctionObserver(6, new AddInstructorViewUpdater(this, 4)));
        // Each field has its own updater kind, and the kinds follow no row order: for example,
        // name is 7 and emails is 11.
        viewModel.name.observe(this, new FunctionObserver(6, new AddInstructorViewUpdater(this, 7)));
        viewModel.officeHours.observe(this, new FunctionObserver(6, new AddInstructorViewUpdater(this, 8)));
        viewModel.officeLocation.observe(this, new FunctionObserver(6, new AddInstructorViewUpdater(this, 9)));
        viewModel.specialization.observe(this, new FunctionObserver(6, new AddInstructorViewUpdater(this, 10)));
        viewModel.phones.observe(this, new FunctionObserver(6, new AddInstructorViewUpdater(this, 0)));
        viewModel.urls.observe(this, new FunctionObserver(6, new AddInstructorViewUpdater(this, 1)));
        viewModel.emails.observe(this, new FunctionObserver(6, new AddInstructorViewUpdater(this, 11)));

        // The watcher kinds follow the order in which the titles were set: row2, the name, is 0,
        // and row7, the url, is 6.
        binding.row2.setMaterialRowListener(new AddInstructorTextWatcher(this, 0));
        binding.row6.setMaterialRowListener(new AddInstructorTextWatcher(this, 1));
        binding.row4.setMaterialRowListener(new AddInstructorTextWatcher(this, 2));
        binding.row3.setMaterialRowListener(new AddInstructorTextWatcher(this, 3));
        binding.row1.setMaterialRowListener(new AddInstructorTextWatcher(this, 4));
        binding.row5.setMaterialRowListener(new AddInstructorTextWatcher(this, 5));
        binding.row7.setMaterialRowListener(new AddInstructorTextWatcher(this, 6));
        // Kind 0 serves the extra button from the binding, and kind 1 serves the primary button in
        // the app bar.
        binding.button.setOnClickListener(new AddInstructorClickListener(this, 0));
        binding.includedBinding.btnPrimary.setOnClickListener(new AddInstructorClickListener(this, 1));

        // Registered enabled and tied to this lifecycle, so it is removed on destroy; it runs for
        // system back and, through onOptionsItemSelected, for Up.
        OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), this, true, new AddInstructorViewUpdater(this, 5));
    }

    @Override
    public final void onAvatarSelected(Avatar avatar) {
        getViewModel().avatar.setValue(avatar);
    }

    @Override
    public final void onClear() {
        // Clearing writes null, so the avatar observer must handle a missing avatar.
        getViewModel().avatar.setValue(null);
    }

    /**
     * Enables the primary button again once the form shows its mode or a save is over (false), or
     * holds it while one runs (true), and redraws the toolbar menu.
     */
    public final void setLoading(boolean loading) {
        // Touches the binding, so it works only after onCreate.
        binding.includedBinding.btnPrimary.setEnabled(!loading);
        // Makes the toolbar menu be prepared again, so it can follow the loading state.
        invalidateOptionsMenu();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Throws at once if the framework passes no item.
        Intrinsics.checkNotNullParameter(item, "item");
        // Up takes the same path as a system back press.
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
