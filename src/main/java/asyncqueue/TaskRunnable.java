/*
 * Carries an opcode, a target and a payload, and run() casts the target and payload to the types
 * that opcode expects before doing one action. The actions include releasing a permit after a
 * wrapped runnable, stamping a start time, registering an experiment with ABT, handling a
 * deep-link intent, completing a TaskCompletionSource, and opening preferences lazily. Others
 * record performance events, run home-screen shortcut actions, swap the hosted fragment, set theme
 * and font analytics values, and push a value into a MediatorLiveData. A target or payload of the
 * wrong type for the opcode fails with ClassCastException at the cast.
 */
package asyncqueue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.abt.AbtException;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.MainActivity;

import abtesting.AbtExperimentController;
import abtesting.ExperimentRecord;

import analytics.FirebaseAnalyticsProvider;

import app.widget.FontOption;
import app.widget.Theme;

import deeplinks.DeepLinkHandler;

import experiments.ExperimentUpdater;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import logging.AppLogger;

import payloads.ExperimentPayload;

import perf.PerfPreferences;

import perfevents.ApplicationProcessState;
import perfevents.PerformanceEvent;
import perfevents.TraceEventSource;

import app.performance.PerfLogger;

import app.ui.BaseFragment;
import app.ui.DrawerScreen;
import app.ui.ViewType;

import suppliers.ResultSupplier;

import timing.SampleTimestamp;

import tracing.TraceEvent;
import tracing.TraceRecorder;

public final class TaskRunnable implements Runnable {
    /**
     * Picks the branch in run(), and any value not listed, including 4 and 5, takes the default
     * branch.
     */
    public final int opcode;
    /**
     * The type of this field depends on the opcode, and every branch casts it.
     */
    public final Object target;
    /**
     * The second argument, which is cast the same way as target.
     */
    public final Object payload;

    public TaskRunnable(int opcode, Object target, Object payload) {
        this.opcode = opcode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        String action;
        Object target = this.target;
        Object payload = this.payload;
        switch (opcode) {
            case 0:
                Semaphored semaphored = (Semaphored) target;
                Runnable runnable = (Runnable) payload;
                // getClass() here only dereferences the target, so a null target throws
                // NullPointerException before the runnable runs.
                semaphored.getClass();
                try {
                    runnable.run();
                } finally {
                    // Releases the permit once the wrapped runnable has returned or thrown.
                    semaphored.semaphore.release();
                }
                return;
            case 1:
                TimedTask timedTask = (TimedTask) target;
                Runnable runnable2 = (Runnable) payload;
                timedTask.getClass();
                // The wall-clock time in milliseconds is stored before the runnable runs, so it
                // marks when execution started and stays set even if the runnable throws.
                timedTask.startTime = new Date().getTime();
                runnable2.run();
                return;
            case 2:
                // LimitedTask follows the same contract as the opcode 0 target and must expose a
                // semaphore field.
                LimitedTask limitedTask = (LimitedTask) target;
                Runnable runnable3 = (Runnable) payload;
                limitedTask.getClass();
                try {
                    runnable3.run();
                } finally {
                    // Same pattern as opcode 0: the permit is released after the runnable returns or throws.
                    limitedTask.semaphore.release();
                }
                return;
            case 3:
                ExperimentUpdater experimentUpdater = (ExperimentUpdater) target;
                ExperimentPayload experimentPayload = (ExperimentPayload) payload;
                experimentUpdater.getClass();
                try {
                    AppLogger.debug("Updating active experiment: " + experimentPayload.toString());
                    AbtExperimentController abtExperimentController = experimentUpdater.abtController;
                    // The record copies every payload field, and the trigger time in milliseconds
                    // is turned into a Date.
                    ExperimentRecord experimentRecord = new ExperimentRecord(experimentPayload.getExperimentId(), experimentPayload.getExperimentName(), experimentPayload.getVariantId(), new Date(experimentPayload.getTriggerTime()), experimentPayload.getTriggerEvent(), experimentPayload.getTimeToLive());
                    // This may throw AbtException, which is the only exception the catch below
                    // handles; any other exception reaches the executor.
                    abtExperimentController.ensureAbtAvailable();
                    // Validation uses the full map, with triggerEvent still present.
                    ExperimentRecord.validate(experimentRecord.toMap());
                    ArrayList arrayList = new ArrayList();
                    HashMap map = experimentRecord.toMap();
                    // triggerEvent is removed only from the copy that is registered, so the active
                    // experiment is stored without it.
                    map.remove("triggerEvent");
                    arrayList.add(ExperimentRecord.fromMap(map));
                    // A list of exactly one record is passed to setActiveExperiments.
                    abtExperimentController.setActiveExperiments(arrayList);
                } catch (AbtException e) {
                    Log.e("FIAM.Headless", "Unable to set experiment as active with ABT, missing analytics?\n" + e.getMessage());
                }
                return;
            case 6:
                DeepLinkHandler deepLinkHandler = (DeepLinkHandler) target;
                deepLinkHandler.getClass();
                // handle is static, so the DeepLinkHandler instance is used only for the null
                // check above.
                DeepLinkHandler.handle((Intent) payload);
                return;
            case 7:
                ResultSupplier resultSupplier = (ResultSupplier) target;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) payload;
                resultSupplier.getClass();
                try {
                    // A thrown Exception moves the task to the failed state instead of leaving it
                    // pending, while an Error is not caught and leaves the source incomplete.
                    taskCompletionSource.setResult(resultSupplier.supply());
                    return;
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                    return;
                }
            case 8:
                PerfPreferences perfPreferences = (PerfPreferences) target;
                Context context = (Context) payload;
                // The preferences file is opened once, and the call does nothing when it is
                // already open or the context is null.
                if (perfPreferences.sharedPreferences == null && context != null) {
                    // Mode 0 is Context.MODE_PRIVATE.
                    perfPreferences.sharedPreferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                    return;
                }
                return;
            case 9:
                AppStartTrace appStartTrace = (AppStartTrace) target;
                com.google.protobuf.g0_2 traceEventSource = (TraceEventSource) payload;
                SampleTimestamp sampleTimestamp = AppStartTrace.F;
                appStartTrace.getClass();
                // The payload is built into a PerformanceEvent and passed, together with the
                // FOREGROUND_BACKGROUND process state, to the trace's b field.
                PerformanceEvent performanceEvent = (PerformanceEvent) traceEventSource.h();
                ApplicationProcessState applicationProcessState = ApplicationProcessState.FOREGROUND_BACKGROUND;
                appStartTrace.b.c(performanceEvent, applicationProcessState);
                return;
            case 10:
                TraceRecorder traceRecorder = (TraceRecorder) target;
                TraceEvent traceEvent = (TraceEvent) payload;
                PerfLogger perfLogger = TraceRecorder.LOGGER;
                traceRecorder.getClass();
                // The event's name and value are forwarded unchanged to the recorder.
                traceRecorder.record(traceEvent.name, traceEvent.value);
                return;
            case 11:
                // Here the target is the shortcut's action string and the payload is the activity
                // that handles it.
                String data = (String) target;
                MainActivity mainActivity = (MainActivity) payload;
                boolean needsRecreate = MainActivity.needsRecreate;
                // These checks throw for a null action or activity before the string switch, which
                // would otherwise throw on null.
                Intrinsics.checkNotNullParameter(data, "$data");
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Shortcut actions open a screen or an editor; the analytics name is logged below.
                switch (data) {
                    case "com.valmevel.torlatix.NEW_EVENT":
                        // The four NEW_ actions pass the codes 100 to 103 with false, so NEW_TASK,
                        // for example, gives onAddItemRequested(102, false) and the name add_task.
                        mainActivity.onAddItemRequested(100, false);
                        action = "add_event";
                        break;
                    case "com.valmevel.torlatix.NEW_TASK":
                        mainActivity.onAddItemRequested(102, false);
                        action = "add_task";
                        break;
                    case "com.valmevel.torlatix.GO_PREMIUM":
                        mainActivity.startActivity(new Intent(mainActivity, com.valmevel.torlatix.ui.purchase.PurchaseActivity.class));
                        action = "go_premium";
                        break;
                    case "com.valmevel.torlatix.SEMESTERS":
                        mainActivity.getViewModel().getSettingsLive().setValue(DrawerScreen.SEMESTERS);
                        action = "semesters";
                        break;
                    case "com.valmevel.torlatix.NEW_EXAM":
                        mainActivity.onAddItemRequested(101, false);
                        action = "add_exam";
                        break;
                    case "com.valmevel.torlatix.ASSIGNMENTS":
                        mainActivity.getViewModel().getSettingsLive().setValue(DrawerScreen.ASSIGNMENTS);
                        action = "assignments";
                        break;
                    case "com.valmevel.torlatix.NEW_ASSIGNMENT":
                        mainActivity.onAddItemRequested(103, false);
                        action = "add_assignment";
                        break;
                    case "com.valmevel.torlatix.SUBJECTS":
                        mainActivity.getViewModel().getSettingsLive().setValue(DrawerScreen.SUBJECTS);
                        action = "subjects";
                        break;
                    case "com.valmevel.torlatix.TASKS":
                        mainActivity.getViewModel().getSettingsLive().setValue(DrawerScreen.TASKS);
                        action = "tasks";
                        break;
                    case "com.valmevel.torlatix.TIMETABLE":
                        // TIMETABLE and AGENDA both select the calendar screen and differ only in
                        // the view type set next.
                        mainActivity.getViewModel().getSettingsLive().setValue(DrawerScreen.CALENDAR);
                        mainActivity.getViewModel().getThemeLive().setValue(ViewType.TIMETABLE);
                        action = "timetable";
                        break;
                    case "com.valmevel.torlatix.INSTRUCTORS":
                        mainActivity.getViewModel().getSettingsLive().setValue(DrawerScreen.INSTRUCTORS);
                        action = "instructors";
                        break;
                    case "com.valmevel.torlatix.EXAMS":
                        mainActivity.getViewModel().getSettingsLive().setValue(DrawerScreen.EXAMS);
                        action = "exams";
                        break;
                    case "com.valmevel.torlatix.AGENDA":
                        mainActivity.getViewModel().getSettingsLive().setValue(DrawerScreen.CALENDAR);
                        mainActivity.getViewModel().getThemeLive().setValue(ViewType.AGENDA);
                        action = "agenda";
                        break;
                    default:
                        // An action that is not recognized opens nothing and logs nothing.
                        action = null;
                        break;
                }
                // Every recognized branch sets a non-empty name, so only the default branch skips
                // logging.
                if (action != null && action.length() != 0) {
                    FirebaseAnalytics analytics = FirebaseAnalyticsProvider.getInstance();
                    Bundle bundle = new Bundle();
                    bundle.putString("action", action);
                    // The bundle holds one entry, action, and is sent with the event name
                    // open_from_shortcut.
                    analytics.a(bundle, "open_from_shortcut");
                    return;
                }
                return;
            case 12:
                MainActivity mainActivity2 = (MainActivity) target;
                BaseFragment baseFragment = (BaseFragment) payload;
                Intrinsics.checkNotNullParameter(mainActivity2, "this$0");
                Intrinsics.checkNotNullParameter(baseFragment, "$fragment");
                // The swap happens only while the activity is at least RESUMED and not finishing,
                // and otherwise the call does nothing.
                if (mainActivity2.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0 && !mainActivity2.isFinishing()) {
                    androidx.fragment.app.z_2 fragmentController = mainActivity2.C;
                    // Once the manager's state is saved, a commit would throw
                    // IllegalStateException, so the swap is skipped.
                    if (!fragmentController.a().isStateSaved()) {
                        List fragments = fragmentController.a().getFragments();
                        Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
                        Iterable iterable = (Iterable) fragments;
                        // Skip when the fragment is already attached.
                        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                            Iterator it = iterable.iterator();
                            while (it.hasNext()) {
                                if (Intrinsics.areEqual((Fragment) it.next(), baseFragment)) {
                                    return;
                                }
                            }
                        }
                        FragmentManager fragmentManager = fragmentController.a();
                        fragmentManager.getClass();
                        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                        // The fragment's class name is used as its tag in the hostFragment
                        // container.
                        transaction.replace(R.id.hostFragment, baseFragment, baseFragment.getClass().getName());
                        // commitNow runs the transaction at once; it throws IllegalStateException
                        // when the transaction is marked for the back stack.
                        transaction.commitNow();
                        // The app bar lift mode is updated only after a successful commit, so it
                        // follows the fragment now shown.
                        mainActivity2.getViewModel().liftMode.setValue(baseFragment.getAppBarLiftMode());
                        return;
                    }
                    return;
                }
                return;
            case 13:
                Theme theme = (Theme) target;
                FontOption fontOption = (FontOption) payload;
                Intrinsics.checkNotNullParameter(theme, "$newTheme");
                Intrinsics.checkNotNullParameter(fontOption, "$newFont");
                FirebaseAnalytics themeAnalytics = FirebaseAnalyticsProvider.getInstance();
                // The theme name is recorded under the key theme and the font name under the key
                // font, each through its own provider lookup.
                themeAnalytics.a.zzb("theme", theme.name);
                FirebaseAnalytics fontAnalytics = FirebaseAnalyticsProvider.getInstance();
                fontAnalytics.a.zzb("font", fontOption.name);
                return;
            default:
                androidx.lifecycle.MediatorLiveData result = (androidx.lifecycle.MediatorLiveData) target;
                tf.s_2 scheduledValue = (tf.s_2) payload;
                Intrinsics.checkNotNullParameter(result, "$result");
                Intrinsics.checkNotNullParameter(scheduledValue, "$scheduledValue");
                // areEqual treats null safely, so setValue, and the observer notification it
                // brings, happens only when the value changes.
                if (!Intrinsics.areEqual(result.getValue(), scheduledValue.a)) {
                    Object value = scheduledValue.a;
                    // This throws when the pending value is null while the current value is not,
                    // since that case reaches the branch.
                    Intrinsics.checkNotNull(value);
                    result.setValue(value);
                }
                // The holder is always cleared, so the same pending value is not applied twice;
                // for example, current "x" with pending "y" sets "y" and leaves the holder null.
                scheduledValue.a = null;
                return;
        }
    }
}
