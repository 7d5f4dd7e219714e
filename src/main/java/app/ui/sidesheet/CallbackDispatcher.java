/*
 * Adapts one object to many callback interfaces at once. The constructor stores a target and an
 * int kind, and each interface method casts target to the type it expects. Depending on the
 * method, kind either chooses a branch or is used as a data value: a decode selector in apply, a
 * requested state in perform, a value compared with a token counter in then, and a batch id in
 * get. In onComplete, dispatch and onMenuItemClick it is a branch number, while onNativeAdLoaded
 * and onPurchasesResult ignore it. The caller must pair the target type with the method that will
 * be invoked, since a mismatch fails with a ClassCastException.
 */
package app.ui.sidesheet;

import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import app.assignments.ActionClickListener;

import ads.AdItem;
import ads.NativeAdListener;

import app.planner.cards.AgendaFragment;
import app.planner.cards.ItemClickHandler;

import async.CoroutineLauncher;

import auth.TokenProvider;

import behavior.ViewStateRunnable;

import app.billing.BillingViewModel;
import app.billing.PurchaseSyncJob;

import callbacks.ValueCallback;

import campaigns.FirstRunState;
import campaigns.InAppConfig;
import campaigns.TestDeviceStore;
import campaigns.TriggerManager;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.datepicker.i_2;
import behavior.SideSheetBehavior;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.MainActivity;
import com.valmevel.torlatix.ui.grades.AddGradeActivity;
import com.valmevel.torlatix.ui.subjects.more.ViewSubjectActivity;
import com.valmevel.torlatix.ui.tasks.AddTaskActivity;
import com.valmevel.torlatix.ui.views.RecentGradeView;

import compat.ViewLayoutCompat;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableDeferred;


import diagnostics.Checks;

import display.DisplayInfo;
import display.DisplayResult;

import app.ui.EditMode;

import app.widget.AppUtilsKt;

import functions.Predicate;

import ui.calendar.GradeListener;

import inapp.MessageDisplayCallbacks;

import intents.Intents;
import intents.ResultHolder;

import java.lang.ref.Reference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

import local.BatchCache;
import local.BatchHolder;
import local.BatchStore;

import logging.Logger;

import messaging.ContextualTrigger;
import messaging.DisplayState;

import app.torlatix.models.Grade;
import app.torlatix.models.Subject;
import app.torlatix.models.Task2;

import mutation.Batch;

import proto.Campaign;

import providers.ValueSupplier;

import com.android.billingclient.api.BillingResult;

import repository.TaskStore;

import runtime.KotlinSupport;

import shared.ActiveCampaigns;
import shared.AppUtils;

import app.grades.ui.GradeClickListener;
import app.grades.ui.SubjectDialogListener;
import app.grades.ui.SubjectViewHolder;

import app.tasks.bind.TasksViewModel;
import app.tasks.bind.TaskActionListener;
import app.tasks.bind.TaskCompletionRunnable;
import app.tasks.bind.TaskViewHolder;
import app.tasks.bind.TasksFragment;

import tokens.TokenResult;

import transforms.Transformer;
import transforms.ViewAction;

import util.EnumChecks;

import widget.ActionMenuHandler;
import widget.BlobReader;

/**
 * Both fields are final and set once in the constructor, so one dispatcher can serve repeated
 * callbacks of the same kind.
 */
public final class CallbackDispatcher implements ValueCallback, Continuation, ViewAction, Transformer, OnCompleteListener, ActionMenuHandler, NativeAdListener, ValueSupplier {
    /**
     * Receiver of every callback; its runtime type must match the interface method being invoked,
     * for example a BlobReader for apply or a TokenProvider for then.
     */
    public final Object target;
    // Selects which callback body runs for the wrapped target.
    public final int kind;

    public CallbackDispatcher(Object obj, int i) {
        this.target = obj;
        this.kind = i;
    }

    /**
     * Reads only column 0 of the cursor's current row as a byte blob and passes kind to
     * BlobReader.decode. The cursor must already be positioned on a row, and it is neither moved
     * nor closed here.
     */
    @Override
    public final Object apply(Object obj) {
        BlobReader blobReader = (BlobReader) this.target;
        Cursor cursor = (Cursor) obj;
        byte[] blob = cursor.getBlob(0);
        return blobReader.decode(this.kind, blob);
    }

    @Override
    public final boolean perform(View view) {
        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
        boolean z = true;
        int i = this.kind;
        // Values 1 and 2 are rejected before any view is touched, so the caller gets an
        // IllegalArgumentException naming DRAGGING or SETTLING rather than a state change.
        if (i == 1 || i == 2) {
            throw new IllegalArgumentException(i_2.k(new StringBuilder("STATE_"), i == 1 ? "DRAGGING" : "SETTLING",
                    " should not be set externally."));
        }
        // When the reference p is unset or cleared, there is no view to wait for, so the request
        // goes straight to s further down.
        Reference reference = sideSheetBehavior.p;
        if (reference != null && reference.get() != null) {
            View view2 = (View) sideSheetBehavior.p.get();
            ViewStateRunnable viewStateRunnable = new ViewStateRunnable(sideSheetBehavior, i, 1);
            ViewParent parent = view2.getParent();
            // If the parent still has a layout pending and the view has been laid out before, the
            // runnable is posted to the view's message queue instead of running mid-layout; in
            // every other case it runs immediately.
            if (parent != null && parent.isLayoutRequested()) {
                if (ViewLayoutCompat.isLaidOut(view2)) {
                    view2.post(viewStateRunnable);
                    return z;
                }
            }
            viewStateRunnable.run();
            return z;
        }
        sideSheetBehavior.s(i);
        return z;
    }

    /**
     * kind picks the completion action: 0 completes an intent, 1 releases a waiting ResultHolder,
     * 2 stops a scheduled future, and any other value reports the outcome of a group of child
     * tasks to a Function1 callback.
     */
    @Override
    public final void onComplete(Task task) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                Intents.complete((Intent) obj);
                return;
            // trySetResult leaves a holder that is already completed as it is, instead of
            // throwing.
            case 1:
                ((ResultHolder) obj).completion.trySetResult(null);
                return;
            // cancel(false) stops a run that has not started yet, but it does not interrupt one
            // that is already running.
            case 2:
                ((ScheduledFuture) obj).cancel(false);
                return;
            // The task's result must be an Iterable of Task. The callback receives null on full
            // success and an exception otherwise.
            default:
                kotlin.jvm.functions.Function1 predicate = (kotlin.jvm.functions.Function1) obj;
                Object result = task.getResult();
                Iterator it = ((Iterable) result).iterator();
                Task task2;
                // Finds the first update that failed.
                do {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    task2 = (Task) obj;
                } while (task2.isSuccessful() && task2.getException() == null);
                Task task3 = (Task) obj;
                // Success needs both that no child failed and that the outer task succeeded.
                // Example: children [ok, failed with E, ok] stop the scan at the second child, and
                // E is passed on.
                if (task3 == null && task.isSuccessful() && task.getException() == null) {
                    predicate.invoke(null);
                    return;
                }
                // The exception comes from the first failed child, then from the outer task, and
                // finally from a generic message, so the callback never receives null once
                // something has failed.
                Exception exception = task3 != null ? task3.getException() : null;
                if (exception == null) {
                    exception = task.getException();
                }
                if (exception == null) {
                    exception = new Exception("Failed to set current semester.");
                }
                predicate.invoke(exception);
                return;
        }
    }

    /**
     * kind selects the target type: 0 is a display state, 1 a task source, 2 a trigger manager and
     * 3 a first-run state; any other value is a campaign whose impression result is logged.
     */
    @Override
    public final void dispatch(Object obj) {
        switch (this.kind) {
            case 0: {
                DisplayState displayState = (DisplayState) this.target;
                DisplayResult displayResult = (DisplayResult) obj;
                FirebaseInAppMessagingDisplay firebaseInAppMessagingDisplay = displayState.display;
                // With no display attached the message is dropped. Otherwise a fresh
                // MessageDisplayCallbacks is built from the config's storage, clock, schedulers,
                // limiters, rate limit, logger and data-collection setting, plus this message and
                // its trigger.
                if (firebaseInAppMessagingDisplay != null) {
                    DisplayInfo displayInfo = displayResult.message;
                    String str = displayResult.trigger;
                    InAppConfig inAppConfig = displayState.config;
                    firebaseInAppMessagingDisplay.displayMessage(displayInfo, new MessageDisplayCallbacks(inAppConfig.impressionStorage, inAppConfig.clock, inAppConfig.schedulers, inAppConfig.rateLimiter, inAppConfig.appForegroundRateLimiter, inAppConfig.rateLimit, inAppConfig.metricsLogger, inAppConfig.dataCollection, displayInfo, str));
                }
                return;
            }
            // Unlike trySetResult, setResult throws if the source is already complete, so this
            // callback must fire at most once per source.
            case 1:
                ((TaskCompletionSource) this.target).setResult(obj);
                return;
            case 2: {
                TriggerManager triggerManager = (TriggerManager) this.target;
                ActiveCampaigns activeCampaigns = (ActiveCampaigns) obj;
                // The HashSet collapses duplicates, so two campaigns triggered by the same event
                // name produce a single entry. Empty names are skipped.
                HashSet hashSet = new HashSet<>();
                Iterator it = activeCampaigns.getCampaigns().iterator();
                while (it.hasNext()) {
                    for (ContextualTrigger contextualTrigger : (Iterable<ContextualTrigger>) ((Campaign) it.next()).getTriggers()) {
                        if (!TextUtils.isEmpty(contextualTrigger.getEvent().getName())) {
                            hashSet.add(contextualTrigger.getEvent().getName());
                        }
                    }
                }
                if (hashSet.size() > 50) {
                    Logger.info("Too many contextual triggers defined - limiting to 50");
                }
                Logger.debug("Updating contextual triggers for the following analytics events: " + hashSet);
                // The listener receives the whole set of names, not only the ones that changed.
                triggerManager.listener.update(hashSet);
                return;
            }
            // Runs on each campaign result. It counts results for a fresh install, and it flags
            // the device as a test device when any campaign is a test campaign.
            case 3: {
                FirstRunState firstRunState = (FirstRunState) this.target;
                ActiveCampaigns activeCampaigns2 = (ActiveCampaigns) obj;
                // Once the device is marked as a test device, nothing more is counted or checked,
                // because this code never resets the flag.
                if (firstRunState.testDevice) {
                    return;
                }
                boolean z = firstRunState.freshInstall;
                TestDeviceStore testDeviceStore = firstRunState.store;
                // fetchCount is pre-incremented only while freshInstall is true. Example: results
                // one to four leave the flag set; the fifth reaches 5, clears the flag and
                // persists fresh_install as false, and after that the count stops.
                if (z && ++firstRunState.fetchCount >= 5) {
                    firstRunState.freshInstall = false;
                    testDeviceStore.put("fresh_install", false);
                }
                Iterator it2 = activeCampaigns2.getCampaigns().iterator();
                while (it2.hasNext()) {
                    // The first test campaign found sets and persists test_device and ends the
                    // scan, so the remaining campaigns are not inspected.
                    if (((Campaign) it2.next()).isTestCampaign()) {
                        firstRunState.testDevice = true;
                        testDeviceStore.put("test_device", true);
                        Logger.info("Setting this device as a test device");
                        return;
                    }
                }
                return;
            }
            // Payload case 1 logs the campaign payload id and case 2 logs the experiment payload
            // id, each with the impressed flag; any other case logs nothing.
            default: {
                Campaign campaign = (Campaign) this.target;
                Boolean bool = (Boolean) obj;
                if (EnumChecks.isSame(campaign.getPayloadCase(), 1)) {
                    Logger.info(String.format("Already impressed campaign %s ? : %s", campaign.getCampaignPayload().getCampaignId(), bool));
                } else if (EnumChecks.isSame(campaign.getPayloadCase(), 2)) {
                    Logger.info(String.format("Already impressed experiment %s ? : %s", campaign.getExperimentPayload().getCampaignId(), bool));
                }
                return;
            }
        }
    }

    /**
     * Runs under the provider's monitor, so the tokenCounter comparison and the choice of result
     * cannot interleave with other code that holds that monitor.
     */
    @Override
    public final Object then(Task task) {
        int i = this.kind;
        Object obj = this.target;
        TokenProvider tokenProvider = (TokenProvider) obj;
        synchronized (tokenProvider) {
            // kind is compared to the provider's current tokenCounter. A mismatch means the
            // counter moved after this continuation was created, so this task's token is discarded
            // and nextToken is returned instead.
            if (i != tokenProvider.tokenCounter) {
                Checks.debug("FirebaseAuthCredentialsProvider", "getToken aborted due to token change");
                return tokenProvider.nextToken();
            }
            // A successful task yields a completed task that carries only the token string. A
            // failure is passed on as a failed task with the same exception.
            if (task.isSuccessful()) {
                return Tasks.forResult(((TokenResult) task.getResult()).token);
            }
            return Tasks.forException(task.getException());
        }
    }

    /**
     * Returns true when the menu item is consumed. kind 0 handles subject rows, 1 handles task
     * rows, and any other value handles recent-grade views; an unset model object returns false
     * before the item id is even checked.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        boolean z = true;
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0: {
                SubjectViewHolder subjectViewHolder = (SubjectViewHolder) obj;
                Subject subject = subjectViewHolder.subject;
                if (subject == null) {
                    return false;
                }
                int itemId = menuItem.getItemId();
                // Details and edit return true even when no listener or activity is available, so
                // the click is consumed with no action taken. Only unknown item ids return false.
                if (itemId == R.id.action_details) {
                    SubjectDialogListener subjectDialogListener = subjectViewHolder.listener;
                    if (subjectDialogListener != null) {
                        Fragment fragment = subjectDialogListener.fragment;
                        FragmentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            fragment.startActivity(new Intent(activity, ViewSubjectActivity.class).putExtra("__arg_subject", subject));
                        }
                    }
                } else if (itemId == R.id.action_edit) {
                    SubjectDialogListener subjectDialogListener2 = subjectViewHolder.listener;
                    if (subjectDialogListener2 != null) {
                        subjectDialogListener2.onEdit(subject);
                    }
                } else {
                    z = false;
                }
                return z;
            }
            // Task rows need both a task and a listener before any item is handled.
            case 1: {
                TaskViewHolder taskViewHolder = (TaskViewHolder) obj;
                if (taskViewHolder.task == null) {
                    return false;
                }
                if (taskViewHolder.listener == null) {
                    return false;
                }
                int itemId2 = menuItem.getItemId();
                // Toggles are posted 200 ms later on the main looper rather than run at once.
                // TaskCompletionRunnable receives 1 for the completion toggle and 2 for the flag
                // toggle.
                if (itemId2 == R.id.action_toggleCompleted) {
                    new Handler(Looper.getMainLooper()).postDelayed(new TaskCompletionRunnable(taskViewHolder, 1), 200L);
                    return true;
                }
                if (itemId2 == R.id.action_toggleFlagged) {
                    new Handler(Looper.getMainLooper()).postDelayed(new TaskCompletionRunnable(taskViewHolder, 2), 200L);
                    return true;
                }
                // The listener must be an ItemClickHandler. caseIndex 0 treats the host as an
                // AgendaFragment and any other value as a TasksFragment, and both open
                // AddTaskActivity in the same way.
                if (itemId2 == R.id.action_duplicate) {
                    TaskActionListener taskActionListener = taskViewHolder.listener;
                    Task2 task2 = taskViewHolder.task;
                    ItemClickHandler itemClickHandler = (ItemClickHandler) taskActionListener;
                    int handlerKind = itemClickHandler.caseIndex;
                    Fragment handlerFragment = itemClickHandler.host;
                    switch (handlerKind) {
                        case 0: {
                            Fragment fragment = (AgendaFragment) handlerFragment;
                            FragmentActivity activity = fragment.getActivity();
                            if (activity == null) {
                                break;
                            }
                            // The duplicate is sent in ADDING mode, so the original task is not
                            // passed to the editor.
                            Task2 copy = AppUtilsKt.duplicate(task2);
                            fragment.startActivity(new Intent(activity, AddTaskActivity.class)
                                    .putExtra("__arg_mode", EditMode.ADDING).putExtra("__arg_task", copy));
                            break;
                        }
                        default: {
                            Fragment fragment = (TasksFragment) handlerFragment;
                            FragmentActivity activity = fragment.getActivity();
                            if (activity == null) {
                                break;
                            }
                            Task2 copy = AppUtilsKt.duplicate(task2);
                            fragment.startActivity(new Intent(activity, AddTaskActivity.class)
                                    .putExtra("__arg_mode", EditMode.ADDING).putExtra("__arg_task", copy));
                            break;
                        }
                    }
                    return true;
                }
                // Editing sends the original task in EDITING mode. A detached host with no
                // activity skips the launch, but the item is still reported as handled.
                if (itemId2 == R.id.action_edit) {
                    TaskActionListener taskActionListener2 = taskViewHolder.listener;
                    Task2 task22 = taskViewHolder.task;
                    ItemClickHandler itemClickHandler2 = (ItemClickHandler) taskActionListener2;
                    int handlerKind2 = itemClickHandler2.caseIndex;
                    Fragment handlerFragment2 = itemClickHandler2.host;
                    switch (handlerKind2) {
                        case 0: {
                            Fragment fragment = (AgendaFragment) handlerFragment2;
                            FragmentActivity activity = fragment.getActivity();
                            if (activity == null) {
                                break;
                            }
                            fragment.startActivity(new Intent(activity, AddTaskActivity.class)
                                    .putExtra("__arg_mode", EditMode.EDITING).putExtra("__arg_task", task22));
                            break;
                        }
                        default: {
                            Fragment fragment = (TasksFragment) handlerFragment2;
                            FragmentActivity activity = fragment.getActivity();
                            if (activity == null) {
                                break;
                            }
                            fragment.startActivity(new Intent(activity, AddTaskActivity.class)
                                    .putExtra("__arg_mode", EditMode.EDITING).putExtra("__arg_task", task22));
                            break;
                        }
                    }
                    return true;
                }
                if (itemId2 != R.id.action_delete) {
                    return false;
                }
                TaskActionListener taskActionListener3 = taskViewHolder.listener;
                Task2 task23 = taskViewHolder.task;
                ItemClickHandler itemClickHandler3 = (ItemClickHandler) taskActionListener3;
                Integer integer = R.string.action_undo;
                int handlerKind3 = itemClickHandler3.caseIndex;
                // Deletion proceeds only when the host's activity is a MainActivity, because the
                // undo snackbar is shown through it.
                MainActivity mainActivity = null;
                Fragment handlerFragment3 = itemClickHandler3.host;
                switch (handlerKind3) {
                    case 0: {
                        AgendaFragment agendaFragment = (AgendaFragment) handlerFragment3;
                        FragmentActivity activity = agendaFragment.getActivity();
                        if (activity instanceof MainActivity) {
                            mainActivity = (MainActivity) activity;
                        }
                        if (mainActivity == null) {
                            break;
                        }
                        agendaFragment.getViewModel();
                        // A null handle from TaskStore.delete skips the snackbar. Otherwise the
                        // handle goes to the undo ActionClickListener, built with 6 for the agenda
                        // host and 11 for the tasks host.
                        ea.e_2 deleteHandle = TaskStore.delete(task23);
                        if (deleteHandle == null) {
                            break;
                        }
                        mainActivity.showSnackbar(R.string.snackbar_taskDeleted, 0, integer, new ActionClickListener(agendaFragment, task23, deleteHandle, 6))
                                .show();
                        break;
                    }
                    default: {
                        TasksFragment tasksFragment = (TasksFragment) handlerFragment3;
                        FragmentActivity activity = tasksFragment.getActivity();
                        if (activity instanceof MainActivity) {
                            mainActivity = (MainActivity) activity;
                        }
                        if (mainActivity == null) {
                            break;
                        }
                        tasksFragment.getViewModel();
                        ea.e_2 deleteHandle = TaskStore.delete(task23);
                        if (deleteHandle == null) {
                            break;
                        }
                        mainActivity.showSnackbar(R.string.snackbar_taskDeleted, 0, integer, new ActionClickListener(tasksFragment, task23, deleteHandle, 11))
                                .show();
                        break;
                    }
                }
                return true;
            }
            // Grade views reach their listener through a reference, so a cleared reference or a
            // missing listener turns details and edit into no-ops that still return true.
            default: {
                RecentGradeView recentGradeView = (RecentGradeView) obj;
                Grade grade = recentGradeView.getGrade();
                if (grade == null) {
                    return false;
                }
                int itemId3 = menuItem.getItemId();
                if (itemId3 == R.id.action_details) {
                    Reference reference = recentGradeView.gradeListenerRef;
                    if (reference != null) {
                        GradeListener gradeListener = (GradeListener) reference.get();
                        if (gradeListener != null) {
                            ((GradeClickListener) gradeListener).openGrade(grade);
                        }
                    }
                } else if (itemId3 == R.id.action_edit) {
                    Reference reference2 = recentGradeView.gradeListenerRef;
                    if (reference2 != null) {
                        GradeListener gradeListener2 = (GradeListener) reference2.get();
                        if (gradeListener2 != null) {
                            Fragment fragment = ((GradeClickListener) gradeListener2).fragment;
                            FragmentActivity activity = fragment.getActivity();
                            if (activity != null) {
                                // Grade extras use the _arg__ key prefix, unlike the __arg_ prefix
                                // used by the task and subject intents.
                                fragment.startActivity(new Intent(activity, AddGradeActivity.class)
                                        .putExtra("_arg__mode", EditMode.EDITING).putExtra("_arg__grade", grade));
                            }
                        }
                    }
                } else {
                    z = false;
                }
                return z;
            }
        }
    }

    /**
     * Keeps one native ad at a time: the previous ad in nativeAd is destroyed before the new one
     * is stored. LiveData.setValue must be called on the main thread.
     */
    @Override
    public final void onNativeAdLoaded(AdItem adItem) {
        TasksViewModel adViewModel = (TasksViewModel) this.target;
        MutableLiveData liveData = adViewModel.nativeAd;
        AdItem adItem2 = (AdItem) liveData.getValue();
        if (adItem2 != null) {
            adItem2.destroy();
        }
        liveData.setValue(adItem);
    }

    /**
     * A waiting pendingResult takes precedence. It is completed with the list when the result is
     * OK and the list is non-null, and completed exceptionally otherwise.
     */
    public void onPurchasesResult(BillingResult billingResult, List list) {
        BillingViewModel billingViewModel = (BillingViewModel) this.target;
        if (billingViewModel.pendingResult != null) {
            if (AppUtils.isOk(billingResult) && list != null) {
                CompletableDeferred listCompletion = billingViewModel.pendingResult;
                listCompletion.complete(list);
            } else {
                CompletableDeferred resultCompletion = billingViewModel.pendingResult;
                resultCompletion.completeExceptionally(AppUtilsKt.toException(billingResult));
            }
            // Clearing pendingResult makes it single-use, so later purchase updates fall through
            // to the sync path below.
            billingViewModel.pendingResult = null;
            return;
        }
        // Updates that nobody is waiting for are synced only when the result is OK and the list is
        // non-empty; any other case returns without further action.
        if (!AppUtils.isOk(billingResult) || list == null || list.isEmpty()) {
            return;
        }
        // The sync job is launched in a scope on the default dispatcher rather than run on the
        // calling thread.
        CoroutineLauncher.launch(KotlinSupport.scopeOf(Dispatchers.getDefault()), null, new PurchaseSyncJob(list, null), 3);
    }

    /**
     * kind is the batch id here. The batch is removed and its references released; then the cached
     * documents for its keys are re-read and re-applied, and the recalculated result for those
     * keys is returned.
     */
    @Override
    public Object get() {
        BatchHolder batchHolder = (BatchHolder) this.target;
        BatchStore batchStore = batchHolder.batches;
        int i = this.kind;
        Batch batch = batchStore.lookup(i);
        // A missing batch fails this check rather than returning early.
        Checks.require(batch != null, "Attempt to reject nonexistent batch!");
        batchHolder.batches.remove(batch);
        batchHolder.batches.verify();
        // References are released under the same id, after the batch has been removed and the
        // store verified.
        batchHolder.references.release(i);
        BatchCache batchCache = batchHolder.cache;
        HashSet keys = batch.keys();
        batchCache.apply(batchCache.documents.getAll(keys));
        return batchHolder.cache.recalculate(batch.keys());
    }
}
