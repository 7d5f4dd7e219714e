/*
 * On first creation the intent's mode and subject are copied into an AddGradeViewModel. On every
 * creation the view model's LiveData values are wired to handler objects that redraw the rows, and
 * each row gets an AddSubjectWatcher as its listener. The color picker, instructor picker and
 * random-color button reach the screen through the callbacks it implements, and these only set
 * view model values, which the observers then show. The primary button runs saveSubject, which
 * builds a Subject from those values, writes it to Firestore and finishes with it as the result.
 * Up and system back share one dispatcher callback.
 */
package com.valmevel.torlatix.ui.subjects.more;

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
import com.valmevel.torlatix.App;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.databinding.ActivityAddSubjectBinding;

import app.calendar.DispatchRunnable;
import app.core.SharedUtils;
import app.data.LiveDataCombineKt;
import app.data.ResourceHelper;
import app.dialogs.AddSubjectListener;
import app.dialogs.ColorSelectionListener;
import app.grades.ui.AddGradeViewModel;
import app.grades.ui.AddSubjectColorObserver;
import app.grades.ui.AddSubjectHandler;
import app.grades.ui.AddSubjectPredicates;
import app.grades.ui.AddSubjectWatcher;
import app.torlatix.models.Instructor;
import app.torlatix.models.Subject;
import app.torlatix.models.SubjectColor;
import app.ui.BaseActivity;
import app.ui.EditMode;
import app.util.AppUtils;
import app.widget.AppUtilsKt;
import ui.instructor.dialog.InstructorPickerCallback;
import ui.semesters.FunctionObserver;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.Random;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Screen for adding or editing a subject, chosen by the "_arg__mode" extra; the subject comes in
 * "_arg__subject". The rows, the color and instructor pickers and back handling are the subject
 * form's parts in app.grades.ui.
 */
public final class AddSubjectActivity extends BaseActivity
        implements ColorSelectionListener, AddSubjectListener, InstructorPickerCallback {

    public ActivityAddSubjectBinding binding;
    /**
     * Resolves the AddGradeViewModel from this activity's store on first access, so values being
     * edited survive a configuration change.
     */
    public final ViewModelLazy viewModelLazy;

    public AddSubjectActivity() {
        // The method references are bound to this activity, so the store, factory and creation
        // extras are its own.
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AddGradeViewModel.class),
                this::getViewModelStore, this::getDefaultViewModelProviderFactory,
                this::getDefaultViewModelCreationExtras);
    }

    /**
     * Requires mode to hold a value. Ordinals 0, 1 and 2 are adding, editing and viewing.
     */
    @Override
    public final String getScreenName() {
        EditMode mode = (EditMode) getViewModel().mode.getValue();
        // A null mode throws here instead of falling through the switch.
        Intrinsics.checkNotNull(mode);
        switch (mode.ordinal()) {
            case 0: return "Add Subject";
            case 1: return "Edit Subject";
            case 2: return "View Subject";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public final AddGradeViewModel getViewModel() {
        return (AddGradeViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityAddSubjectBinding.inflate(getLayoutInflater(), null);
        setContentView(binding.rootView);
        setSupportActionBar(binding.actionButtons.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_close);
        }
        binding.actionButtons.appBar.setLiftOnScroll(true);
        binding.actionButtons.btnPrimary.setVisibility(View.VISIBLE);

        binding.nameRow.setTitle(R.string.title_name);
        binding.nameRow.setHint(R.string.hint_subjectName);
        binding.nameRow.setEditable(true);
        binding.colorRow.setTitle(R.string.title_color);
        binding.colorRow.setHint(R.string.hint_pickColor);
        binding.roomRow.setTitle(R.string.title_room);
        binding.roomRow.setHint(R.string.hint_room);
        binding.roomRow.setEditable(true);
        binding.instructorRow.setTitle(R.string.title_instructor);
        binding.instructorRow.setHint(R.string.hint_pickInstructor);
        binding.notesRow.setTitle(R.string.title_notes);
        binding.notesRow.setHint(R.string.hint_notes);
        binding.notesRow.setEditable(true);

        // The intent seeds the view model only on first creation; a recreated screen keeps the
        // values being edited.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            Serializable modeExtra = intent.getSerializableExtra("_arg__mode");
            // A missing or wrongly typed extra falls back to ADDING.
            EditMode mode = modeExtra instanceof EditMode ? (EditMode) modeExtra : EditMode.ADDING;
            AddGradeViewModel viewModel = getViewModel();
            viewModel.mode.setValue(mode);
            Parcelable subjectExtra = intent.getParcelableExtra("_arg__subject");
            // Anything that is not a Subject leaves the form empty, with no stored subject.
            if (subjectExtra instanceof Subject) {
                bindSubject((Subject) subjectExtra);
            }
            // Posted 600 ms later on the main looper, and only on first creation, so a recreated
            // screen does not run it again.
            new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, 10), 600L);
        }

        // One helper serves both color observers.
        ResourceHelper resourceHelper = SharedUtils.getResourceHelper(this);
        AddGradeViewModel viewModel = getViewModel();
        ((LiveData) viewModel.summaryLazy.getValue()).observe(this, new FunctionObserver(5, new AddSubjectHandler(this, 0)));
        viewModel.mode.observe(this, new FunctionObserver(5, new AddSubjectHandler(this, 2)));
        viewModel.notes.observe(this, new FunctionObserver(5, new AddSubjectHandler(this, 3)));
        viewModel.room.observe(this, new FunctionObserver(5, new AddSubjectHandler(this, 4)));
        viewModel.instructor.observe(this, new FunctionObserver(5, new AddSubjectHandler(this, 5)));
        // The instructor row offers its clear button only while editing with an instructor set.
        LiveDataCombineKt.combine2(viewModel.mode, viewModel.instructor, AddSubjectPredicates.canPickColor)
                .observe(this, new FunctionObserver(5, new AddSubjectHandler(this, 6)));
        viewModel.name.observe(this, new FunctionObserver(5, new AddSubjectHandler(this, 7)));
        viewModel.color.observe(this, new FunctionObserver(5, new AddSubjectColorObserver(this, resourceHelper)));
        ((LiveData) viewModel.totalsLazy.getValue()).observe(this, new FunctionObserver(5, new AddSubjectColorObserver(resourceHelper, this)));

        binding.nameRow.setMaterialRowListener(new AddSubjectWatcher(this, 0));
        binding.colorRow.setMaterialRowListener(new AddSubjectWatcher(this, 1));
        binding.roomRow.setMaterialRowListener(new AddSubjectWatcher(this, 2));
        binding.instructorRow.setMaterialRowListener(new AddSubjectWatcher(this, 3));
        binding.notesRow.setMaterialRowListener(new AddSubjectWatcher(this, 4));
        binding.actionButtons.btnPrimary.setOnClickListener(v -> saveSubject());

        // Registered with this activity as owner, so the callback is removed when the activity is
        // destroyed; it is enabled from the start.
        OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), this, true, new AddSubjectHandler(this, 1));
    }

    /**
     * Copies a subject into the form; its fields are the ones the back check compares against.
     */
    private void bindSubject(Subject subject) {
        AddGradeViewModel viewModel = getViewModel();
        // Storing the subject makes saveSubject reuse its uuid and createdAt, so an edit
        // overwrites the same document.
        viewModel.subject = subject;
        viewModel.name.setValue(subject.title);
        viewModel.color.setValue(subject.color);
        // A null location or description becomes an empty string, so the rows and later
        // comparisons see "" rather than null.
        viewModel.room.setValue(subject.location != null ? subject.location : "");
        viewModel.instructor.setValue(subject.instructor);
        viewModel.notes.setValue(subject.description != null ? subject.description : "");
    }

    /**
     * Enables the primary button again once a save is over (false), or holds it while one runs
     * (true), and redraws the toolbar menu.
     */
    public final void updateMenu(boolean saving) {
        binding.actionButtons.btnPrimary.setEnabled(!saving);
        invalidateOptionsMenu();
    }

    public final void onColorCleared() {
        // A null color is saved as SubjectColor.DEFAULT by saveSubject.
        getViewModel().color.setValue(null);
    }

    /**
     * The color picker's "random" button: any color other than the one already chosen.
     */
    @Override
    public final void onSubjectDialogConfirmed() {
        SubjectColor[] colors = SubjectColor.values();
        Object current = getViewModel().color.getValue();
        SubjectColor picked;
        // Draws again while the pick equals the current color. With one color the loop stops at
        // once, and a null current color never matches, so one draw suffices. With n colors, each
        // draw repeats the current one with chance 1/n.
        do {
            picked = colors[new Random().nextInt(colors.length)];
        } while (picked == current && colors.length > 1);
        getViewModel().color.setValue(picked);
    }

    @Override
    public final void onInstructorPicked(Instructor instructor) {
        getViewModel().instructor.setValue(instructor);
    }

    /**
     * Saves the subject under the current semester, users/{userId}/semesters/{semesterId}/subjects,
     * and closes the screen with the saved subject as its result. The name must not be blank.
     */
    private void saveSubject() {
        AddGradeViewModel viewModel = getViewModel();
        // The form counts as savable only when the totals LiveData holds true; false or null both
        // stop the save.
        if (!Boolean.TRUE.equals(((LiveData) viewModel.totalsLazy.getValue()).getValue())) {
            Toast.makeText(this, R.string.toast_nameRequired, Toast.LENGTH_SHORT).show();
            return;
        }
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // The semester id comes from the app-wide load state; without it there is no collection to
        // write into.
        String semesterId = (String) App.instance.getLoadState().getValue();
        if (user == null || semesterId == null) {
            Toast.makeText(this, R.string.toast_unexpectedError, Toast.LENGTH_SHORT).show();
            return;
        }
        // The primary button stays disabled from here on; this path does not re-enable it, since
        // the screen finishes.
        updateMenu(true);
        AppUtils.hideKeyboard(this);
        Subject previous = viewModel.subject;
        SubjectColor color = (SubjectColor) viewModel.color.getValue();
        // Editing keeps the stored creation time; a new subject is created now.
        LocalDateTime createdAt = previous != null && previous.createdAt != null ? previous.createdAt : LocalDateTime.now();
        CollectionReference subjects = FirebaseFirestore.getInstance().collection("users").document(user.getUid())
                .collection("semesters").document(semesterId).collection("subjects");
        // A subject that was never saved gets a generated document id.
        DocumentReference document = previous != null && previous.uuid != null && !previous.uuid.isEmpty()
                ? subjects.document(previous.uuid) : subjects.document();
        // The name is trimmed, e.g. " Math " is saved as "Math". Room, instructor and notes are
        // stored as they are, and a subject with no color gets SubjectColor.DEFAULT.
        Subject saved = new Subject(document.getId(), ((String) viewModel.name.getValue()).trim(),
                color != null ? color : SubjectColor.DEFAULT, (String) viewModel.room.getValue(),
                (Instructor) viewModel.instructor.getValue(), (String) viewModel.notes.getValue(), createdAt);
        // The write's Task is not waited on; the screen closes right after the write is issued.
        document.set(AppUtilsKt.toMap(saved, false));
        // Keeps the view model's stored subject in step with what was written.
        viewModel.subject = saved;

        // -1 is Activity.RESULT_OK.
        setResult(-1, new Intent().putExtra("_arg__subject", saved));
        // Every successful save closes the screen, whatever the mode.
        finish();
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
