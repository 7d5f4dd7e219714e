/*
 * Lets the user add, edit or view one task and writes it to Firestore. onCreate inflates the
 * layout and, only on first creation, copies mode, date and task arguments from the launch Intent
 * into AddTaskViewModel. It then observes the view model's LiveData to fill the rows and attaches
 * row listeners and the attachment list. Files shared through a SEND Intent become attachments at
 * the head of the attachments list, both on creation and in onNewIntent. The primary button either
 * switches viewing to editing or builds a Task2 from the view model's fields, saves it and returns
 * it as the activity result.
 */
package com.valmevel.torlatix.ui.tasks;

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

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import b2.e_2;

import layouts.ActionButtonsBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.views.MaterialRow;

import androidx.activity.OnBackPressedDispatcher;

import app.dialogs.ClassTypeOption;
import app.dialogs.ClearableDatePickerDialog;
import app.dialogs.ItemPickedListener;
import app.dialogs.FilePickerDialogListener;

import kotlin.Pair;

import hf.z_2;

import java.time.LocalDate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.NoWhenBranchMatchedException;

import ui.semesters.FunctionObserver;

import q8.b_2;

import app.util.AppUtils;

import app.grades.ui.ActivityViewModelLookup;

import app.widget.SpacingItemDecoration;

import app.tasks.bind.AddTaskActionCallback;
import app.tasks.bind.AddTaskDateListener;
import app.tasks.bind.AddTaskFieldUpdater;
import app.tasks.bind.AddTaskModeBinder;
import app.tasks.bind.AddTaskRunnable;
import app.tasks.bind.AddTaskTextWatcher;
import app.tasks.bind.AddTaskViewModel;

import tf.t_2;

import app.binding.ListScreenBinding;

import app.torlatix.models.Task2;

import app.data.ResourceHelper;

import app.ui.CreationExtrasProvider2;
import app.ui.BaseActivity;
import app.ui.EditMode;

import app.assignments.ActionTarget;

import app.attachment.ui.AttachmentAdapter;
import app.attachment.ui.AttachmentHolder;

import attendance.IntentExtras;

import app.core.SharedUtils;

/**
 * Receives picked files through onResult and picked date options through onItemPicked, both of
 * which feed the view model's LiveData rather than the views directly.
 */
public final class AddTaskActivity extends BaseActivity implements FilePickerDialogListener, ItemPickedListener {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Assigned in onCreate; every later read checks it for null first, so any method that uses it
     * must run after onCreate.
     */
    public ListScreenBinding binding;
    /**
     * ViewModelLazy resolves the view model on its first getValue and reuses it afterwards, so
     * building it in the constructor does not yet touch the activity's view model store.
     */
    public final ViewModelLazy viewModel;
    /**
     * Handed to the AttachmentAdapter as its callbacks object in onCreate.
     */
    public final ActionTarget itemListener;


    public AddTaskActivity() {
        ActivityViewModelLookup factory = new ActivityViewModelLookup(this, 4);
        this.viewModel = new ViewModelLazy(t_2.a(AddTaskViewModel.class),
                new ActivityViewModelLookup(this, 5),
                factory,
                new CreationExtrasProvider2(this, 17));
        this.itemListener = new ActionTarget(this, 1);
    }

    @Override
    public final String getScreenName() {
        // The view model's mode must already be set (onCreate sets it on first creation) before
        // the screen name is asked for.
        Object mode = getViewModel().mode.getValue();
        z_2.m(mode);
        // The label follows the constant's position in EditMode, so reordering that enum's
        // constants changes which title is returned.
        int ordinal = ((EditMode) mode).ordinal();
        switch (ordinal) {
            case 0: return "Add Task";
            case 1: return "Edit Task";
            case 2: return "View Task";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public final AddTaskViewModel getViewModel() {
        return (AddTaskViewModel) this.viewModel.getValue();
    }

    /**
     * Turns a shared file into an attachment; it runs for the launch Intent in onCreate and for
     * each Intent in onNewIntent.
     */
    public final void handleSendIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // The consumed marker makes a second call with the same Intent object a no-op. It is set
        // after a successful import and after a caught failure, but not when the stream extra
        // holds no Uri, because that path returns first.
        if (intent.hasExtra("_arg__intent_consumed")) {
            return;
        }
        if (!z_2.g(intent.getAction(), "android.intent.action.SEND")) {
            return;
        }
        try {
            Parcelable parcelableStream = (Parcelable) AppUtils.getParcelableExtraCompat(intent,
                    "android.intent.extra.STREAM", Uri.class);
            // The extra may be absent or of another Parcelable type; only a Uri goes on.
            Uri uri = parcelableStream instanceof Uri ? (Uri) parcelableStream : null;
            if (uri == null) {
                return;
            }
            // readFileInfo returns a display name and a second Uri. The attachment's file name is
            // that second Uri's last path segment (empty if it has none), while the MIME type is
            // read from the shared Uri.
            Pair filePair = AppUtils.readFileInfo(this, uri, "attachments");
            String displayName = (String) filePair.getFirst();
            Uri uri2 = (Uri) filePair.getSecond();
            String mimeType = AppUtils.getMimeType(this, uri);
            String lastPathSegment = uri2.getLastPathSegment();
            if (lastPathSegment == null) {
                lastPathSegment = "";
            }
            onResult(displayName, lastPathSegment, mimeType);
            // The follow-up runs one second later on the main thread, after onResult has already
            // republished the attachments list.
            new Handler(Looper.getMainLooper()).postDelayed(new AddTaskRunnable(this, 1), 1000L);
        }
        catch (Exception e) {
            e.printStackTrace();
            b_2.k().b(e);
            Toast.makeText(this, R.string.toast_unexpectedError, 0).show();
        }
        intent.putExtra("_arg__intent_consumed", true);
    }

    @Override
    public final void onResult(String displayName, String fileName, String mimeType) {
        z_2.p(displayName, "displayName");
        String string = UUID.randomUUID().toString();
        z_2.o(string, "toString(...)");
        AttachmentHolder attachment = new AttachmentHolder(string, displayName, fileName, mimeType);
        Object obj = getViewModel().attachments.getValue();
        z_2.m(obj);
        ArrayList mutableList = AppUtils.toArrayList((List) obj);
        // Inserting at index 0 lists the newest attachment first; setValue then republishes the
        // list so its observer redraws the row.
        mutableList.add(0, attachment);
        getViewModel().attachments.setValue(mutableList);
    }

    /**
     * getResourceName gives the full name of the ID, so a missing date row yields a message ending
     * in "<package>:id/rowDate".
     */
    private static NullPointerException missingView(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated without a parent; the root is used as the CoordinatorLayout content view below.
        View view = layoutInflater.inflate(R.layout.activity_add_task, null, false);

        // Resolve the layout's child views, failing on the first missing one
        View appBar = e_2.h(view, R.id.appBar);
        if (appBar == null) throw missingView(view, R.id.appBar);
        // The app bar view is bound as the included ActionButtonsBinding, whose toolbar, appBar
        // and btnPrimary are used further down.
        ActionButtonsBinding includedBinding = ActionButtonsBinding.bind(appBar);
        RecyclerView recyclerView = (RecyclerView) e_2.h(view, R.id.recyclerView);
        if (recyclerView == null) throw missingView(view, R.id.recyclerView);
        MaterialRow rowAttachments = (MaterialRow) e_2.h(view, R.id.rowAttachments);
        if (rowAttachments == null) throw missingView(view, R.id.rowAttachments);
        MaterialRow rowDate = (MaterialRow) e_2.h(view, R.id.rowDate);
        if (rowDate == null) throw missingView(view, R.id.rowDate);
        MaterialRow rowDetails = (MaterialRow) e_2.h(view, R.id.rowDetails);
        if (rowDetails == null) throw missingView(view, R.id.rowDetails);
        MaterialRow rowLocation = (MaterialRow) e_2.h(view, R.id.rowLocation);
        if (rowLocation == null) throw missingView(view, R.id.rowLocation);
        MaterialRow rowReminder = (MaterialRow) e_2.h(view, R.id.rowReminder);
        if (rowReminder == null) throw missingView(view, R.id.rowReminder);
        MaterialRow rowReminderTime = (MaterialRow) e_2.h(view, R.id.rowReminderTime);
        if (rowReminderTime == null) throw missingView(view, R.id.rowReminderTime);
        MaterialRow rowTitle = (MaterialRow) e_2.h(view, R.id.rowTitle);
        if (rowTitle == null) throw missingView(view, R.id.rowTitle);
        NestedScrollView scrollView = (NestedScrollView) e_2.h(view, R.id.scrollView);
        if (scrollView == null) throw missingView(view, R.id.scrollView);
        CoordinatorLayout rootView = (CoordinatorLayout) view;
        this.binding = new ListScreenBinding(rootView, includedBinding, recyclerView, rowAttachments, rowDate,
                rowDetails, rowLocation, rowReminder, rowReminderTime, rowTitle, scrollView, 1);

        setContentView(rootView);

        ListScreenBinding listScreenBinding = this.binding;
        if (listScreenBinding == null) {
            z_2.O("binding");
            throw null;
        }
        // The toolbar is installed before the action bar is read back; both following null checks
        // skip the up-button setup when no bar is returned.
        J((MaterialToolbar) listScreenBinding.includedBinding.toolbar);

        androidx.appcompat.app.ActionBar supportActionBar = G();
        if (supportActionBar != null) supportActionBar.setDisplayHomeAsUpEnabled(true);

        androidx.appcompat.app.ActionBar supportActionBar2 = G();
        if (supportActionBar2 != null) supportActionBar2.setHomeButtonEnabled(true);

        ListScreenBinding listScreenBinding2 = this.binding;
        if (listScreenBinding2 == null) {
            z_2.O("binding");
            throw null;
        }
        ((AppBarLayout) listScreenBinding2.includedBinding.appBar).setLiftOnScroll(true);

        ListScreenBinding listScreenBinding3 = this.binding;
        if (listScreenBinding3 == null) {
            z_2.O("binding");
            throw null;
        }
        MaterialButton btnPrimary = (MaterialButton) listScreenBinding3.includedBinding.btnPrimary;
        z_2.o(btnPrimary, "btnPrimary");
        // 0 is View.VISIBLE; the primary button is shown in every mode and its action depends on
        // the mode.
        btnPrimary.setVisibility(0);

        // Arguments are read only on first creation. After recreation the view model already holds
        // mode, date and task, and reading them again would reset the mode and date to the launch
        // values.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            z_2.o(intent, "getIntent(...)");
            Serializable safeGet;
            // From API 33 the typed reader is used. Older versions read the extra untyped and drop
            // anything that is not an EditMode, so a missing or wrong extra falls back to ADDING.
            if (SharedUtils.isApiAtLeast33())
            {
                safeGet = IntentExtras.readModeArg(intent);
            } else
            {
               Serializable rawArg = intent.getSerializableExtra("__arg_mode");
               safeGet = rawArg instanceof EditMode ? (EditMode) rawArg : null;
            }
            EditMode editMode = (EditMode) safeGet;
            if (editMode == null) editMode = EditMode.ADDING;
            getViewModel().mode.setValue(editMode);
            AddTaskViewModel viewModel2 = getViewModel();
            Intent intent2 = getIntent();
            EditMode mode2 = EditMode.VIEWING;
            // By default the flag is true unless the screen opened in VIEWING. For example,
            // VIEWING without the extra gives false, so a save goes back to viewing; ADDING
            // without it gives true, so a save closes the screen.
            viewModel2.firstLoad = intent2.getBooleanExtra("__arg_finish_after_save", editMode != mode2);
            // A launch date is applied only when adding, using the same API-level split and type
            // check as the mode.
            if (editMode == EditMode.ADDING && getIntent().hasExtra("__arg_date")) {
                MutableLiveData date2 = getViewModel().date;
                Intent intent3 = getIntent();
                z_2.o(intent3, "getIntent(...)");
                Serializable dateValue;

                if (SharedUtils.isApiAtLeast33())
                {
                    dateValue = IntentExtras.readDateArg(intent3);
                } else
                {
                    Serializable rawArg2 = intent3.getSerializableExtra("__arg_date");
                    dateValue = rawArg2 instanceof LocalDate ? (LocalDate) rawArg2 : null;
                }
                date2.setValue(dateValue);
            }
            // A passed task is bound in every mode, including ADDING.
            if (getIntent().hasExtra("__arg_task")) {
                AddTaskViewModel viewModel3 = getViewModel();
                Intent intent4 = getIntent();
                z_2.o(intent4, "getIntent(...)");
                viewModel3.bindTask((Task2) (Parcelable) AppUtils.getParcelableExtraCompat(intent4, "__arg_task", Task2.class));
            }
            // Only adding and editing schedule this 600 ms follow-up; viewing skips it.
            if (editMode != mode2) {
                new Handler(Looper.getMainLooper()).postDelayed(new AddTaskRunnable(this, 0), 600L);
            }
        }

        // Runs on every creation, not just the first; the consumed marker on the Intent is what
        // keeps a repeat call from adding the same file twice.
        handleSendIntent(getIntent());

        ResourceHelper resourceHelper = SharedUtils.getResourceHelper(this);
        LiveData mode = getViewModel().mode;
        AddTaskModeBinder modeBinder = new AddTaskModeBinder(this, resourceHelper);
        // Each observer is tied to this activity's lifecycle, so it fires only while the activity
        // is started. LiveData also delivers the current value when observation starts, which
        // fills the rows from the view model after recreation.
        mode.observe(this, new FunctionObserver(9, modeBinder));

        // The validity LiveData objects are read through getValue on their holders before they are
        // observed.
        LiveData dateValid = (LiveData) getViewModel().dateValid.getValue();
        AddTaskFieldUpdater dateValidBinder = new AddTaskFieldUpdater(this, 5);
        dateValid.observe(this, new FunctionObserver(9, dateValidBinder));

        LiveData timeValid = (LiveData) getViewModel().timeValid.getValue();
        AddTaskFieldUpdater timeValidBinder = new AddTaskFieldUpdater(this, 6);
        timeValid.observe(this, new FunctionObserver(9, timeValidBinder));

        LiveData titleValid = (LiveData) getViewModel().titleValid.getValue();
        AddTaskModeBinder titleValidBinder = new AddTaskModeBinder(resourceHelper, this);
        titleValid.observe(this, new FunctionObserver(9, titleValidBinder));

        LiveData title = getViewModel().title;
        AddTaskFieldUpdater titleBinder = new AddTaskFieldUpdater(this, 7);
        title.observe(this, new FunctionObserver(9, titleBinder));

        LiveData details = getViewModel().details;
        AddTaskFieldUpdater detailsBinder = new AddTaskFieldUpdater(this, 8);
        details.observe(this, new FunctionObserver(9, detailsBinder));

        LiveData date = getViewModel().date;
        AddTaskFieldUpdater dateBinder = new AddTaskFieldUpdater(this, 9);
        date.observe(this, new FunctionObserver(9, dateBinder));

        LiveData time = getViewModel().time;
        AddTaskFieldUpdater timeBinder = new AddTaskFieldUpdater(this, 10);
        time.observe(this, new FunctionObserver(9, timeBinder));

        LiveData location = getViewModel().location;
        AddTaskFieldUpdater locationBinder = new AddTaskFieldUpdater(this, 0);
        location.observe(this, new FunctionObserver(9, locationBinder));

        LiveData attachments = getViewModel().attachments;
        AddTaskFieldUpdater attachmentsBinder = new AddTaskFieldUpdater(this, 1);
        attachments.observe(this, new FunctionObserver(9, attachmentsBinder));

        LiveData locationLabel = (LiveData) getViewModel().locationLabel.getValue();
        AddTaskFieldUpdater locationLabelBinder = new AddTaskFieldUpdater(this, 2);
        locationLabel.observe(this, new FunctionObserver(9, locationLabelBinder));
        ListScreenBinding listScreenBinding4 = this.binding;
        if (listScreenBinding4 == null) {
            z_2.O("binding");
            throw null;
        }
        // Each row gets its own AddTaskTextWatcher, told apart by index 0 to 6; changing an index
        // changes which row's input it handles.
        AddTaskTextWatcher rowTitleWatcher = new AddTaskTextWatcher(this, 0);
        listScreenBinding4.row7.setMaterialRowListener(rowTitleWatcher);

        ListScreenBinding listScreenBinding5 = this.binding;
        if (listScreenBinding5 == null) {
            z_2.O("binding");
            throw null;
        }
        AddTaskTextWatcher rowDetailsWatcher = new AddTaskTextWatcher(this, 1);
        listScreenBinding5.row3.setMaterialRowListener(rowDetailsWatcher);

        ListScreenBinding listScreenBinding6 = this.binding;
        if (listScreenBinding6 == null) {
            z_2.O("binding");
            throw null;
        }
        AddTaskTextWatcher rowDateWatcher = new AddTaskTextWatcher(this, 2);
        listScreenBinding6.row2.setMaterialRowListener(rowDateWatcher);

        ListScreenBinding listScreenBinding7 = this.binding;
        if (listScreenBinding7 == null) {
            z_2.O("binding");
            throw null;
        }
        AddTaskTextWatcher rowReminderWatcher = new AddTaskTextWatcher(this, 3);
        listScreenBinding7.row5.setMaterialRowListener(rowReminderWatcher);

        ListScreenBinding listScreenBinding8 = this.binding;
        if (listScreenBinding8 == null) {
            z_2.O("binding");
            throw null;
        }
        AddTaskTextWatcher rowReminderTimeWatcher = new AddTaskTextWatcher(this, 4);
        listScreenBinding8.row6.setMaterialRowListener(rowReminderTimeWatcher);

        ListScreenBinding listScreenBinding9 = this.binding;
        if (listScreenBinding9 == null) {
            z_2.O("binding");
            throw null;
        }
        AddTaskTextWatcher rowLocationWatcher = new AddTaskTextWatcher(this, 5);
        listScreenBinding9.row4.setMaterialRowListener(rowLocationWatcher);

        ListScreenBinding listScreenBinding10 = this.binding;
        if (listScreenBinding10 == null) {
            z_2.O("binding");
            throw null;
        }
        AddTaskTextWatcher rowAttachmentsWatcher = new AddTaskTextWatcher(this, 6);
        listScreenBinding10.row1.setMaterialRowListener(rowAttachmentsWatcher);
        ListScreenBinding listScreenBinding11 = this.binding;
        if (listScreenBinding11 == null) {
            z_2.O("binding");
            throw null;
        }
        // Whether the adapter shows its add button is decided once, from the mode at creation
        // time.
        boolean z = getViewModel().mode.getValue() != EditMode.VIEWING;
        Object obj3 = getViewModel().attachments.getValue();
        z_2.m(obj3);
        List list = (List) obj3;
        AttachmentAdapter attachmentAdapter = new AttachmentAdapter();
        attachmentAdapter.addButtonVisible = z;
        // The adapter starts with the list object that the attachments LiveData holds at this
        // moment.
        attachmentAdapter.attachments = list;
        attachmentAdapter.callbacks = this.itemListener;
        ((RecyclerView) listScreenBinding11.list).setAdapter(attachmentAdapter);
        ListScreenBinding listScreenBinding12 = this.binding;
        if (listScreenBinding12 == null) {
            z_2.O("binding");
            throw null;
        }
        // The spacing comes from a dimension resource, already converted to pixels.
        int dimensionPixelSize = resourceHelper.getDimensionPixelSize2(R.dimen.recycler_view_spacing);
        ((RecyclerView) listScreenBinding12.list).addItemDecoration(new SpacingItemDecoration(dimensionPixelSize, 1));
        ListScreenBinding listScreenBinding13 = this.binding;
        if (listScreenBinding13 == null) {
            z_2.O("binding");
            throw null;
        }
        ((MaterialButton) listScreenBinding13.includedBinding.btnPrimary).setOnClickListener(v -> onPrimaryButtonClick());

        OnBackPressedDispatcher onBackPressedDispatcher = a();
        z_2.o(onBackPressedDispatcher, "<get-onBackPressedDispatcher>(...)");
        r6.a_2.F(onBackPressedDispatcher, this, new AddTaskFieldUpdater(this, 4));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // The shared file is imported before setIntent, and setIntent makes later getIntent calls
        // return this newer Intent.
        super.onNewIntent(intent);
        handleSendIntent(intent);
        setIntent(intent);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        z_2.p(item, "item");

        // The up arrow is consumed here by returning true, so the superclass never sees it.
        if (item.getItemId() == android.R.id.home) {
            a().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onItemPicked(ClassTypeOption smartDate) {
        z_2.p(smartDate, "smartDate");

        if (smartDate == ClassTypeOption.CUSTOM) {
            AddTaskDateListener dateSetCallback = new AddTaskDateListener(this, 0);
            AddTaskActionCallback onClearRequested = new AddTaskActionCallback(this, 0);
            // The picker starts at the task's current date, or today's if it has none.
            LocalDate date = AppUtils.orToday((LocalDate) getViewModel().date.getValue());
            ClearableDatePickerDialog dialog = new ClearableDatePickerDialog(
                    this,
                    dateSetCallback,
                    date.getYear(),
                    date.getMonthValue() - 1,
                    date.getDayOfMonth()
            );
            // The clear listener is set separately from the date callback, so clearing and picking
            // go through different handlers.
            dialog.clearListener = onClearRequested;
            dialog.show();
        }
        else {
            getViewModel().date.setValue(ClassTypeOption.resolve(smartDate, null, null, 3));
        }
    }
    /**
     * Enables the primary button again once a save is over (false), or holds it while one runs
     * (true), and redraws the toolbar menu.
     */
    public final void updateState(boolean saving) {
        ((MaterialButton) binding.includedBinding.btnPrimary).setEnabled(!saving);
        invalidateOptionsMenu();
    }

    /**
     * In viewing mode the button unlocks editing. Otherwise the task is checked and saved under
     * the current semester, users/{userId}/semesters/{semesterId}/tasks. A screen opened for
     * adding or editing then closes, one opened for viewing goes back to viewing.
     */
    private void onPrimaryButtonClick() {
        AddTaskViewModel viewModel = getViewModel();
        EditMode mode = (EditMode) viewModel.mode.getValue();
        // In viewing mode no validation or write happens.
        if (mode == EditMode.VIEWING) {
            viewModel.mode.setValue(EditMode.EDITING);
            return;
        }
        String title = (String) viewModel.title.getValue();
        // Trimming rejects whitespace-only titles, for example "   " gives an empty string and
        // shows the required-fields toast.
        if (title == null || title.trim().isEmpty()) {
            Toast.makeText(this, R.string.toast_fillRequiredFields, Toast.LENGTH_SHORT).show();
            return;
        }
        com.google.firebase.auth.FirebaseUser user = com.google.firebase.auth.FirebaseAuth.getInstance().getCurrentUser();
        String semesterId = (String) com.valmevel.torlatix.App.instance.getLoadState().getValue();
        // A save needs both a signed-in user and a current semester id from the app's load state;
        // without either, only an error toast is shown.
        if (user == null || semesterId == null) {
            Toast.makeText(this, R.string.toast_unexpectedError, Toast.LENGTH_SHORT).show();
            return;
        }
        // The button is disabled before the write, and the keyboard is hidden.
        updateState(true);
        AppUtils.hideKeyboard(this);
        Task2 previous = viewModel.task;
        // Editing keeps the stored order, creation time, flag and completion; a new task is
        // created now, sorts after the existing ones, and starts unflagged and not completed.
        java.time.LocalDateTime createdAt = previous != null && previous.createdAt != null ? previous.createdAt : java.time.LocalDateTime.now();
        // Current milliseconds are well below 2^53, so the double holds them exactly.
        double index = previous != null ? previous.index : (double) System.currentTimeMillis();
        com.google.firebase.firestore.CollectionReference tasks = app.firebase.FirebaseUtils.semesterCollection(user.getUid(), semesterId, "tasks");
        // A task that was never saved gets a generated document id.
        com.google.firebase.firestore.DocumentReference document = previous != null && previous.uuid != null && !previous.uuid.isEmpty()
                ? tasks.document(previous.uuid) : tasks.document();
        // The Attachment constructor takes the MIME type before the file name, the reverse of
        // AttachmentHolder's order in onResult; swapping them stores the wrong values.
        List<app.torlatix.models.Attachment> attachmentList = new ArrayList<>();
        List<AttachmentHolder> holders = (List) viewModel.attachments.getValue();
        if (holders != null) {
            for (AttachmentHolder holder : holders) {
                attachmentList.add(new app.torlatix.models.Attachment(holder.uuid, holder.displayName, holder.mimeType, holder.fileName));
            }
        }
        String details = (String) viewModel.details.getValue();
        String location = (String) viewModel.location.getValue();
        // The title is stored trimmed, a null details or location is stored as "", and the parent
        // is kept from the previous task or set to "".
        Task2 saved = new Task2(document.getId(), index, title.trim(), details != null ? details : "",
                previous != null ? previous.parent : "", previous != null && previous.isFlagged, previous != null && previous.isCompleted,
                (LocalDate) viewModel.date.getValue(), (java.time.LocalDateTime) viewModel.time.getValue(),
                location != null ? location : "", attachmentList, createdAt);
        // set without merge options replaces the whole document with the map. The returned Task is
        // not observed, so the button is enabled again straight after the call returns.
        document.set(app.widget.AppUtilsKt.toMap(saved, false));
        // Keeping the saved task means a later save from the same screen reuses its document id,
        // index and creation time.
        viewModel.task = saved;
        updateState(false);

        // -1 is RESULT_OK, and the caller reads the saved task back under "__arg_task".
        setResult(-1, new Intent().putExtra("__arg_task", saved));
        // The flag chosen at launch decides whether the screen closes or stays open in viewing
        // mode.
        if (viewModel.firstLoad) {
            finish();
        } else {
            viewModel.mode.setValue(EditMode.VIEWING);
        }
    }
}
