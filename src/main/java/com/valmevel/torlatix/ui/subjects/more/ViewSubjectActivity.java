/*
 * Displays one subject and keeps its screen current. onCreate reads the subject from the launching
 * intent into an AddSubjectViewModel, then observes the view model's LiveData fields and writes
 * each into the toolbar title, the header or a text row through small updater objects. Four grade
 * values are paired with the grading system, so their text is reformatted when either one changes.
 * Each subject the view model emits becomes the activity result. The rows, the Edit button and the
 * recent grades get click handlers, and the options menu adds up navigation and a confirmed
 * delete.
 */
package com.valmevel.torlatix.ui.subjects.more;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModelLazy;

import com.valmevel.torlatix.R;
import com.valmevel.torlatix.databinding.ActivityViewSubjectBinding;

import app.core.SharedUtils;
import app.data.LiveDataCombineKt;
import app.data.ResourceHelper;
import app.grades.ui.AddSubjectPredicates;
import app.grades.ui.AddSubjectViewModel;
import app.grades.ui.SubjectHeaderUpdater;
import app.grades.ui.SubjectTextUpdater;
import app.grades.ui.ViewSubjectActions;
import app.grades.ui.ViewSubjectClickListener;
import app.torlatix.models.Subject;
import app.torlatix.models.SubjectColor;
import app.ui.BaseActivity;
import app.ui.DialogClickListener;
import ui.semesters.FunctionObserver;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Shows one subject, passed in "__arg_subject": its grades (overall, assignments, exams, others
 * and the three latest), color, location, link and instructor. The subject is followed in the
 * subject list, so an edit made from here shows when the screen comes back, and is handed back
 * as the screen's result.
 */
public final class ViewSubjectActivity extends BaseActivity {

    public static final int FLAGS = 0;

    public ActivityViewSubjectBinding binding;
    /**
     * Built in the constructor but resolved only on the first getValue, which finds or creates the
     * view model in this activity's ViewModelStore so it outlives configuration changes; read it
     * only from onCreate on, once the activity is attached.
     */
    public final ViewModelLazy viewModelLazy;

    public ViewSubjectActivity() {
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AddSubjectViewModel.class),
                this::getViewModelStore, this::getDefaultViewModelProviderFactory,
                this::getDefaultViewModelCreationExtras);
    }

    @Override
    public final String getScreenName() {
        return "View Subject";
    }

    /**
     * The first call creates the instance, and every later call returns the same object for this
     * activity's store.
     */
    public final AddSubjectViewModel getViewModel() {
        return (AddSubjectViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityViewSubjectBinding.inflate(getLayoutInflater(), null);
        setContentView(binding.rootView);
        setSupportActionBar(binding.actionButtons.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_back);
        }
        binding.actionButtons.appBar.setLiftOnScroll(true);
        // The shared action bar layout carries a primary button; here it becomes the Edit button,
        // whose click is wired at the end of onCreate.
        binding.actionButtons.btnPrimary.setVisibility(View.VISIBLE);
        binding.actionButtons.btnPrimary.setText(R.string.action_edit);

        binding.row5.setTitle(R.string.title_color);
        binding.row1.setTitle(R.string.title_name);
        binding.row3.setTitle(R.string.title_room);
        binding.row2.setTitle(R.string.title_instructor);
        binding.row4.setText(R.string.action_showAllGrades);

        // The passed subject is the key; the view model follows it in the subject list.
        if (savedInstanceState == null) {
            // Only on a fresh start: after recreation the retained view model already holds the
            // subject, possibly edited, and reading the intent again would put back the
            // launch-time copy.
            Parcelable subjectExtra = getIntent().getParcelableExtra("__arg_subject");
            // A missing extra (null) or any other Parcelable fails this check and leaves the view
            // model without a subject.
            if (subjectExtra instanceof Subject) {
                getViewModel().nameInput.setValue(subjectExtra);
            }
        }

        ResourceHelper resourceHelper = SharedUtils.getResourceHelper(this);
        AddSubjectViewModel viewModel = getViewModel();
        // This one grading system source feeds all four formatted grade lines below.
        LiveData gradingSystem = viewModel.getGradingSystem();
        // The exam, grade and attendance forms open this screen for a result and take the subject
        // as it stands when the screen closes, so an edit made from here reaches them.
        viewModel.subject.observe(this, subject -> {
            // A null emission leaves the last result in place, so a later null never clears a
            // subject already handed back; each non-null emission replaces the previous result.
            if (subject != null) {
                setResult(RESULT_OK, new Intent().putExtra("_arg__subject", (Parcelable) subject));
            }
        });

        // endFlow drives both the toolbar title and a text row; the title is set only when a
        // support action bar exists.
        viewModel.endFlow.observe(this, title -> {
            ActionBar bar = getSupportActionBar();
            if (bar != null) {
                bar.setTitle((String) title);
            }
        });
        viewModel.endFlow.observe(this, new FunctionObserver(4, new SubjectTextUpdater(this, 5)));
        viewModel.colorFlow.observe(this, new FunctionObserver(4, new SubjectHeaderUpdater(this, resourceHelper, 0)));
        // Turns each color into its localized name, or an empty string when none is set; as a
        // MediatorLiveData it listens to colorFlow only while colorName itself is observed, which
        // happens two lines below for this activity's lifecycle.
        MediatorLiveData colorName = new MediatorLiveData();
        colorName.addSource(viewModel.colorFlow, color ->
                colorName.setValue(color != null ? getString(((SubjectColor) color).nameRes) : ""));
        colorName.observe(this, new FunctionObserver(4, new SubjectTextUpdater(this, 3)));
        viewModel.url.observe(this, new FunctionObserver(4, new SubjectHeaderUpdater(this, resourceHelper, 1)));
        viewModel.instructor.observe(this, new FunctionObserver(4, new SubjectTextUpdater(this, 4)));

        // The latest grades, and the weighted grades of all, assignment, exam and other grades.
        viewModel.nameState.observe(this, new FunctionObserver(4, new SubjectTextUpdater(this, 2)));
        viewModel.colorState.observe(this, new FunctionObserver(4, new SubjectTextUpdater(this, 6)));
        // Each combined source re-runs its formatter when either the grade state or the grading
        // system emits, then hands the text to its row.
        LiveDataCombineKt.combine2(viewModel.colorState, gradingSystem, AddSubjectPredicates.formatAmountFirst)
                .observe(this, new FunctionObserver(4, new SubjectTextUpdater(this, 7)));
        LiveDataCombineKt.combine2(viewModel.instructorState, gradingSystem, AddSubjectPredicates.formatAmountSecond)
                .observe(this, new FunctionObserver(4, new SubjectTextUpdater(this, 0)));
        LiveDataCombineKt.combine2(viewModel.startState, gradingSystem, AddSubjectPredicates.formatAmountThird)
                .observe(this, new FunctionObserver(4, new SubjectTextUpdater(this, 1)));
        LiveDataCombineKt.combine2(viewModel.endState, gradingSystem, AddSubjectPredicates.formatAmountFourth)
                .observe(this, new FunctionObserver(4, new SubjectTextUpdater(this, 8)));

        binding.row3.setMaterialRowListener(new ViewSubjectActions(this, 0));
        binding.row2.setMaterialRowListener(new ViewSubjectActions(this, 1));
        binding.row4.setMaterialRowListener(new ViewSubjectActions(this, 2));
        binding.actionButtons.btnPrimary.setOnClickListener(new ViewSubjectClickListener(this, 0));
        // One listener instance is shared by all three recent grade views.
        ViewSubjectClickListener gradeClick = new ViewSubjectClickListener(this, 1);
        binding.recentGrade1.setOnClickListener(gradeClick);
        binding.recentGrade2.setOnClickListener(gradeClick);
        binding.recentGrade3.setOnClickListener(gradeClick);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_view_subject, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Throws at once if the framework ever passes null, as Kotlin's non-null parameter check
        // does.
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // Up goes through the back dispatcher, so it behaves like a system back press,
            // including any callbacks registered there.
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        // Deleting asks first; the confirmed delete also closes the screen.
        if (itemId == R.id.action_deleteSubject) {
            // The positive button's listener carries out the delete; a null negative listener just
            // dismisses the dialog and leaves the subject as it is.
            new MaterialAlertDialogBuilder(this)
                    .setTitle(R.string.title_deleteSubject)
                    .setMessage(R.string.msg_deleteSubject)
                    .setPositiveButton(R.string.action_delete, new DialogClickListener(this, 12))
                    .setNegativeButton(R.string.action_cancel, null)
                    .show();
            return true;
        }
        // Items not handled here go to the base class.
        return super.onOptionsItemSelected(item);
    }
}
