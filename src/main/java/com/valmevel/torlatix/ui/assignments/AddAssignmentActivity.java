/*
 * An activity form for creating, editing or viewing one assignment: title, description, subject,
 * due date and time, reminder and a list of file attachments. On a fresh start, onCreate binds the
 * layout by hand and reads the mode, due date and assignment from the launch intent into
 * AddAssignmentViewModel. It then observes the view model's LiveData fields so that each change
 * updates the screen. Files arrive through onResult, the FilePickerDialogListener callback, which
 * handleSharedIntent also calls for files shared with a SEND intent. The primary button either
 * unlocks editing or validates the form and writes the assignment to Firestore under the signed-in
 * user's current semester.
 */
package com.valmevel.torlatix.ui.assignments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.e1_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import layouts.ActionButtonsBinding;

import app.assignments.ActionTarget;
import app.assignments.AddAssignmentCallbacks;
import app.assignments.AddAssignmentViewModel;
import assignments.AssignmentCallback;
import assignments.AssignmentRunnable;
import app.assignments.AssignmentUiUpdater;

import app.attachment.ui.AttachmentAdapter;
import app.attachment.ui.AttachmentHolder;

import app.ui.BaseActivity;
import app.ui.CreationExtrasProvider2;
import app.ui.EditMode;
import app.ui.ResultHandler;
import app.ui.ViewModelStoreSupplier;

import app.binding.ListScreenBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.views.MaterialRow;

import app.core.SharedUtils;

import app.dialogs.ClassTypeOption;
import app.dialogs.ItemPickedListener;
import app.dialogs.PremiumDialog;
import app.dialogs.FilePickerDialogListener;

import attendance.IntentExtras;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import pickers.DatePickers;

import java.time.LocalDate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.grades.ui.SubjectSelectListener;

import app.torlatix.models.Assignment;
import app.torlatix.models.Event;
import app.torlatix.models.Subject;

import r6.a_2;

import reporting.CrashReporter;

import app.data.ResourceHelper;

import utils.AppUtils;

import app.widget.SpacingItemDecoration;

/**
 * Screen for adding, editing or viewing an assignment.
 */
public final class AddAssignmentActivity extends BaseActivity
        implements SubjectSelectListener, FilePickerDialogListener, ItemPickedListener {

    public static final int INITIAL_VALUE = 0;
    /**
     * Built view by view in onCreate; the other methods read it after that, so nothing may touch
     * it before onCreate.
     */
    public ListScreenBinding binding;
    /**
     * Resolves AddAssignmentViewModel lazily, so the form state outlives configuration changes of
     * this activity.
     */
    public final ViewModelLazy viewModel;
    public final ActivityResultLauncher attachmentPicker;
    /**
     * Passed to the attachment adapter as its callbacks in onCreate.
     */
    public final ActionTarget adapterListener;

    public AddAssignmentActivity() {
        ViewModelStoreSupplier factoryProducer = new ViewModelStoreSupplier(this, 2);
        this.viewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(AddAssignmentViewModel.class),
                new ViewModelStoreSupplier(this, 3),
                factoryProducer,
                new CreationExtrasProvider2(this, 1));
        // Registered in the constructor because activity result launchers must be registered
        // before the activity is started; results go to ResultHandler.
        this.attachmentPicker = (ActivityResultLauncher) registerForActivityResult((androidx.activity.result.contract.ActivityResultContract) new StartActivityForResult(), new ResultHandler(this, 2));
        this.adapterListener = new ActionTarget(this, 0);
    }

    @Override
    public String getScreenName() {
        String typeName;
        EditMode editMode = (EditMode) getViewModel().mode.getValue();
        Intrinsics.checkNotNull(editMode);
        // Maps the EditMode ordinal to a screen name: 0 is adding, 1 is editing and 2 is viewing.
        // A null mode fails the check above, and any other ordinal throws, so the mode must be set
        // before this runs.
        int ordinal = editMode.ordinal();
        if (ordinal == 0) {
            typeName = "Add Assignment";
        } else if (ordinal == 1) {
            typeName = "Edit Assignment";
        } else if (ordinal == 2) {
            typeName = "View Assignment";
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return typeName;
    }

    public final AddAssignmentViewModel getViewModel() {
        // Every call reads the same lazy instance; the first call creates it.
        return (AddAssignmentViewModel) this.viewModel.getValue();
    }

    public final void handleSharedIntent(Intent intent) {
        // A null intent, or one already marked consumed, is ignored, so a second call with the
        // same Intent adds nothing.
        if (intent == null || intent.hasExtra("_arg__intent_consumed")) {
            return;
        }

        // Only SEND shares are taken. Any other action, including a normal launch, returns here
        // and is not marked consumed.
        if (!Intrinsics.areEqual(intent.getAction(), "android.intent.action.SEND")) {
            return;
        }

        try {
            // The stream extra must be a Uri; anything else returns from inside the try, before
            // the intent is marked.
            Parcelable parcelable = (Parcelable) AppUtils.getParcelableExtraCompat(intent, "android.intent.extra.STREAM", Uri.class);
            Uri uri = parcelable instanceof Uri ? (Uri) parcelable : null;

            if (uri == null) {
                return;
            }

            // The Pair gives the display name first and a second Uri; that Uri's last path segment
            // becomes the stored file name, or an empty string when it has none. The mime type is
            // read from the shared Uri.
            Pair fileInfo = AppUtils.readFileInfo(this, uri, "attachments");
            String originalName = (String) fileInfo.getFirst();
            Uri copiedUri = (Uri) fileInfo.getSecond();

            String contentType = AppUtils.getMimeType(this, uri);
            String fileName = copiedUri.getLastPathSegment();
            onResult(originalName, fileName != null ? fileName : "", contentType);

            new Handler(Looper.getMainLooper()).postDelayed(new AssignmentRunnable(this, 1), 1000L);
        } catch (Exception e) {
            // A failure while reading the file is printed, reported to CrashReporter and shown as
            // a generic error toast; the screen stays open.
            e.printStackTrace();
            CrashReporter.getInstance().recordException(e);
            Toast.makeText(this, R.string.toast_unexpectedError, Toast.LENGTH_SHORT).show();
        }

        // Reached after both success and failure, so a share that threw once is not tried again.
        intent.putExtra("_arg__intent_consumed", true);
    }

    @Override
    public void onResult(String originalName, String internalFileName, String contentType) {
        Intrinsics.checkNotNullParameter(originalName, "displayName");
        // Each attachment gets a fresh random UUID as its id, so the same file added twice becomes
        // two separate entries.
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
        AttachmentHolder newAttachment = new AttachmentHolder(uuid, originalName, internalFileName, contentType);

        List<AttachmentHolder> currentList = (List) getViewModel().attachments.getValue();
        Intrinsics.checkNotNull(currentList);
        ArrayList arrayList = AppUtils.toArrayList(currentList);
        // Inserting at index 0 puts the newest attachment first; setting the list back on the
        // LiveData notifies the attachments observer.
        arrayList.add(0, newAttachment);
        getViewModel().attachments.setValue(arrayList);
    }

    @Override
    public void onSubjectPicked(Subject subject) {
        getViewModel().selectedSubject.setValue(subject);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        View root = layoutInflater.inflate(R.layout.activity_add_assignment, null, false);

        // Bind the views one by one; missingId holds the id looked up last for the error message
        ListScreenBinding screenBinding = null;
        int missingId = R.id.appBar;
        View appBarView = ViewBindings.findChildViewById(root, R.id.appBar);
        if (appBarView != null) {
            ActionButtonsBinding appBarBinding = ActionButtonsBinding.bind(appBarView);
            missingId = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recyclerView);
            if (recyclerView != null) {
                missingId = R.id.rowAttachments;
                MaterialRow rowAttachments = (MaterialRow) ViewBindings.findChildViewById(root, R.id.rowAttachments);
                if (rowAttachments != null) {
                    missingId = R.id.rowDescription;
                    MaterialRow rowDescription = (MaterialRow) ViewBindings.findChildViewById(root, R.id.rowDescription);
                    if (rowDescription != null) {
                        missingId = R.id.rowDueDate;
                        MaterialRow rowDueDate = (MaterialRow) ViewBindings.findChildViewById(root, R.id.rowDueDate);
                        if (rowDueDate != null) {
                            missingId = R.id.rowReminder;
                            MaterialRow rowReminder = (MaterialRow) ViewBindings.findChildViewById(root, R.id.rowReminder);
                            if (rowReminder != null) {
                                missingId = R.id.rowReminderTime;
                                MaterialRow rowReminderTime = (MaterialRow) ViewBindings.findChildViewById(root, R.id.rowReminderTime);
                                if (rowReminderTime != null) {
                                    missingId = R.id.rowSubject;
                                    MaterialRow rowSubject = (MaterialRow) ViewBindings.findChildViewById(root, R.id.rowSubject);
                                    if (rowSubject != null) {
                                        missingId = R.id.rowTitle;
                                        MaterialRow rowTitle = (MaterialRow) ViewBindings.findChildViewById(root, R.id.rowTitle);
                                        if (rowTitle != null) {
                                            missingId = R.id.scrollView;
                                            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(root, R.id.scrollView);
                                            if (scrollView != null) {
                                                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) root;
                                                screenBinding = new ListScreenBinding(coordinatorLayout, appBarBinding, recyclerView,
                                                        rowAttachments, rowDescription, rowDueDate, rowReminder, rowReminderTime,
                                                        rowSubject, rowTitle, scrollView, 0);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If any lookup fails, the chain stops and missingId names the failing view. For example,
        // with rowDueDate absent, the lookups up to rowDescription succeed, missingId has just
        // become R.id.rowDueDate, screenBinding stays null and the exception names that resource.
        // The root is cast to CoordinatorLayout only after all ten lookups succeed.
        if (screenBinding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        this.binding = screenBinding;
        // The content view is set only after the binding is complete, so a broken layout fails
        // before anything is shown.
        setContentView(root);

        ListScreenBinding listScreenBinding = this.binding;
        if (listScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            listScreenBinding = null;
        }
        // The toolbar inside the included app bar becomes the action bar; its home arrow is
        // handled in onOptionsItemSelected.
        setSupportActionBar((MaterialToolbar) listScreenBinding.includedBinding.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setHomeButtonEnabled(true);
        }

        //noinspection DataFlowIssue
        ((AppBarLayout) binding.includedBinding.appBar)
                .setLiftOnScroll(true);

        // The primary button is visible in every mode; what a click does is decided by
        // onPrimaryButtonClick from the current mode.
        MaterialButton btnPrimary = (MaterialButton) binding.includedBinding.btnPrimary;
        Intrinsics.checkNotNullExpressionValue(btnPrimary, "btnPrimary");
        btnPrimary.setVisibility(View.VISIBLE);

        // Intent extras are read only on a fresh start. After recreation the view model already
        // holds the mode and fields, and reading the extras again would overwrite what the user
        // changed.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
            EditMode mode;
            // From API 33 the typed reader is used. Below it, the Serializable extra is checked by
            // type, and a missing or wrong-typed extra leaves the mode null.
            if (SharedUtils.isApiAtLeast33()) {
                mode = (EditMode) IntentExtras.readMode(intent);
            } else {
                Serializable modeExtra = intent.getSerializableExtra("_arg__mode");
                mode = modeExtra instanceof EditMode ? (EditMode) modeExtra : null;
            }
            // Defaults to ADDING when no usable mode was passed.
            if (mode == null) {
                mode = EditMode.ADDING;
            }

            getViewModel().mode.setValue(mode);
            // isFirstLoad decides what a save does afterwards. Without a _arg__finish_after_save
            // extra it is true for adding and editing, so the screen closes after saving, and
            // false for viewing, so the screen returns to viewing.
            getViewModel().isFirstLoad = getIntent().getBooleanExtra(
                    "_arg__finish_after_save",
                    mode != EditMode.VIEWING);

            // A preset due date is applied only when adding. It goes into selectedTask, which
            // onItemPicked and onPrimaryButtonClick also treat as the due date.
            if (mode == EditMode.ADDING && getIntent().hasExtra("_arg__due_date")) {
                MutableLiveData selectedTaskLive = getViewModel().selectedTask;
                Intent intent2 = getIntent();
                Intrinsics.checkNotNullExpressionValue(intent2, "getIntent(...)");
                Serializable dueDate;
                if (SharedUtils.isApiAtLeast33()) {
                    dueDate = IntentExtras.readDueDate(intent2);
                } else {
                    Serializable dueDateExtra = intent2.getSerializableExtra("_arg__due_date");
                    dueDate = dueDateExtra instanceof LocalDate ? dueDateExtra : null;
                }
                selectedTaskLive.setValue(dueDate);
            }
            // The assignment extra is loaded in every mode whenever it is present.
            if (getIntent().hasExtra("_arg__assignment")) {
                AddAssignmentViewModel vm = getViewModel();
                Intent intent3 = getIntent();
                Intrinsics.checkNotNullExpressionValue(intent3, "getIntent(...)");
                vm.setAssignment((Assignment) (Parcelable) AppUtils.getParcelableExtraCompat(
                        intent3,
                        "_arg__assignment",
                        Assignment.class));
            }
            // The delayed runnable is posted only when the form is editable, 600 ms after a fresh
            // start.
            if (mode != EditMode.VIEWING) {
                new Handler(Looper.getMainLooper()).postDelayed(new AssignmentRunnable(this, 0), 600L);
            }
        }
        final AddAssignmentActivity activity = this;
        // Runs on every create, including recreation; the consumed flag keeps the same Intent
        // object from adding its file twice.
        handleSharedIntent(getIntent());
        final ResourceHelper resources = SharedUtils.getResourceHelper(activity);
        final AddAssignmentActivity addAssignmentActivity = this;
        // Every observer is bound to this activity's lifecycle. LiveData delivers each current
        // value once the activity starts, which fills in the form, and later changes are delivered
        // as they happen.
        getViewModel().mode.observe(addAssignmentActivity, new e1_2(6, new AssignmentUiUpdater(activity, resources, 0)));
        ((LiveData) getViewModel().reminderEnabled.getValue()).observe(addAssignmentActivity, new e1_2(6, new AssignmentCallback(activity, 4)));
        ((LiveData) getViewModel().inputFlags.getValue()).observe(addAssignmentActivity, new e1_2(6, new AssignmentUiUpdater(resources, activity)));
        getViewModel().titleField.observe(addAssignmentActivity, new e1_2(6, new AssignmentCallback(activity, 5)));
        getViewModel().descriptionField.observe(addAssignmentActivity, new e1_2(6, new AssignmentCallback(activity, 6)));
        getViewModel().selectedSubject.observe(addAssignmentActivity, new e1_2(6, new AssignmentUiUpdater(activity, resources, 2)));
        getViewModel().selectedTask.observe(addAssignmentActivity, new e1_2(6, new AssignmentCallback(activity, 7)));
        getViewModel().dueDateTime.observe(addAssignmentActivity, new e1_2(6, new AssignmentCallback(activity, 8)));
        getViewModel().attachments.observe(addAssignmentActivity, new e1_2(6, new AssignmentCallback(activity, 0)));
        ((LiveData) getViewModel().subjectPickerEnabled.getValue()).observe(addAssignmentActivity, new e1_2(6, new AssignmentCallback(activity, 1)));
        binding.row7.setMaterialRowListener(new AddAssignmentCallbacks(activity, 0));
        binding.row2.setMaterialRowListener(new AddAssignmentCallbacks(activity, 1));
        binding.row6.setMaterialRowListener(new AddAssignmentCallbacks(activity, 2));
        binding.row3.setMaterialRowListener(new AddAssignmentCallbacks(activity, 3));
        binding.row4.setMaterialRowListener(new AddAssignmentCallbacks(activity, 4));
        binding.row5.setMaterialRowListener(new AddAssignmentCallbacks(activity, 5));
        binding.row1.setMaterialRowListener(new AddAssignmentCallbacks(activity, 6));
        // In viewing mode the adapter hides its add button. The adapter receives the view model's
        // list as it stands at this point.
        boolean enabled = getViewModel().mode.getValue() != EditMode.VIEWING;
        List<AttachmentHolder> attachments = (List) getViewModel().attachments.getValue();
        Intrinsics.checkNotNull(attachments);
        AttachmentAdapter attachmentAdapter = new AttachmentAdapter();
        attachmentAdapter.addButtonVisible = enabled;
        attachmentAdapter.attachments = attachments;
        attachmentAdapter.callbacks = adapterListener;
        binding.list.setAdapter(attachmentAdapter);
        int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.recycler_view_spacing);
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(dimensionPixelSize, 1);

        RecyclerView assignmentList = binding.list;
        assignmentList.addItemDecoration(spacingItemDecoration);

        MaterialButton btnPrimary2 = (MaterialButton) binding.includedBinding.btnPrimary;
        // Clicks go to onPrimaryButtonClick, whose effect depends on the mode at the time of the
        // click.
        btnPrimary2.setOnClickListener(view -> onPrimaryButtonClick());

        // AssignmentCallback 3 is handed, together with this activity, to the back press
        // dispatcher; the toolbar home arrow reaches the same dispatcher through
        // onOptionsItemSelected.
        a_2.F(getOnBackPressedDispatcher(), this, new AssignmentCallback(this, 3));
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The new intent is handled first and then stored, so later getIntent calls see it.
        super.onNewIntent(intent);
        handleSharedIntent(intent);
        setIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The home arrow goes through the back dispatcher, so it takes the same path as the system
        // back button.
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemPicked(ClassTypeOption smartDate) {
        Intrinsics.checkNotNullParameter(smartDate, "smartDate");
        // NEXT_CLASS needs the premium state to be exactly TRUE; false, or no value yet, shows the
        // premium dialog instead. Every other option passes without this check.
        if (smartDate != ClassTypeOption.NEXT_CLASS
                || Intrinsics.areEqual(AppUtils.getApplication(getViewModel()).getPremiumState().getValue(), Boolean.TRUE)) {
            if (smartDate == ClassTypeOption.CUSTOM) {
                // CUSTOM opens a date picker that starts at the current due date, or at today when
                // none is set; AssignmentCallback 9 receives the picked date.
                DatePickers.showDatePickerIfResumed(
                        this,
                        AppUtils.orToday((LocalDate) getViewModel().selectedTask.getValue()),
                        new AssignmentCallback(this, 9));
            } else {
                MutableLiveData mutableLiveData = getViewModel().selectedTask;
                // Other options are turned into a date by ClassTypeOption.toDate, given the date
                // of the event that findMatchingTask returns, or null when it finds none.
                Event nextClass = getViewModel().findMatchingTask();
                mutableLiveData.setValue(ClassTypeOption.toDate(smartDate, null, nextClass != null ? nextClass.date : null, 1));
            }
            return;
        }
        new PremiumDialog().show(C.a(), "_dialog__premium_feature");
    }
    /**
     * Enables the primary button again once a save is over (false), or holds it while one runs
     * (true), and redraws the toolbar menu.
     */
    public final void refreshMenu(boolean saving) {
        ((MaterialButton) binding.includedBinding.btnPrimary).setEnabled(!saving);
        invalidateOptionsMenu();
    }

    /**
     * In viewing mode the button unlocks editing. Otherwise the assignment is checked and saved
     * under the current semester, users/{userId}/semesters/{semesterId}/assignments. A screen
     * opened for adding or editing then closes, one opened for viewing goes back to viewing.
     */
    private void onPrimaryButtonClick() {
        AddAssignmentViewModel viewModel = getViewModel();
        EditMode mode = (EditMode) viewModel.mode.getValue();
        // Viewing switches the mode to editing and saves nothing; the mode observer then runs.
        if (mode == EditMode.VIEWING) {
            viewModel.mode.setValue(EditMode.EDITING);
            return;
        }
        String title = (String) viewModel.titleField.getValue();
        Subject subject = (Subject) viewModel.selectedSubject.getValue();
        LocalDate dueDate = (LocalDate) viewModel.selectedTask.getValue();
        // The validator receives mode, title, subject and due date. Any result other than TRUE,
        // including null, stops the save with the fill-required-fields toast.
        if (!Boolean.TRUE.equals(app.assignments.FormValidator.VALID_FORM.k(mode, title, subject, dueDate))) {
            Toast.makeText(this, R.string.toast_fillRequiredFields, Toast.LENGTH_SHORT).show();
            return;
        }
        com.google.firebase.auth.FirebaseUser user = com.google.firebase.auth.FirebaseAuth.getInstance().getCurrentUser();
        String semesterId = (String) com.valmevel.torlatix.App.instance.getLoadState().getValue();
        // Without a signed-in user or a current semester id there is no collection to write to, so
        // nothing is saved.
        if (user == null || semesterId == null) {
            Toast.makeText(this, R.string.toast_unexpectedError, Toast.LENGTH_SHORT).show();
            return;
        }
        // The button stays disabled while the document is built and written; refreshMenu(false)
        // below enables it again.
        refreshMenu(true);
        AppUtils.hideKeyboard(this);
        Assignment previous = viewModel.assignment;
        // Editing keeps the stored creation time, star and completion; a new assignment starts
        // now, unstarred and not completed.
        java.time.LocalDateTime createdAt = previous != null && previous.createdAt != null ? previous.createdAt : java.time.LocalDateTime.now();
        com.google.firebase.firestore.CollectionReference assignments = app.firebase.FirebaseUtils.semesterCollection(user.getUid(), semesterId, "assignments");
        // An assignment that was never saved gets a generated document id.
        com.google.firebase.firestore.DocumentReference document = previous != null && previous.uuid != null && !previous.uuid.isEmpty()
                ? assignments.document(previous.uuid) : assignments.document();
        // Each AttachmentHolder becomes an Attachment model with the same id, display name, mime
        // type and file name; a null list gives no attachments.
        List<app.torlatix.models.Attachment> attachmentList = new ArrayList<>();
        List<AttachmentHolder> holders = (List) viewModel.attachments.getValue();
        if (holders != null) {
            for (AttachmentHolder holder : holders) {
                attachmentList.add(new app.torlatix.models.Attachment(holder.uuid, holder.displayName, holder.mimeType, holder.fileName));
            }
        }
        String description = (String) viewModel.descriptionField.getValue();
        // The document id becomes the assignment uuid, so a later edit writes to the same
        // document. The title is trimmed, and a null description is stored as an empty string.
        Assignment saved = new Assignment(document.getId(), title.trim(), description != null ? description : "", subject, dueDate,
                (java.time.LocalDateTime) viewModel.dueDateTime.getValue(), previous != null && previous.isImportant,
                previous != null && previous.isCompleted, attachmentList, createdAt);
        // The write is started without waiting for it to finish; the lines below run at once.
        document.set(app.widget.AppUtilsKt.toMap(saved, false));
        // The saved copy replaces the view model's assignment, so a further save after returning
        // to viewing updates the same document and keeps its createdAt.
        viewModel.assignment = saved;
        refreshMenu(false);

        // -1 is Activity.RESULT_OK; the caller receives the saved assignment under
        // _arg__assignment.
        setResult(-1, new Intent().putExtra("_arg__assignment", saved));
        // True closes the screen; false returns to viewing, where the button unlocks editing
        // again.
        if (viewModel.isFirstLoad) {
            finish();
        } else {
            viewModel.mode.setValue(EditMode.VIEWING);
        }
    }
}
