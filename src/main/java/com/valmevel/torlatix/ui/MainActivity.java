/*
 * Runs the app's main screen: onCreate inflates one layout, verifies its required views, wraps
 * them in MainScaffoldBinding and FabMenuBinding, wires the toolbar, optional navigation rail, FAB
 * menu and many AppStateViewModel LiveData observers, then handles the launch intent. Add requests
 * pass through onAddItemRequested, which may first show a semester picker, an add-semester dialog
 * or an ended-semester warning before addItemLauncher starts an add screen. The poll callbacks
 * store an answer record keyed by poll and user id and report it to analytics. Section fragment
 * references are saved and restored under matching keys, and onResume consumes the static
 * needsRecreate and needsMenuRefresh flags.
 */
package com.valmevel.torlatix.ui;

import attendance.AttendanceFragment;
import attendance.IntentExtras;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.e1_2;
import androidx.lifecycle.ViewModelLazy;

import asyncqueue.TaskRunnable;

import app.assignments.AssignmentsFragment;

import layouts.ActionButtonsBinding;

import app.calendar.CalendarFragment;

import com.github.ivbaranov.mli.MaterialLetterIcon;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigationrail.NavigationRailView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.google.android.play.core.review.ReviewException;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.assignments.AddAssignmentActivity;
import com.valmevel.torlatix.ui.auth.LoginActivity;
import com.valmevel.torlatix.ui.calendar.AddClassActivity;
import com.valmevel.torlatix.ui.exams.AddExamActivity;
import com.valmevel.torlatix.ui.tasks.AddTaskActivity;


import app.core.SharedUtils;

import androidx.activity.OnBackPressedCallback;

import com.google.android.material.snackbar.Snackbar;

import app.sync.SemestersLiveData;
import app.sync.PreferenceItemCache;

import app.binding.FabMenuBinding;
import app.binding.MainScaffoldBinding;

import app.dispatch2.ActionDispatcher;

import app.exam.ui.ExamsFragment;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import gf.k_2;

import app.grades.GradesFragment;

import util.AppUtils;

import kotlin.collections.MapsKt;

import app.ui.ActivityFragmentLifecycleCallbacks;
import app.ui.BaseActivity;
import app.ui.BaseFragment;
import app.ui.BottomDrawerFragment;
import app.ui.ConfirmClickListener;
import app.ui.MainActivityHolder;
import app.ui.CreationExtrasProvider2;
import app.ui.DialogClickListener;
import app.ui.DrawerScreen;
import home.EmptyObserver;
import app.ui.FabVisibilityListener;
import app.ui.MainActivityCallback;
import app.ui.MainActivityClickListener;
import app.ui.MainActivityTask;
import app.ui.MainMenuCallback;
import app.ui.AppStateViewModel;
import app.ui.MenuItemClickListener;
import app.ui.OverlayClickListener;
import app.ui.OverlayDismissListener;
import app.ui.ResultHandler;
import app.ui.ToolbarFabStyler;
import app.ui.ViewModelStoreSupplier;
import app.ui.ViewType;

import insets.ViewPaddingListener;

import app.instructors.InstructorsFragment;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.NoWhenBranchMatchedException;

import app.lambdas.DispatchTask;
import lambdas.RailObserver;


import app.torlatix.models.Poll;
import app.torlatix.models.Semester;

import navigation.OnBackPressedHelper;

import o7.b_2;

import app.dialogs.PollDialogFragment;
import app.dialogs.ResultCallback;

import review.ReviewFlowListener;

import runnables.ContinueTask;

import app.semester.form.AddSemesterDialogFragment;
import semester.SemesterFormListener;
import semester.SemesterPickListener;
import app.semester.form.SemesterPickerFragment;

import ui.semesters.SemestersFragment;

import com.valmevel.torlatix.App;

import ui.subjects.SubjectsFragment;

import app.tasks.bind.TasksFragment;

import kotlin.jvm.internal.Ref;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.splashscreen.SplashScreen;

import app.data.CacheStoreKt;
import app.data.ResourceHelper;
import app.data.WindowSizeClass;

import app.widget.DelayedActionHost;

/**
 * Also receives semester-picker and poll-answer callbacks through the implemented interfaces;
 * onAnswer, onOtherAnswer and onRemindLater each re-read the poll from pollRepo instead of taking
 * it as an argument, so each does nothing at all once that LiveData holds no poll.
 */
public final class MainActivity extends BaseActivity implements SemesterFormListener, SemesterPickListener, ResultCallback {
    /**
     * Static, so it is shared by every instance and can be set from other screens; onResume clears
     * it together with needsMenuRefresh and calls recreate(), dropping a pending menu refresh
     * because the recreated activity applies the pattern again in onCreate.
     */
    public static boolean needsRecreate;
    /**
     * Checked in onResume only when needsRecreate is false; it then re-applies the pattern to the
     * binding's badge image without rebuilding the activity, and is cleared so the work happens
     * once per request.
     */
    public static boolean needsMenuRefresh;
    /**
     * Assigned in onCreate only once every required scaffold view is found; read through
     * getBinding, which ends in a throw rather than returning null if it is reached earlier or
     * after onCreate failed.
     */
    public MainScaffoldBinding binding;
    /**
     * Holds the FAB menu views, looked up in the same inflated root as binding; it is set only on
     * the success path of onCreate, and handleIntent posts to its fab5, so handleIntent must not
     * run before it is assigned.
     */
    public FabMenuBinding mainFabsBinding;
    /**
     * The nine section fragment fields are filled from saved state in onCreate, becoming null when
     * the key is missing or the stored fragment has another type, and written back in
     * onSaveInstanceState only while the fragment is added; a section fragment survives recreation
     * through this route only if it is referenced here when state is saved.
     */
    public CalendarFragment calendarFragment;
    public AssignmentsFragment assignmentsFragment;
    public ExamsFragment examsFragment;
    public InstructorsFragment instructorsFragment;
    public SemestersFragment semestersFragment;
    public SubjectsFragment subjectsFragment;
    public TasksFragment tasksFragment;
    public GradesFragment gradesFragment;
    public AttendanceFragment attendanceFragment;
    /**
     * Registered as the last step of onCreate and removed in onDestroy; onDestroy throws if it was
     * never set.
     */
    public OnBackPressedCallback onBackPressedCallback;
    /**
     * The most recent no-connection bar; kept so showNoConnectionSnackbar can skip creating
     * another while this one is still on screen or waiting to show.
     */
    public Snackbar snackbar;
    /**
     * ViewModelLazy creates the AppStateViewModel on its first getValue() and caches it, so
     * getViewModel() is the single access path and every caller shares one instance.
     */
    public final ViewModelLazy viewModel;
    /**
     * Reached only through getHandler(), which casts its getValue() result to an android Handler;
     * startup tasks, deep-link handling and the delayed semester continuation are posted on it.
     */
    public final k_2 handler;
    /**
     * Added to the FragmentManager as an attach listener in onCreate after saved fragments are
     * restored, and removed in onDestroy so the listener does not outlive this activity.
     */
    public final ActivityFragmentLifecycleCallbacks fragmentListener;
    /**
     * Obtained once in the constructor, before onCreate runs, and reused by onAddItemRequested to
     * start the add-class, add-exam, add-task and add-assignment screens.
     */
    public final ActivityResultLauncher addItemLauncher;
    /**
     * onResume schedules idleTask on it with a 1000 ms delay on every resume.
     */
    public final DelayedActionHost idleTimer;
    /**
     * MainActivityTask variant 1; the same class is also used with variant 0 in handleIntent and
     * variants 2, 3, 5 and 6 in onCreate, so the variant number selects the work.
     */
    public final MainActivityTask idleTask;
    /**
     * Action listener for the indefinite no-connection snackbar; built once so every such bar
     * shares the same instance.
     */
    public final MainActivityClickListener retryListener;

    /**
     * Only creates lazy holders, listeners and the result launcher; nothing here reads the
     * ViewModel or a view, since the layout is inflated later in onCreate.
     */
    public MainActivity() {
        ViewModelStoreSupplier ownerProducer = new ViewModelStoreSupplier(this, 0);
        ViewModelStoreSupplier storeProducer = new ViewModelStoreSupplier(this, 1);
        CreationExtrasProvider2 extrasProducer = new CreationExtrasProvider2(this, 0);

        this.viewModel = new ViewModelLazy(tf.t_2.a(AppStateViewModel.class), storeProducer, ownerProducer, extrasProducer);

        DispatchTask emitter = new DispatchTask(this, 3);
        this.handler = new k_2(emitter);

        this.fragmentListener = new ActivityFragmentLifecycleCallbacks(this);

        StartActivityForResult activityContract = new StartActivityForResult();
        ResultHandler innerLambda = new ResultHandler(this, 1);

        ActivityResultLauncher addItemLauncher = (ActivityResultLauncher) this.D(activityContract, innerLambda);

        this.addItemLauncher = addItemLauncher;

        this.idleTimer = new DelayedActionHost(0, 0);
        this.idleTask = new MainActivityTask(this, 1);

        this.retryListener = new MainActivityClickListener(this, 0);
    }

    /**
     * Maps the current section to a fixed English screen name, e.g. DrawerScreen ordinal 5 gives
     * Subjects, while ordinal 0 is split again by the ViewType ordinal into Agenda (0) or
     * Timetable (1). An ordinal outside the listed cases throws NoWhenBranchMatchedException, so a
     * new DrawerScreen or ViewType constant needs a case here.
     */
    @Override
    public final String getScreenName() {
        // The switch dispatches on ordinal(), so a null section value cannot get past this point
        // without an exception, and reordering the DrawerScreen constants changes which name is
        // returned.
        Object object = this.getViewModel().getSettingsLive().getValue();
        hf.z_2.m(object);
        String screenName;
        switch (((DrawerScreen) object).ordinal()) {
            case 0:
                object = this.getViewModel().getThemeLive().getValue();
                hf.z_2.m(object);
                // Only the calendar section distinguishes two names; the view type comes from
                // getThemeLive, the same LiveData handleIntent sets to AGENDA.
                switch (((ViewType) object).ordinal()) {
                    case 0:
                        screenName = "Agenda";
                        break;
                    case 1:
                        screenName = "Timetable";
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                break;
            case 1:
                screenName = "Assignments";
                break;
            case 2:
                screenName = "Exams";
                break;
            case 3:
                screenName = "Tasks";
                break;
            case 4:
                screenName = "Semesters";
                break;
            case 5:
                screenName = "Subjects";
                break;
            case 6:
                screenName = "Instructors";
                break;
            case 7:
                screenName = "Grades";
                break;
            case 8:
                screenName = "Attendance";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return screenName;
    }

    /**
     * Returns the last BaseFragment in the FragmentManager's list, scanning from the end so the
     * most recently added one wins; fragments of other types are skipped, and an empty list or one
     * with no BaseFragment gives null. onAddItemRequested forwards action 104 to the result, and
     * onResume uses a null result to re-emit the current section.
     */
    public final BaseFragment findTimetableFragment() {
        androidx.fragment.app.z_2 controller = C;
        // The list is read at call time, so dialogs and drawers added since, such as
        // SemesterPickerDialog, AppBottomDrawer or PollDialog, are scanned too and skipped unless
        // they are BaseFragments.
        FragmentManager manager = controller.a();
        List fragments = manager.getFragments();
        ListIterator iterator = fragments.listIterator(fragments.size());

        Fragment fragmentAttached;
        while (true) {
            if (iterator.hasPrevious()) {
                fragmentAttached = (Fragment) iterator.previous();
                if (!(fragmentAttached instanceof BaseFragment)) {
                    continue;
                }
                break;
            }
            fragmentAttached = null;
            break;
        }

        // The loop leaves null when no match is found, and null fails instanceof, so this single
        // check covers both outcomes.
        if (fragmentAttached instanceof BaseFragment) {
            return (BaseFragment) fragmentAttached;
        }
        return null;
    }

    public final MainScaffoldBinding getBinding() {
        MainScaffoldBinding current = this.binding;
        if (current == null) {
            hf.z_2.O("binding");
            throw null;
        } else {
            return current;
        }
    }

    public final Handler getHandler() {
        return (Handler) this.handler.getValue();
    }

    public final AppStateViewModel getViewModel() {
        return (AppStateViewModel) this.viewModel.getValue();
    }

    /**
     * Handles one launch or new intent at most once: the _arg__intent_consumed marker added at the
     * end makes a repeat call with the same Intent object return at once. A selected-date extra
     * switches to the calendar agenda and stores the date; then either a data URI is handled or,
     * failing that, the add-item extra opens the add flow.
     */
    public final void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // Checked before any extra is read, so a consumed intent is ignored even if it still
        // carries a date or add-item extra.
        if (intent.hasExtra("_arg__intent_consumed")) {
            return;
        }
        // The screen and view type are switched even when the date extra cannot be read as a
        // LocalDate; only the selected date update is skipped in that case.
        if (intent.hasExtra("_arg__selected_date")) {
            this.getViewModel().getSettingsLive().setValue(DrawerScreen.CALENDAR);
            this.getViewModel().getThemeLive().setValue(ViewType.AGENDA);
            Serializable serializable;
            // On Tiramisu and later the read goes through IntentExtras.readSelectedDate; on older
            // releases the untyped getSerializableExtra is used and any non-LocalDate value
            // becomes null, e.g. a String stored under the key leaves the selected date unchanged.
            if (SharedUtils.isAtLeastTiramisu()) {
                serializable = IntentExtras.readSelectedDate(intent);
            } else {
                Serializable serializableExtra = intent.getSerializableExtra("_arg__selected_date");
                serializable = (LocalDate) (!(serializableExtra instanceof LocalDate) ? null : serializableExtra);
            }
            LocalDate date = (LocalDate) serializable;
            if (date != null) {
                this.getViewModel().getSelectedDate().setValue(date);
            }
        }
        // A non-empty data string takes precedence over the add-item extra, so one intent never
        // triggers both. The link is handed to TaskRunnable on the handler, so it is processed
        // after this call rather than inside it.
        String dataString = intent.getDataString();
        if (dataString != null && dataString.length() != 0) {
            String link = intent.getDataString();
            hf.z_2.m(link);
            // Clearing the data before posting keeps getIntent() from yielding the same URI again,
            // and means onNewIntent's setIntent stores the intent without it.
            intent.setData(null);
            this.getHandler().post(new TaskRunnable(11, link, this));
        } else if (intent.getBooleanExtra("_arg__add_item", false)
                && !hf.z_2.g(this.getViewModel().errorMessage.getValue(), Boolean.TRUE)) {
            // Runs only when the add-item extra is true and the errorMessage check passes; posting
            // through fab5 defers the add flow until after this call, once the FAB view is
            // attached.
            this.mainFabsBinding.fab5.post(new MainActivityTask(this, 0));
        }
        // Marked after all branches, including when nothing matched, so an intent with no
        // recognised extras is also handled only once.
        intent.putExtra("_arg__intent_consumed", true);
    }

    /**
     * Anchors every snackbar on the binding's root CoordinatorLayout; AppUtils.showSnackbar
     * receives the optional action text and click listener, and a null actionRes is passed through
     * unchanged.
     */
    public final Snackbar showSnackbar(int textRes, int duration, Integer actionRes, View.OnClickListener listener) {
        CoordinatorLayout root = this.getBinding().rootView;
        return AppUtils.showSnackbar(this, root, textRes, duration, actionRes, listener);
    }

    /**
     * Called with the semester chosen in the picker; it waits 500 ms on the handler and then
     * resumes the pending add flow through ContinueTask carrying the same action code.
     */
    public final void onSemesterPicked(Semester semester, int action) {
        this.getHandler().postDelayed(new ContinueTask(this, action, 3), 500L);
    }

    /**
     * Starts the add flow for an action code: 100 class, 101 exam, 102 task, 103 assignment, 104
     * forwards to the top BaseFragment's onAddItem, and any other code does nothing. Unless
     * skipSemesterCheck is true, a current semester that has not ended is required first, except
     * for 104 when requiresSemester is false.
     */
    public final void onAddItemRequested(int action, boolean skipSemesterCheck) {
        // needsSemester is 0 only for action 104 with requiresSemester false; e.g. action 104 with
        // requiresSemester true gives 1, and action 100 gives 1 whatever requiresSemester holds.
        int needsSemester = action == 104 && !this.getViewModel().requiresSemester ? 0 : 1;
        if (!skipSemesterCheck && needsSemester != 0) {
            // With no current semester the flow stops here after offering a choice: the picker
            // when at least one semester exists, otherwise the add-semester dialog; both carry the
            // action under __arg_continue_with, and the picker also gets __arg_can_add set to
            // true.
            Semester semester = (Semester) AppUtils.getApplication(this.getViewModel()).getPrefsStore().getValue();
            if (semester == null) {
                // A null or empty semester collection leads to the add-semester dialog rather than
                // an empty picker.
                Collection semesters = (Collection) ((SemestersLiveData) AppUtils.getApplication(this.getViewModel())
                        .reportState.getValue()).getValue();
                androidx.fragment.app.z_2 controller = C;
                if (semesters != null && !semesters.isEmpty()) {
                    Bundle bundle = new Bundle();
                    // The action code travels in the dialog arguments, which are kept with the
                    // fragment, so it survives the dialog's own recreation.
                    bundle.putInt("__arg_continue_with", action);
                    bundle.putBoolean("__arg_can_add", true);
                    SemesterPickerFragment picker = new SemesterPickerFragment();
                    picker.setArguments(bundle);
                    picker.show(controller.a(), "SemesterPickerDialog");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("__arg_continue_with", action);
                    AddSemesterDialogFragment addDialog = new AddSemesterDialogFragment();
                    addDialog.setArguments(bundle);
                    addDialog.show(controller.a(), "AddSemesterDialog");
                }
                return;
            }
            // A current semester whose end date is already past returns from here without
            // launching anything; its continue action is wired to ConfirmClickListener with both
            // the semester and the action code, so continuing can resume with the same request.
            LocalDate today = LocalDate.now();
            LocalDate endDate = semester.endDate;
            // A semester counts as ended only once its end date is before today.
            if (endDate.compareTo(today) < 0) {
                // endTime pairs the end date with the current clock time, so the span measured
                // against now is close to whole days; e.g. an end date three days back gives
                // daysSinceEnd 3 and a span of about 3 × 86400000 ms, formatted with one-day
                // resolution because 3 is below 7.
                long daysSinceEnd = ChronoUnit.DAYS.between(endDate, LocalDate.now());
                LocalDateTime endTime = LocalDateTime.of(endDate, LocalTime.now());
                // Relative span is shown in days for the first week, then in weeks
                String message = getString(R.string.msg_semesterEnded,
                        DateUtils.getRelativeTimeSpanString(AppUtils.toDate(endTime).getTime(), new Date().getTime(),
                        daysSinceEnd < 7L ? 86400000L : 604800000L));
                b_2 dialog = new b_2(this);
                dialog.w(R.string.title_semesterEnded);
                dialog.n(message);
                dialog.s(R.string.action_continue, new ConfirmClickListener(this, semester, action));
                dialog.p(R.string.action_cancel, null);
                dialog.r(R.string.action_goToSemesters, new DialogClickListener(this, 0));
                dialog.k();
                return;
            }
        }
        // Each add screen gets the currently selected date, which may be null, under its own extra
        // key: _arg__date for classes, __arg_date for exams and tasks, _arg__due_date for
        // assignments; the key must match what that screen reads.
        ActivityResultLauncher launcher = this.addItemLauncher;
        switch (action) {
            case 100:
                launcher.launch(new Intent(this, AddClassActivity.class)
                        .putExtra("_arg__date", (Serializable) this.getViewModel().getSelectedDate().getValue()));
                break;
            case 101:
                launcher.launch(new Intent(this, AddExamActivity.class)
                        .putExtra("__arg_date", (Serializable) this.getViewModel().getSelectedDate().getValue()));
                break;
            case 102:
                launcher.launch(new Intent(this, AddTaskActivity.class)
                        .putExtra("__arg_date", (Serializable) this.getViewModel().getSelectedDate().getValue()));
                break;
            case 103:
                launcher.launch(new Intent(this, AddAssignmentActivity.class)
                        .putExtra("_arg__due_date", (Serializable) this.getViewModel().getSelectedDate().getValue()));
                break;
            case 104:
                {
                    // Action 104 opens no activity; with no BaseFragment present it does nothing.
                    BaseFragment fragment = this.findTimetableFragment();
                    if (fragment != null) {
                        fragment.onAddItem();
                    }
                    break;
                }
            default:
                break;
        }
    }

    /**
     * Adds a new BottomDrawerFragment tagged AppBottomDrawer unless the errorMessage check returns
     * early. commit() schedules the transaction rather than running it at once, and like any
     * commit it throws if called after the activity state has been saved.
     */
    public final void showBottomDrawer() {
        if (hf.z_2.g(this.getViewModel().errorMessage.getValue(), Boolean.TRUE)) {
            return;
        }
        FragmentManager manager = C.a();
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(new BottomDrawerFragment(), "AppBottomDrawer");
        transaction.commit();
    }

    /**
     * Shows the no-connection bar with -2, Snackbar.LENGTH_INDEFINITE, so it stays until
     * dismissed, with a details action bound to retryListener and a MainActivityHolder callback;
     * the stored reference lets a repeat call return without stacking a second bar.
     */
    public final void showNoConnectionSnackbar() {
        Snackbar current = this.snackbar;
        if (current != null) {
            // isShownOrQueued asks the snackbar manager, under its lock, whether this bar is the
            // current or the next one.
            boolean shown = current.isShownOrQueued();
            if (shown) {
                return;
            }
        }
        Snackbar bar = this.showSnackbar(R.string.title_noConnection, -2, R.string.action_details, this.retryListener);
        MainActivityHolder callback = new MainActivityHolder(this);
        bar.addCallback(callback);
        bar.show();
        this.snackbar = bar;
    }

    /**
     * Shows the poll dialog and returns true, or returns false without showing it when the
     * lifecycle is below RESUMED or the errorMessage check returns early. The poll goes into the
     * arguments under the key __art_poll, and the dialog is shown with the tag PollDialog.
     */
    public final boolean showPollDialog() {
        // Lifecycle.State compares by declaration order, so any state before RESUMED, such as
        // STARTED or CREATED, is rejected.
        if (getLifecycle().getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.RESUMED) < 0) {
            return false;
        }
        if (hf.z_2.g(this.getViewModel().errorMessage.getValue(), Boolean.TRUE)) {
            return false;
        }
        // Unlike the three answer callbacks, this path has no early return for a missing poll, so
        // callers must invoke it only when pollRepo holds a poll.
        Object value = ((androidx.lifecycle.LiveData) this.getViewModel().pollRepo.getValue()).getValue();
        hf.z_2.m(value);
        Poll poll = (Poll) value;
        Bundle bundle = new Bundle();
        bundle.putParcelable("__art_poll", poll);
        PollDialogFragment dialog = new PollDialogFragment();
        dialog.setArguments(bundle);
        dialog.show(C.a(), "PollDialog");
        return true;
    }

    /**
     * Records a remind-me-later response: with a user id present, a map of os, createdAt and the
     * answer maybe_later is handed to the object built for that user's answer. Analytics still
     * gets remind_me_later at step 1 without a user id, but unlike the other two callbacks nothing
     * is recorded locally and no toast appears.
     */
    @Override
    public final void onRemindLater() {
        Poll poll = (Poll) ((androidx.lifecycle.LiveData) this.getViewModel().pollRepo.getValue()).getValue();
        if (poll == null) {
            return;
        }
        // A null or empty user id skips only the remote record; the analytics step below runs
        // either way.
        String userId = (String) App.instance.getSessionStore().userId.getValue();
        if (userId != null && userId.length() != 0) {
            String pollId = poll.id;
            // The answer path is built from the segments polls, the poll id, answers and the user
            // id, so every callback for the same poll and user targets the same record.
            ea.e_2 document = q8.b_2.l().a("polls").i(pollId).a("answers").i(userId);
            kotlin.Pair[] fields = new kotlin.Pair[3];
            fields[0] = new kotlin.Pair("os", "android");
            LocalDateTime now = LocalDateTime.now();
            // createdAt is the device's local clock converted through AppUtils.toDate, not a
            // server time.
            Date date = AppUtils.toDate(now);
            fields[1] = new kotlin.Pair("createdAt", date);
            fields[2] = new kotlin.Pair("answer", "maybe_later");
            Map map = MapsKt.mapOf(fields);
            document.d(map, ea.b0_2.c);
        }
        // The analytics value remind_me_later differs from the stored maybe_later, so queries on
        // one will not find the other.
        FirebaseAnalytics analytics = x8.a_2.a();
        Bundle bundle = new Bundle();
        bundle.putString("answer", "remind_me_later");
        bundle.putString("step", "1");
        analytics.a(bundle, "survey_1_answer");
    }

    /**
     * Handles a free-text answer: the remote record gains a fourth field, input, next to answer
     * other, and analytics receives the text under notes with step 2 instead of 1.
     */
    @Override
    public final void onOtherAnswer(String input) {
        Poll poll = (Poll) ((androidx.lifecycle.LiveData) this.getViewModel().pollRepo.getValue()).getValue();
        if (poll == null) {
            return;
        }
        String userId = (String) App.instance.getSessionStore().userId.getValue();
        // The poll id is read before the user check because the local participation record below
        // needs it even when no remote write happens.
        String pollId = poll.id;
        if (userId != null && userId.length() != 0) {
            ea.e_2 document = q8.b_2.l().a("polls").i(pollId).a("answers").i(userId);
            kotlin.Pair[] fields = new kotlin.Pair[4];
            fields[0] = new kotlin.Pair("os", "android");
            LocalDateTime now = LocalDateTime.now();
            Date date = AppUtils.toDate(now);
            fields[1] = new kotlin.Pair("createdAt", date);
            fields[2] = new kotlin.Pair("answer", "other");
            fields[3] = new kotlin.Pair("input", input);
            Map map = MapsKt.mapOf(fields);
            document.d(map, ea.b0_2.c);
        }
        // Stored locally as answer other whatever text was typed, so the local record keeps only
        // the choice, not the input.
        CacheStoreKt.addParticipatedPoll(this, pollId, "other");
        FirebaseAnalytics analytics = x8.a_2.a();
        Bundle bundle = new Bundle();
        bundle.putString("answer", "other");
        bundle.putString("notes", input);
        bundle.putString("step", "2");
        analytics.a(bundle, "survey_1_answer");
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this, R.string.toast_participationThanks, 0).show();
    }

    /**
     * Setup order matters: window colours and the splash screen come first, then the layout is
     * inflated and checked view by view, and only after both bindings exist are content, listeners
     * and observers set up, followed by intent handling, the run counter and the back callback. A
     * required view that is absent throws NullPointerException naming it, so nothing after the
     * checks runs.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ResourceHelper resourceHelper = SharedUtils.getResourceHelper(this);

        // Compact width classes draw behind the system bars with a transparent (0) navigation bar;
        // other classes keep the default fitting and paint the bar with the theme's colorPrimary.
        if (resourceHelper.getWindowSizeClass() == WindowSizeClass.COMPACT) {
            // Draw edge to edge on compact screens
            Window window = this.getWindow();
            // WindowCompat takes the API 30 path or the compatibility path itself.
            WindowCompat.setDecorFitsSystemWindows(window, false);
            this.getWindow().setNavigationBarColor(0);
        } else {
            this.getWindow().setNavigationBarColor(resourceHelper.resolveColor(R.attr.colorPrimary));
        }

        // From API 31 the platform splash implementation is used; below that, the compatibility
        // one. installSplashScreen picks it and installs it.
        SplashScreen splashScreen = SplashScreen.installSplashScreen(this);
        // The splash stays while MainMenuCallback's condition returns true; the library evaluates
        // it again before each frame is drawn.
        splashScreen.setKeepOnScreenCondition(new MainMenuCallback(this));

        this.getHandler().postDelayed(new MainActivityTask(this, 5), 2200L);
        this.getHandler().post(new MainActivityTask(this, 6));
        // Inflated with no parent and not attached, so the root gets its layout params only from
        // setContentView; the root must be a CoordinatorLayout because the binding casts it.
        View rootView = this.getLayoutInflater().inflate(R.layout.activity_main, null, false);

        // missingId names the next required view about to be probed, so the exception at the end
        // reports the first one found missing; e.g. with appBar present but containerOverlay1
        // absent, the message ends in the resource name of containerOverlay1, in package:id/name
        // form.
        int missingId = R.id.appBar;
        View appBarView = b2.e_2.h(rootView, R.id.appBar);
        if (appBarView != null) {
            ActionButtonsBinding appBar = ActionButtonsBinding.bind(appBarView);
            // Views read here without a null check are optional and may be null in layouts that
            // lack them; later code tests the matching binding fields, such as bottomBar and
            // navigationRail, before use.
            BottomAppBar bottomAppBar = (BottomAppBar) b2.e_2.h(rootView, R.id.bottomAppBar);
            ImageButton btnGoPremium = (ImageButton) b2.e_2.h(rootView, R.id.btnGoPremium);
            ImageButton btnPoll = (ImageButton) b2.e_2.h(rootView, R.id.btnPoll);
            FrameLayout btnProfile = (FrameLayout) b2.e_2.h(rootView, R.id.btnProfile);
            ConstraintLayout containerInnerRailView = (ConstraintLayout) b2.e_2.h(rootView, R.id.containerInnerRailView);
            missingId = R.id.containerOverlay1;
            View containerOverlay1 = b2.e_2.h(rootView, R.id.containerOverlay1);
            if (containerOverlay1 != null) {
                missingId = R.id.containerOverlay2;
                View containerOverlay2 = b2.e_2.h(rootView, R.id.containerOverlay2);
                if (containerOverlay2 != null) {
                    CoordinatorLayout contentContainer = (CoordinatorLayout) b2.e_2.h(rootView, R.id.contentContainer);
                    View divider = b2.e_2.h(rootView, R.id.divider);
                    FragmentContainerView drawer = (FragmentContainerView) b2.e_2.h(rootView, R.id.drawer);
                    missingId = R.id.hostFragment;
                    FrameLayout hostFragment = (FrameLayout) b2.e_2.h(rootView, R.id.hostFragment);
                    if (hostFragment != null) {
                        ImageView imgAvatar = (ImageView) b2.e_2.h(rootView, R.id.imgAvatar);
                        MaterialLetterIcon imgInitials = (MaterialLetterIcon) b2.e_2.h(rootView, R.id.imgInitials);
                        ImageView imgNoAvatar = (ImageView) b2.e_2.h(rootView, R.id.imgNoAvatar);
                        ImageView imgPattern = (ImageView) b2.e_2.h(rootView, R.id.imgPattern);
                        NavigationRailView navigationRailView = (NavigationRailView) b2.e_2.h(rootView, R.id.navigationRailView);
                        // The cast requires the layout root to be a CoordinatorLayout; any other
                        // root type fails here with ClassCastException.
                        this.binding = new MainScaffoldBinding(
                                (CoordinatorLayout) rootView,
                                appBar,
                                bottomAppBar,
                                btnGoPremium,
                                btnPoll,
                                btnProfile,
                                containerOverlay1,
                                containerOverlay2,
                                contentContainer,
                                divider,
                                hostFragment,
                                imgAvatar,
                                imgInitials,
                                imgNoAvatar,
                                imgPattern,
                                navigationRailView
                        );
                        // The FAB menu views are part of the same root layout
                        CoordinatorLayout fabsRoot = this.getBinding().rootView;
                        // fabsMissingId follows the same pattern for the FAB views, every one of
                        // which is required: the progress indicator, five containers, five buttons
                        // and four labels; the four per-item containers are checked for presence
                        // only.
                        int fabsMissingId = R.id.circularProgressIndicator;
                        CircularProgressIndicator indicator = (CircularProgressIndicator) b2.e_2.h(fabsRoot, R.id.circularProgressIndicator);
                        if (indicator != null) {
                            fabsMissingId = R.id.containerAddAssignment;
                            if ((LinearLayout) b2.e_2.h(fabsRoot, R.id.containerAddAssignment) != null) {
                                fabsMissingId = R.id.containerAddClass;
                                if ((LinearLayout) b2.e_2.h(fabsRoot, R.id.containerAddClass) != null) {
                                    fabsMissingId = R.id.containerAddExam;
                                    if ((LinearLayout) b2.e_2.h(fabsRoot, R.id.containerAddExam) != null) {
                                        fabsMissingId = R.id.containerAddTask;
                                        if ((LinearLayout) b2.e_2.h(fabsRoot, R.id.containerAddTask) != null) {
                                            fabsMissingId = R.id.containerFabs;
                                            LinearLayout containerFabs = (LinearLayout) b2.e_2.h(fabsRoot, R.id.containerFabs);
                                            if (containerFabs != null) {
                                                fabsMissingId = R.id.fabAddAssignment;
                                                FloatingActionButton fabAddAssignment = (FloatingActionButton) b2.e_2.h(fabsRoot, R.id.fabAddAssignment);
                                                if (fabAddAssignment != null) {
                                                    fabsMissingId = R.id.fabAddClass;
                                                    FloatingActionButton fabAddClass = (FloatingActionButton) b2.e_2.h(fabsRoot, R.id.fabAddClass);
                                                    if (fabAddClass != null) {
                                                        fabsMissingId = R.id.fabAddExam;
                                                        FloatingActionButton fabAddExam = (FloatingActionButton) b2.e_2.h(fabsRoot, R.id.fabAddExam);
                                                        if (fabAddExam != null) {
                                                            fabsMissingId = R.id.fabAddTask;
                                                            FloatingActionButton fabAddTask = (FloatingActionButton) b2.e_2.h(fabsRoot, R.id.fabAddTask);
                                                            if (fabAddTask != null) {
                                                                fabsMissingId = R.id.floatingActionButton;
                                                                FloatingActionButton floatingActionButton = (FloatingActionButton) b2.e_2.h(fabsRoot, R.id.floatingActionButton);
                                                                if (floatingActionButton != null) {
                                                                    fabsMissingId = R.id.txtAddAssignment;
                                                                    MaterialTextView txtAddAssignment = (MaterialTextView) b2.e_2.h(fabsRoot, R.id.txtAddAssignment);
                                                                    if (txtAddAssignment != null) {
                                                                        fabsMissingId = R.id.txtAddClass;
                                                                        MaterialTextView txtAddClass = (MaterialTextView) b2.e_2.h(fabsRoot, R.id.txtAddClass);
                                                                        if (txtAddClass != null) {
                                                                            fabsMissingId = R.id.txtAddExam;
                                                                            MaterialTextView txtAddExam = (MaterialTextView) b2.e_2.h(fabsRoot, R.id.txtAddExam);
                                                                            if (txtAddExam != null) {
                                                                                fabsMissingId = R.id.txtAddTask;
                                                                                MaterialTextView txtAddTask = (MaterialTextView) b2.e_2.h(fabsRoot, R.id.txtAddTask);
                                                                                if (txtAddTask != null) {
                                                                                    this.mainFabsBinding = new FabMenuBinding(
                                                                                            fabsRoot,
                                                                                            indicator,
                                                                                            containerFabs,
                                                                                            fabAddAssignment,
                                                                                            fabAddClass,
                                                                                            fabAddExam,
                                                                                            fabAddTask,
                                                                                            floatingActionButton,
                                                                                            txtAddAssignment,
                                                                                            txtAddClass,
                                                                                            txtAddExam,
                                                                                            txtAddTask
                                                                                    );
                                                                                    // Content is set only after both bindings succeed,
                                                                                    // so a missing view fails before anything is
                                                                                    // displayed.
                                                                                    this.setContentView(this.getBinding().rootView);
                                                                                    this.J((MaterialToolbar) this.getBinding().includedBinding.toolbar);

                                                                                    // Restoration runs only for a recreated activity;
                                                                                    // getFragment returns the instance the
                                                                                    // FragmentManager already re-created, and each field
                                                                                    // becomes null when its key is absent or the
                                                                                    // fragment is of another type.
                                                                                    if (savedInstanceState != null) {
                                                                                        Fragment restored = C.a().getFragment(savedInstanceState, "_arg__fragment_calendar");
                                                                                        this.calendarFragment = restored instanceof CalendarFragment ? (CalendarFragment) restored : null;
                                                                                        restored = C.a().getFragment(savedInstanceState, "_arg__fragment_assignments");
                                                                                        this.assignmentsFragment = restored instanceof AssignmentsFragment ? (AssignmentsFragment) restored : null;
                                                                                        restored = C.a().getFragment(savedInstanceState, "_arg__fragment_exams");
                                                                                        this.examsFragment = restored instanceof ExamsFragment ? (ExamsFragment) restored : null;
                                                                                        restored = C.a().getFragment(savedInstanceState, "_arg__fragment_instructors");
                                                                                        this.instructorsFragment = restored instanceof InstructorsFragment ? (InstructorsFragment) restored : null;
                                                                                        restored = C.a().getFragment(savedInstanceState, "_arg__fragment_semesters");
                                                                                        this.semestersFragment = restored instanceof SemestersFragment ? (SemestersFragment) restored : null;
                                                                                        restored = C.a().getFragment(savedInstanceState, "_arg__fragment_subjects");
                                                                                        this.subjectsFragment = restored instanceof SubjectsFragment ? (SubjectsFragment) restored : null;
                                                                                        restored = C.a().getFragment(savedInstanceState, "_arg__fragment_tasks");
                                                                                        this.tasksFragment = restored instanceof TasksFragment ? (TasksFragment) restored : null;
                                                                                        restored = C.a().getFragment(savedInstanceState, "_arg__fragment_grades");
                                                                                        this.gradesFragment = restored instanceof GradesFragment ? (GradesFragment) restored : null;
                                                                                        restored = C.a().getFragment(savedInstanceState, "_arg__fragment_attendance");
                                                                                        this.attendanceFragment = restored instanceof AttendanceFragment ? (AttendanceFragment) restored : null;
                                                                                    }

                                                                                    FragmentManager fragmentManager = C.a();
                                                                                    // Registered after restoration, so only fragments
                                                                                    // attached from here on reach the listener.
                                                                                    fragmentManager.addFragmentOnAttachListener(this.fragmentListener);

                                                                                    // bottomBar exists only in some layouts; when
                                                                                    // present, menu_main is inflated into it and the
                                                                                    // toggle and poll items get click handlers before
                                                                                    // their initial visibility is applied.
                                                                                    Toolbar bottomBar = this.getBinding().bottomBar;
                                                                                    if (bottomBar != null) {
                                                                                        Menu menu = bottomBar.getMenu();
                                                                                        this.getMenuInflater().inflate(R.menu.menu_main, menu);
                                                                                        // Navigation icon taps go to
                                                                                        // MainActivityClickListener 4; the rail buttons use
                                                                                        // variants 1 to 3 and the snackbar action uses
                                                                                        // variant 0 through retryListener.
                                                                                        bottomBar.setNavigationOnClickListener(new MainActivityClickListener(this, 4));
                                                                                        MenuItem toggleItem = AppUtils.findToggleCalendarMenuItem(this);
                                                                                        if (toggleItem != null) {
                                                                                            toggleItem.setOnMenuItemClickListener(new MenuItemClickListener(this, 0));
                                                                                        }
                                                                                        Toolbar toolbar = this.getBinding().bottomBar;
                                                                                        MenuItem pollItem;
                                                                                        Menu toolbarMenu;
                                                                                        if (toolbar != null && (toolbarMenu = toolbar.getMenu()) != null) {
                                                                                            // The poll item is looked up on the bottom bar's
                                                                                            // menu again; if it is absent it stays null and gets
                                                                                            // no listener.
                                                                                            pollItem = toolbarMenu.findItem(R.id.action_poll);
                                                                                        } else {
                                                                                            pollItem = null;
                                                                                        }
                                                                                        if (pollItem != null) {
                                                                                            pollItem.setOnMenuItemClickListener(new MenuItemClickListener(this, 1));
                                                                                        }
                                                                                        // Initial visibility comes from the current LiveData
                                                                                        // values; the toggleViewVisible and pollMenuVisible
                                                                                        // observers registered further down keep both items
                                                                                        // in sync afterwards.
                                                                                        AppUtils.setPollMenuVisible(this,
                                                                                                AppUtils.orFalse((Boolean) ((androidx.lifecycle.LiveData) this.getViewModel().pollMenuVisible
                                                                                                .getValue()).getValue()));
                                                                                        boolean toggleVisible = AppUtils.orFalse((Boolean) ((androidx.lifecycle.LiveData) this.getViewModel().toggleViewVisible
                                                                                                .getValue()).getValue());
                                                                                        MenuItem toggleViewItem = AppUtils.findToggleCalendarMenuItem(this);
                                                                                        if (toggleViewItem != null) {
                                                                                            toggleViewItem.setVisible(toggleVisible);
                                                                                        }
                                                                                    }

                                                                                    // Everything in this block runs only for layouts
                                                                                    // with a navigation rail: insets handling on the
                                                                                    // content, tooltips from content descriptions, rail
                                                                                    // item and button listeners, and ten observers that
                                                                                    // a layout without the rail never registers.
                                                                                    NavigationRailView navigationRail = this.getBinding().navigationRail;
                                                                                    if (navigationRail != null) {
                                                                                        CoordinatorLayout content = this.getBinding().content;
                                                                                        if (content != null) {
                                                                                            ViewCompat.setOnApplyWindowInsetsListener(content, new ViewPaddingListener(5));
                                                                                        }
                                                                                        View frame = this.getBinding().frame;
                                                                                        if (frame != null) {
                                                                                            AppUtils.setTooltipTextCompat(frame, frame.getContentDescription());
                                                                                        }
                                                                                        View primaryButton = this.getBinding().primaryButton;
                                                                                        if (primaryButton != null) {
                                                                                            AppUtils.setTooltipTextCompat(primaryButton, primaryButton.getContentDescription());
                                                                                        }
                                                                                        View secondaryButton = this.getBinding().secondaryButton;
                                                                                        if (secondaryButton != null) {
                                                                                            AppUtils.setTooltipTextCompat(secondaryButton, secondaryButton.getContentDescription());
                                                                                        }
                                                                                        // The same MainMenuCallback instance handles rail
                                                                                        // selection and is also handed to the
                                                                                        // presentationMode observer through ActionDispatcher
                                                                                        // together with the rail.
                                                                                        MainMenuCallback itemListener = new MainMenuCallback(this);
                                                                                        navigationRail.setOnItemSelectedListener(itemListener);
                                                                                        View frameView = this.getBinding().frame;
                                                                                        if (frameView != null) {
                                                                                            frameView.setOnClickListener(new MainActivityClickListener(this, 1));
                                                                                        }
                                                                                        View primaryView = this.getBinding().primaryButton;
                                                                                        if (primaryView != null) {
                                                                                            primaryView.setOnClickListener(new MainActivityClickListener(this, 2));
                                                                                        }
                                                                                        View secondaryView = this.getBinding().secondaryButton;
                                                                                        if (secondaryView != null) {
                                                                                            secondaryView.setOnClickListener(new MainActivityClickListener(this, 3));
                                                                                        }
                                                                                        androidx.lifecycle.LiveData semesterStatus = (PreferenceItemCache) AppUtils.getApplication(this.getViewModel())
                                                                                                .backupState.getValue();
                                                                                        // Every observer is bound to this activity as
                                                                                        // lifecycle owner, so each receives values only
                                                                                        // while the activity is at least STARTED and is
                                                                                        // removed automatically when it is destroyed.
                                                                                        semesterStatus.observe(this, new e1_2(4, new MainActivityCallback(this, 18)));
                                                                                        // Maps the user LiveData to the display name,
                                                                                        // yielding null for no user; Transformations.map
                                                                                        // runs the function on the main thread and only
                                                                                        // while the mapped LiveData is observed.
                                                                                        androidx.lifecycle.LiveData profile = androidx.lifecycle.Transformations.map(this.getViewModel().getRepository(), user -> user != null ? ((com.google.firebase.auth.FirebaseUser) user).getDisplayName() : null);
                                                                                        profile.observe(this, new e1_2(4, new MainActivityCallback(this, 19)));
                                                                                        androidx.lifecycle.LiveData courseRepo = (androidx.lifecycle.LiveData) this.getViewModel().courseRepo.getValue();
                                                                                        courseRepo.observe(this, new e1_2(4, new MainActivityCallback(this, 13)));
                                                                                        androidx.lifecycle.LiveData noteRepo = (androidx.lifecycle.LiveData) this.getViewModel().noteRepo.getValue();
                                                                                        noteRepo.observe(this, new e1_2(4, new MainActivityCallback(this, 14)));
                                                                                        androidx.lifecycle.LiveData examRepo = (androidx.lifecycle.LiveData) this.getViewModel().examRepo.getValue();
                                                                                        examRepo.observe(this, new e1_2(4, new MainActivityCallback(this, 15)));
                                                                                        androidx.lifecycle.LiveData semesterSelection = AppUtils.getApplication(this.getViewModel()).getNotificationState();
                                                                                        semesterSelection.observe(this, new e1_2(4, new MainActivityCallback(this, 16)));
                                                                                        androidx.lifecycle.LiveData presentationMode = (androidx.lifecycle.LiveData) this.getViewModel().presentationMode.getValue();
                                                                                        presentationMode.observe(this, new e1_2(4, new ActionDispatcher(1, navigationRail, itemListener)));
                                                                                        androidx.lifecycle.LiveData railBadgeState = (androidx.lifecycle.LiveData) this.getViewModel().railBadgeState.getValue();
                                                                                        railBadgeState.observe(this, new e1_2(4, new ActionDispatcher(2, this, navigationRail)));
                                                                                        androidx.lifecycle.LiveData railMenuState = (androidx.lifecycle.LiveData) this.getViewModel().railMenuState.getValue();
                                                                                        railMenuState.observe(this, new e1_2(4, new RailObserver(navigationRail, 5)));
                                                                                        androidx.lifecycle.LiveData drawerState = (androidx.lifecycle.LiveData) this.getViewModel().drawerState.getValue();
                                                                                        drawerState.observe(this, new e1_2(4, new MainActivityCallback(this, 17)));
                                                                                    }

                                                                                    // Prepare the FAB menu labels for their entry animation
                                                                                    ResourceHelper helper = SharedUtils.getResourceHelper(this);
                                                                                    // translateX is the 20 dp offset converted to
                                                                                    // pixels; the same value is handed to
                                                                                    // FabVisibilityListener so the errorMessage observer
                                                                                    // works with the offset used here.
                                                                                    float translateX = helper.dpToPx(20.0F);
                                                                                    // Start state for the FAB menu: labels shifted right
                                                                                    // and transparent, both divider overlays
                                                                                    // transparent, the container INVISIBLE (4) so it
                                                                                    // keeps its layout space, and fab5 unrotated;
                                                                                    // MainActivityTask 3 follows 300 ms later. This
                                                                                    // block depends on the errorMessage check against
                                                                                    // Boolean.FALSE.
                                                                                    if (hf.z_2.g(this.getViewModel().errorMessage.getValue(), Boolean.FALSE)) {
                                                                                        this.mainFabsBinding.label2.setTranslationX(translateX);
                                                                                        this.mainFabsBinding.label1.setTranslationX(translateX);
                                                                                        this.mainFabsBinding.label3.setTranslationX(translateX);
                                                                                        this.mainFabsBinding.label4.setTranslationX(translateX);
                                                                                        this.mainFabsBinding.label2.setAlpha(0.0F);
                                                                                        this.mainFabsBinding.label1.setAlpha(0.0F);
                                                                                        this.mainFabsBinding.label3.setAlpha(0.0F);
                                                                                        this.mainFabsBinding.label4.setAlpha(0.0F);
                                                                                        this.getBinding().dividerTop.setAlpha(0.0F);
                                                                                        this.getBinding().dividerBottom.setAlpha(0.0F);
                                                                                        this.mainFabsBinding.container.setVisibility(4);
                                                                                        this.mainFabsBinding.fab5.setRotation(0.0F);
                                                                                        this.getHandler().postDelayed(new MainActivityTask(this, 3), 300L);
                                                                                    }

                                                                                    // These five observers are registered for every
                                                                                    // layout, unlike the rail-only ones above.
                                                                                    this.getViewModel().combinedState.observe(this, new e1_2(4, new ToolbarFabStyler(this, helper, 1)));
                                                                                    this.getViewModel().loading.observe(this, new e1_2(4, new MainActivityCallback(this, 10)));
                                                                                    this.getViewModel().selectedItem.observe(this, new e1_2(4, new MainActivityCallback(this, 11)));
                                                                                    this.getViewModel().count.observe(this, new e1_2(4, new MainActivityCallback(this, 12)));
                                                                                    this.getViewModel().errorMessage.observe(this, new e1_2(4, new FabVisibilityListener(this, translateX)));

                                                                                    ViewCompat.setOnApplyWindowInsetsListener(this.mainFabsBinding.container, new ViewPaddingListener(6));

                                                                                    // Shared flag between the main FAB and the overlay listeners
                                                                                    Ref.BooleanRef firstClick = new Ref.BooleanRef();
                                                                                    firstClick.element = true;
                                                                                    // OverlayClickListener is built twice with the
                                                                                    // arguments in opposite order; both hold the same
                                                                                    // BooleanRef, so a change made through one listener
                                                                                    // is seen by the other, starting from true.
                                                                                    OverlayClickListener fabClickListener = new OverlayClickListener(this, firstClick);
                                                                                    this.mainFabsBinding.fab5.setOnClickListener(fabClickListener);

                                                                                    // One overlay listener instance serves both dividers
                                                                                    // and, when present, the bottom bar.
                                                                                    OverlayClickListener overlayListener = new OverlayClickListener(firstClick, this);
                                                                                    this.getBinding().dividerTop.setOnClickListener(overlayListener);
                                                                                    this.getBinding().dividerBottom.setOnClickListener(overlayListener);
                                                                                    View bottomBarView = this.getBinding().bottomBar;
                                                                                    if (bottomBarView != null) {
                                                                                        bottomBarView.setOnClickListener(overlayListener);
                                                                                    }

                                                                                    // Each mini FAB wraps the overlay listener with an
                                                                                    // index; the indexes go fab2, fab1, fab3, fab4 for 0
                                                                                    // to 3, not by field number, so keep each pair
                                                                                    // together when editing.
                                                                                    this.mainFabsBinding.fab2.setOnClickListener(new OverlayDismissListener(overlayListener, this, 0));
                                                                                    this.mainFabsBinding.fab1.setOnClickListener(new OverlayDismissListener(overlayListener, this, 1));
                                                                                    this.mainFabsBinding.fab3.setOnClickListener(new OverlayDismissListener(overlayListener, this, 2));
                                                                                    this.mainFabsBinding.fab4.setOnClickListener(new OverlayDismissListener(overlayListener, this, 3));

                                                                                    // onResume repeats this call when needsMenuRefresh
                                                                                    // is set.
                                                                                    AppUtils.applyPattern(this, this.getBinding().badgeImage);
                                                                                    // Runs after both bindings exist, since handleIntent
                                                                                    // posts to fab5; the section and view-type observers
                                                                                    // registered next still receive the values it sets,
                                                                                    // because a new LiveData observer gets the latest
                                                                                    // value once the activity is started.
                                                                                    this.handleIntent(this.getIntent());
                                                                                    ResourceHelper toolbarHelper = SharedUtils.getResourceHelper(this);
                                                                                    // The remaining observers are registered for every
                                                                                    // layout; the section and view-type observers,
                                                                                    // MainActivityCallback 4 and 5, react to values that
                                                                                    // handleIntent and onResume write.
                                                                                    this.getViewModel().searchInput.observe(this, new e1_2(4, new MainActivityCallback(this, 3)));
                                                                                    this.getViewModel().liftMode.observe(this, new e1_2(4, new ToolbarFabStyler(this, toolbarHelper, 0)));
                                                                                    this.getViewModel().getSettingsLive().observe(this, new e1_2(4, new MainActivityCallback(this, 4)));
                                                                                    this.getViewModel().getThemeLive().observe(this, new e1_2(4, new MainActivityCallback(this, 5)));
                                                                                    androidx.lifecycle.LiveData toggleViewVisible = (androidx.lifecycle.LiveData) this.getViewModel().toggleViewVisible.getValue();
                                                                                    toggleViewVisible.observe(this, new e1_2(4, new MainActivityCallback(this, 6)));
                                                                                    androidx.lifecycle.LiveData pollMenuVisible = (androidx.lifecycle.LiveData) this.getViewModel().pollMenuVisible.getValue();
                                                                                    pollMenuVisible.observe(this, new e1_2(4, new MainActivityCallback(this, 7)));
                                                                                    androidx.lifecycle.LiveData scheduleRepo = (androidx.lifecycle.LiveData) this.getViewModel().scheduleRepo.getValue();
                                                                                    scheduleRepo.observe(this, new e1_2(4, new MainActivityCallback(this, 8)));
                                                                                    androidx.lifecycle.LiveData subscriptionRepo = (androidx.lifecycle.MutableLiveData) this.getViewModel().subscriptionRepo.getValue();
                                                                                    subscriptionRepo.observe(this, new e1_2(4, new MainActivityCallback(this, 9)));
                                                                                    androidx.lifecycle.LiveData gradeRepo = (androidx.lifecycle.LiveData) this.getViewModel().gradeRepo.getValue();
                                                                                    gradeRepo.observe(this, new e1_2(4, new MainActivityCallback(this, 0)));
                                                                                    androidx.lifecycle.LiveData taskRepo = (androidx.lifecycle.LiveData) this.getViewModel().taskRepo.getValue();
                                                                                    taskRepo.observe(this, new e1_2(4, new MainActivityCallback(this, 1)));
                                                                                    androidx.lifecycle.LiveData syncEvents = (androidx.lifecycle.LiveData) AppUtils.getApplication(this.getViewModel())
                                                                                            .syncEvents.getValue();
                                                                                    // Any observer, this one included, keeps syncEvents
                                                                                    // active while the activity is at least STARTED.
                                                                                    syncEvents.observe(this, new e1_2(4, EmptyObserver.INSTANCE));

                                                                                    this.getHandler().post(new MainActivityTask(this, 2));
                                                                                    // Counted only on a fresh start, not after
                                                                                    // recreation; e.g. a stored count of 9 becomes 10
                                                                                    // and requests the review flow, 49 becomes 50 and
                                                                                    // requests it, 60 does not.
                                                                                    if (savedInstanceState == null) {
                                                                                        int runTimes = CacheStoreKt.getRunTimes(this) + 1;
                                                                                        CacheStoreKt.getCorePreferences(this).edit().putInt("__run_times", runTimes).apply();
                                                                                        // Ask for an in-app review on the 10th run and every 50th run
                                                                                        if (CacheStoreKt.getRunTimes(this) == 10 || CacheStoreKt.getRunTimes(this) % 50 == 0) {
                                                                                            Context applicationContext = this.getApplicationContext();
                                                                                            // Falls back to the activity itself when
                                                                                            // getApplicationContext() returns null.
                                                                                            Context context = applicationContext == null ? this : applicationContext;
                                                                                            com.google.android.play.core.review.ReviewManager reviewManager =
                                                                                                    com.google.android.play.core.review.ReviewManagerFactory.create(context);
                                                                                            // Without the Play Store service, requestReviewFlow fails at once with
                                                                                            // ReviewException code -1; the completion listener below still receives
                                                                                            // that failed task.
                                                                                            Task task = reviewManager.requestReviewFlow();
                                                                                            // The listener gets the task, the manager and this
                                                                                            // activity, so whatever follows the request happens
                                                                                            // there once the task completes.
                                                                                            task.addOnCompleteListener(new ReviewFlowListener(task, reviewManager, this, 2));
                                                                                        }
                                                                                    }
                                                                                    androidx.activity.OnBackPressedDispatcher dispatcher = this.a();
                                                                                    // The helper gets the dispatcher, this activity and
                                                                                    // MainActivityCallback 2; the callback it returns is
                                                                                    // kept so onDestroy can remove it.
                                                                                    this.onBackPressedCallback = OnBackPressedHelper.addCallback(dispatcher, this, new MainActivityCallback(this, 2));
                                                                                    return;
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
                                        }
                                    }
                                }
                            }
                        }
                        // Reached when any FAB view is missing, after the scaffold binding has
                        // already been assigned.
                        String fabsMessage = "Missing required view with ID: ".concat(fabsRoot.getResources().getResourceName(fabsMissingId));
                        throw new NullPointerException(fabsMessage);
                    }
                }
            }
        }

        // Reached when a required scaffold view is missing; binding is still unset at this point.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Detaches the fragment listener and the back callback before the superclass teardown; if
     * onCreate never reached its last step, the null callback makes this throw.
     */
    @Override
    public final void onDestroy() {
        C.a().removeFragmentOnAttachListener(this.fragmentListener);

        androidx.activity.OnBackPressedCallback cbs = this.onBackPressedCallback;
        if (cbs == null) {
            hf.z_2.O("onBackPressedCallback");
            throw null;
        }
        // remove() cancels every registration of the callback.
        cbs.remove();
        super.onDestroy();
    }

    /**
     * handleIntent runs before setIntent, so the intent getIntent() returns afterwards already
     * carries the consumed marker and, for links, has no data.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.handleIntent(intent);
        this.setIntent(intent);
    }

    /**
     * Flags first: needsRecreate wins and recreates, otherwise a pending menu refresh re-applies
     * the pattern. Then, when no BaseFragment is present, the current section is written back into
     * its LiveData; setValue notifies observers even with an equal value, so the section observer
     * from onCreate runs again with the current screen.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (needsRecreate) {
            needsRecreate = false;
            needsMenuRefresh = false;
            recreate();
        } else if (needsMenuRefresh) {
            needsMenuRefresh = false;
            AppUtils.applyPattern(this, this.getBinding().badgeImage);
        }

        if (this.findTimetableFragment() == null) {
            this.getViewModel().getSettingsLive().setValue(this.getViewModel().getSettingsLive().getValue());
        }

        // Rescheduled on every resume, 1000 ms after it.
        this.idleTimer.schedule(this.idleTask, 1000L);
    }

    /**
     * Stores each section fragment that is currently added; putFragment throws
     * IllegalStateException for a fragment not in this FragmentManager, which the isAdded check
     * avoids. Keys match the ones read back in onCreate.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        androidx.fragment.app.z_2 controller = C;
        // A fragment removed or detached before this point is left out, so after recreation its
        // field is restored as null.
        Fragment calendar = this.calendarFragment;
        if (calendar != null && calendar.isAdded()) {
            controller.a().putFragment(outState, "_arg__fragment_calendar", calendar);
        }

        Fragment assignments = this.assignmentsFragment;
        if (assignments != null && assignments.isAdded()) {
            controller.a().putFragment(outState, "_arg__fragment_assignments", assignments);
        }

        Fragment exams = this.examsFragment;
        if (exams != null && exams.isAdded()) {
            controller.a().putFragment(outState, "_arg__fragment_exams", exams);
        }

        Fragment instructors = this.instructorsFragment;
        if (instructors != null && instructors.isAdded()) {
            controller.a().putFragment(outState, "_arg__fragment_instructors", instructors);
        }

        Fragment semesters = this.semestersFragment;
        if (semesters != null && semesters.isAdded()) {
            controller.a().putFragment(outState, "_arg__fragment_semesters", semesters);
        }

        Fragment subjects = this.subjectsFragment;
        if (subjects != null && subjects.isAdded()) {
            controller.a().putFragment(outState, "_arg__fragment_subjects", subjects);
        }

        Fragment tasks = this.tasksFragment;
        if (tasks != null && tasks.isAdded()) {
            controller.a().putFragment(outState, "_arg__fragment_tasks", tasks);
        }

        Fragment grades = this.gradesFragment;
        if (grades != null && grades.isAdded()) {
            controller.a().putFragment(outState, "_arg__fragment_grades", grades);
        }

        Fragment attendance = this.attendanceFragment;
        if (attendance != null && attendance.isAdded()) {
            controller.a().putFragment(outState, "_arg__fragment_attendance", attendance);
        }
    }

    /**
     * With a non-null, non-anonymous user, menu_profile is inflated for a popup anchored on the
     * given view and a MainMenuCallback is assigned to it; the same class also serves as the
     * splash condition and the rail listener in onCreate.
     */
    public final void openProfile(View anchor) {
        com.google.firebase.auth.FirebaseUser user = (com.google.firebase.auth.FirebaseUser) this.getViewModel().getRepository().getValue();
        // Signed-out or anonymous users go to the login screen
        if (!AppUtils.orTrue(user != null ? Boolean.valueOf(user.isAnonymous()) : null)) {
            r9.b_2 popup = new r9.b_2(this, anchor);
            popup.n().inflate(R.menu.menu_profile, (Menu) popup.c);
            popup.f = new MainMenuCallback(this);
            popup.C();
        } else {
            this.startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * Records a preset answer: with a user id present the remote record gets os, createdAt and the
     * answer text; then the answer is saved locally as a participated poll, analytics receives it
     * at step 1, and a short thank-you toast is shown, all of which also happen without a user id.
     */
    @Override
    public final void onAnswer(String answer) {
        Poll poll = (Poll) ((androidx.lifecycle.LiveData) this.getViewModel().pollRepo.getValue()).getValue();
        if (poll == null) {
            return;
        }
        String userId = (String) App.instance.getSessionStore().userId.getValue();
        // The poll id is read before the user check because the local participation record below
        // uses it either way.
        String pollId = poll.id;
        if (userId != null && userId.length() != 0) {
            ea.e_2 document = q8.b_2.l().a("polls").i(pollId).a("answers").i(userId);
            kotlin.Pair[] fields = new kotlin.Pair[3];
            fields[0] = new kotlin.Pair("os", "android");
            LocalDateTime now = LocalDateTime.now();
            Date date = AppUtils.toDate(now);
            fields[1] = new kotlin.Pair("createdAt", date);
            fields[2] = new kotlin.Pair("answer", answer);
            Map map = MapsKt.mapOf(fields);
            document.d(map, ea.b0_2.c);
        }
        CacheStoreKt.addParticipatedPoll(this, pollId, answer);
        FirebaseAnalytics analytics = x8.a_2.a();
        Bundle bundle = new Bundle();
        bundle.putString("answer", answer);
        bundle.putString("step", "1");
        analytics.a(bundle, "survey_1_answer");
        Toast.makeText(this, R.string.toast_participationThanks, 0).show();
    }
}
