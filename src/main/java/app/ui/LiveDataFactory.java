/*
 * Builds one derived LiveData for a MainViewModel, with a fixed index choosing which sources to
 * merge and which combining rule to apply. Each branch follows the same path: look up the sources,
 * register one shared observer for every source on a new MediatorLiveData, pass the mediator
 * through LiveDataTransforms.wrap, and seed the wrapped value by applying the rule to the sources'
 * current values. Branch 4 merges six sources and adds a timed stage on the main looper. b()
 * forwards indexes 0 to 12 to buildLiveData and handles every other index itself with a mediator
 * over the repository's loading field. Each call builds a fresh chain, and nothing is cached on
 * this object.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.e1_2;

import app.billing.BillingViewModel;
import app.data.Combine2Observer;
import app.data.Combine3Observer;
import app.data.DebounceEmitter;
import app.data.SingleSourceObserver;
import app.data.SixHashFunction;
import app.data.SixSourceObserver;
import app.helpers.MediatorFactory;
import app.lambdas.ObserverLambda;
import app.livedata.LiveDataTransforms;
import app.sync.ActivePurchasesLiveData;
import app.sync.PrefCacheLiveData;
import app.sync.UserSessionViewModel;
import util.AppUtils;
import asyncqueue.TaskRunnable;
import ui.semesters.FunctionObserver;

public final class LiveDataFactory extends tf.j_2 implements sf.a_2 {
    /**
     * Chooses the branch in buildLiveData and b(). It is fixed at construction, so one instance
     * always yields the same kind of LiveData.
     */
    public final int index;
    /**
     * View model whose repository, inputs and application the branches read. Each lookup happens
     * when the LiveData is built, not at construction.
     */
    public final MainViewModel owner;

    public LiveDataFactory(MainViewModel owner, int index) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    /**
     * Index 12 and any index outside 0 to 11 fall to the default settings branch. For example,
     * index 13 called directly here gives the settings check, while b() with 13 never reaches this
     * method. Branches that seed with setValue must run on the main thread, as LiveData.setValue
     * requires.
     */
    public final LiveData buildLiveData() {
        int index = this.index;
        MainViewModel owner = this.owner;
        switch (index) {
            case 0:
                {
                    // Cases 0 and 3 merge the same two sources and differ only in the
                    // StateCondition: DONE_PRESENT here, DONE_ABSENT in case 3.
                    LiveData userCache = owner.getRepository().userCache;
                    LiveData prefCache = (PrefCacheLiveData) AppUtils.getApplication(owner).prefCacheLive.getValue();
                    StateCondition condition = StateCondition.DONE_PRESENT;
                    hf.z_2.p(userCache, "s1");
                    hf.z_2.p(prefCache, "s2");
                    // A MediatorLiveData observes its added sources only while it is itself
                    // active, so source changes reach the observer only while the chain is
                    // observed.
                    MediatorLiveData merged = new MediatorLiveData();
                    // One observer instance holds both sources and is registered on each, so a
                    // change in either source reaches the same observer.
                    Combine2Observer observer = new Combine2Observer(merged, condition, userCache, prefCache);
                    merged.addSource(userCache, observer);
                    merged.addSource(prefCache, observer);
                    MutableLiveData result = LiveDataTransforms.wrap(merged);
                    // Seeds the result by running the condition once on the values the sources
                    // hold at build time, so a value exists before either source emits.
                    result.setValue(condition.invoke(userCache.getValue(), prefCache.getValue()));
                    return result;
                }
            case 1:
                {
                    LiveData errorMessage = owner.errorMessage;
                    MutableLiveData settingsLive = owner.getSettingsLive();
                    MutableLiveData themeLive = owner.getThemeLive();
                    ViewStateRule rule = ViewStateRule.ERROR_VIEW;
                    hf.z_2.p(errorMessage, "s1");
                    // MediatorFactory.createChecked receives the second and third sources with
                    // labels "s2" and "s3" and returns the mediator. The first source's label is
                    // passed to hf.z_2.p just above instead.
                    MediatorLiveData merged = MediatorFactory.createChecked(settingsLive, "s2", themeLive, "s3");
                    Combine3Observer observer = new Combine3Observer(merged, rule, errorMessage, settingsLive, themeLive);
                    merged.addSource(errorMessage, observer);
                    merged.addSource(settingsLive, observer);
                    merged.addSource(themeLive, observer);
                    MutableLiveData result = LiveDataTransforms.wrap(merged);
                    // The rule's arguments follow the order in which Combine3Observer received the
                    // sources: error message, settings, theme.
                    result.l(rule.e(errorMessage.getValue(), settingsLive.getValue(), themeLive.getValue()));
                    return result;
                }
            case 2:
                {
                    // owner.searchInput holds the LiveData as its value, so it is read with
                    // getValue() and cast.
                    LiveData searchInput = (LiveData) owner.searchInput.getValue();
                    WindowSizePredicate predicate = WindowSizePredicate.SEARCH_CHECK;
                    hf.z_2.p(searchInput, "s1");
                    MediatorLiveData merged = new MediatorLiveData();
                    // The single-source cases (2, 8 and the default) pass the predicate and the
                    // one source straight to SingleSourceObserver.
                    merged.addSource(searchInput, new SingleSourceObserver(merged, predicate, searchInput));
                    MutableLiveData result = LiveDataTransforms.wrap(merged);
                    result.setValue(predicate.invoke(searchInput.getValue()));
                    return result;
                }
            case 3:
                {
                    LiveData userCache = owner.getRepository().userCache;
                    LiveData prefCache = (PrefCacheLiveData) AppUtils.getApplication(owner).prefCacheLive.getValue();
                    StateCondition condition = StateCondition.DONE_ABSENT;
                    hf.z_2.p(userCache, "s1");
                    hf.z_2.p(prefCache, "s2");
                    MediatorLiveData merged = new MediatorLiveData();
                    Combine2Observer observer = new Combine2Observer(merged, condition, userCache, prefCache);
                    merged.addSource(userCache, observer);
                    merged.addSource(prefCache, observer);
                    MutableLiveData result = LiveDataTransforms.wrap(merged);
                    result.setValue(condition.invoke(userCache.getValue(), prefCache.getValue()));
                    return result;
                }
            case 4:
                {
                    owner.getClass();
                    // Billing plus five sources from the application's active-purchases holder
                    // feed one combined value. The holder is fetched anew for each of the five
                    // reads.
                    BillingViewModel billing = (BillingViewModel) AppUtils.getApplication(owner).billing.getValue();
                    MediatorLiveData purchases = ((ActivePurchasesLiveData) AppUtils.getApplication(owner).activePurchases.getValue()).getPurchases();
                    LiveData userIds = (LiveData) ((ActivePurchasesLiveData) AppUtils.getApplication(owner).activePurchases.getValue()).userIdSource
                            .getValue();
                    LiveData semesters = (LiveData) ((ActivePurchasesLiveData) AppUtils.getApplication(owner).activePurchases.getValue()).semestersSource
                            .getValue();
                    LiveData subjects = (LiveData) ((ActivePurchasesLiveData) AppUtils.getApplication(owner).activePurchases.getValue()).subjectsSource
                            .getValue();
                    LiveData classes = (LiveData) ((ActivePurchasesLiveData) AppUtils.getApplication(owner).activePurchases.getValue()).classesSource
                            .getValue();
                    // Delay in milliseconds for the timed stage below: 10000 ms, or 10 seconds. It
                    // is a non-null constant, so the branch at the delay check is always taken.
                    Long delay = 10000L;
                    hf.z_2.p(billing, "s1");
                    hf.z_2.p(purchases, "s2");
                    hf.z_2.p(userIds, "s3");
                    hf.z_2.p(semesters, "s4");
                    hf.z_2.p(subjects, "s5");
                    hf.z_2.p(classes, "s6");
                    MediatorLiveData combined = new MediatorLiveData();
                    SixSourceObserver sourceObserver = new SixSourceObserver(combined, billing, purchases, userIds, semesters, subjects, classes);
                    // billing is attached through combined.m instead of addSource, and its seed
                    // value is read through billing.e() rather than getValue(). Case 9 treats the
                    // session the same way.
                    combined.m(billing, sourceObserver);
                    combined.addSource(purchases, sourceObserver);
                    combined.addSource(userIds, sourceObserver);
                    combined.addSource(semesters, sourceObserver);
                    combined.addSource(subjects, sourceObserver);
                    combined.addSource(classes, sourceObserver);
                    MediatorLiveData result = LiveDataTransforms.wrap(combined);
                    // The seed is the SixHashFunction result over all six current values, passed
                    // in the same order in which the observer received the sources.
                    result.l(SixHashFunction.hashOf(billing.e(), purchases.getValue(), userIds.getValue(), semesters.getValue(), subjects.getValue(), classes.getValue()));
                    if (delay != null) {
                        long delayMillis = delay;
                        // Timed stage: a second mediator listens to the merged result and hands
                        // each change to DebounceEmitter, which gets the flag, the main-thread
                        // handler, the task, the holder and the delay.
                        MediatorLiveData debounced = new MediatorLiveData();
                        kotlin.jvm.internal.Ref.BooleanRef flag = new kotlin.jvm.internal.Ref.BooleanRef();
                        // The flag starts true and the holder starts with the result's seeded
                        // value, so the emitter begins from the value computed above.
                        flag.element = true;
                        tf.s_2 holder = new tf.s_2();
                        holder.a = result.getValue();
                        // Bound to the main looper, so runnables it posts run on the main thread,
                        // where LiveData.setValue is allowed.
                        Handler handler = new Handler(Looper.getMainLooper());
                        TaskRunnable task = new TaskRunnable(14, debounced, holder);
                        DebounceEmitter emitter = new DebounceEmitter(flag, debounced, handler, task, holder, delayMillis);
                        debounced.addSource(result, new FunctionObserver(11, emitter));
                        // The caller receives the second mediator, not the merged one; the merged
                        // result is reached only through it.
                        result = debounced;
                    }
                    return result;
                }
            case 5:
                {
                    MutableLiveData userSource = AppUtils.getApplication(owner).getUserSource();
                    MutableLiveData secondary = (MutableLiveData) AppUtils.getApplication(owner).secondarySource.getValue();
                    // Both sources come from the application, not the view model. The mediator is
                    // made by createChecked with labels "s1" and "s2".
                    StateCondition condition = StateCondition.EITHER_FALSE;
                    MediatorLiveData merged = MediatorFactory.createChecked(userSource, "s1", secondary, "s2");
                    Combine2Observer observer = new Combine2Observer(merged, condition, userSource, secondary);
                    merged.addSource(userSource, observer);
                    merged.addSource(secondary, observer);
                    MutableLiveData result = LiveDataTransforms.wrap(merged);
                    result.setValue(condition.invoke(userSource.getValue(), secondary.getValue()));
                    return result;
                }
            case 6:
                {
                    LiveData searchInput = (LiveData) owner.searchInput.getValue();
                    LiveData classes = (LiveData) owner.classesSource.getValue();
                    // Merges the search input with the class list, and the condition receives them
                    // in that order.
                    StateCondition condition = StateCondition.TOGGLE_FILTER;
                    hf.z_2.p(searchInput, "s1");
                    hf.z_2.p(classes, "s2");
                    MediatorLiveData merged = new MediatorLiveData();
                    Combine2Observer observer = new Combine2Observer(merged, condition, searchInput, classes);
                    merged.addSource(searchInput, observer);
                    merged.addSource(classes, observer);
                    MutableLiveData result = LiveDataTransforms.wrap(merged);
                    result.setValue(condition.invoke(searchInput.getValue(), classes.getValue()));
                    return result;
                }
            case 7:
                {
                    LiveData settingsLive = owner.getSettingsLive();
                    MutableLiveData themeLive = owner.getThemeLive();
                    LiveData searchInput = (LiveData) owner.searchInput.getValue();
                    // Same three-source pattern as case 1, here with SEARCH_VIEW over settings,
                    // theme and search input, in that order.
                    ViewStateRule rule = ViewStateRule.SEARCH_VIEW;
                    hf.z_2.p(settingsLive, "s1");
                    hf.z_2.p(themeLive, "s2");
                    hf.z_2.p(searchInput, "s3");
                    MediatorLiveData merged = new MediatorLiveData();
                    Combine3Observer observer = new Combine3Observer(merged, rule, settingsLive, themeLive, searchInput);
                    merged.addSource(settingsLive, observer);
                    merged.addSource(themeLive, observer);
                    merged.addSource(searchInput, observer);
                    MutableLiveData result = LiveDataTransforms.wrap(merged);
                    result.l(rule.e(settingsLive.getValue(), themeLive.getValue(), searchInput.getValue()));
                    return result;
                }
            case 8:
                {
                    // Single-source check on the repository's userCache, the same source that
                    // cases 0 and 3 combine with prefCache.
                    LiveData userCache = owner.getRepository().userCache;
                    WindowSizePredicate predicate = WindowSizePredicate.USER_CHECK;
                    hf.z_2.p(userCache, "s1");
                    MediatorLiveData merged = new MediatorLiveData();
                    merged.addSource(userCache, new SingleSourceObserver(merged, predicate, userCache));
                    MutableLiveData result = LiveDataTransforms.wrap(merged);
                    result.setValue(predicate.invoke(userCache.getValue()));
                    return result;
                }
            case 9:
                {
                    owner.getClass();
                    LiveData leading = AppUtils.getApplication(owner).getLeadingSource();
                    // The repository is the middle source. Like billing in case 4, it is attached
                    // with m and read through e() for the seed.
                    UserSessionViewModel session = owner.getRepository();
                    LiveData trailing = AppUtils.getApplication(owner).getTrailingSource();
                    ViewStateRule rule = ViewStateRule.SESSION_VIEW;
                    hf.z_2.p(leading, "s1");
                    hf.z_2.p(session, "s2");
                    hf.z_2.p(trailing, "s3");
                    MediatorLiveData merged = new MediatorLiveData();
                    Combine3Observer observer = new Combine3Observer(merged, rule, leading, session, trailing);
                    merged.addSource(leading, observer);
                    merged.m(session, observer);
                    merged.addSource(trailing, observer);
                    MutableLiveData result = LiveDataTransforms.wrap(merged);
                    result.l(rule.e(leading.getValue(), session.e(), trailing.getValue()));
                    return result;
                }
            case 10:
                {
                    LiveData firstMenu = (LiveData) AppUtils.getApplication(owner).firstMenuSource.getValue();
                    LiveData secondMenu = (LiveData) AppUtils.getApplication(owner).secondMenuSource.getValue();
                    // The combining function here is a MenuActionHandler constructed with the view
                    // model and 0, rather than an enum rule.
                    MenuActionHandler handler = new MenuActionHandler(owner, 0);
                    hf.z_2.p(firstMenu, "s1");
                    hf.z_2.p(secondMenu, "s2");
                    MediatorLiveData merged = new MediatorLiveData();
                    Combine2Observer observer = new Combine2Observer(merged, handler, firstMenu, secondMenu);
                    merged.addSource(firstMenu, observer);
                    merged.addSource(secondMenu, observer);
                    MutableLiveData result = LiveDataTransforms.wrap(merged);
                    result.setValue(handler.invoke(firstMenu.getValue(), secondMenu.getValue()));
                    return result;
                }
            case 11:
                {
                    LiveData calendar = (LiveData) owner.calendarSource.getValue();
                    LiveData settingsLive = owner.getSettingsLive();
                    // Merges the calendar source with settings under CALENDAR_VISIBLE, in the
                    // order calendar then settings.
                    StateCondition condition = StateCondition.CALENDAR_VISIBLE;
                    hf.z_2.p(calendar, "s1");
                    hf.z_2.p(settingsLive, "s2");
                    MediatorLiveData merged = new MediatorLiveData();
                    Combine2Observer observer = new Combine2Observer(merged, condition, calendar, settingsLive);
                    merged.addSource(calendar, observer);
                    merged.addSource(settingsLive, observer);
                    MutableLiveData result = LiveDataTransforms.wrap(merged);
                    result.setValue(condition.invoke(calendar.getValue(), settingsLive.getValue()));
                    return result;
                }
            default:
                {
                    // Reached for index 12 and for any index outside 0 to 11, such as -1 or 20.
                    LiveData settingsLive = owner.getSettingsLive();
                    WindowSizePredicate predicate = WindowSizePredicate.SETTINGS_CHECK;
                    hf.z_2.p(settingsLive, "s1");
                    MediatorLiveData merged = new MediatorLiveData();
                    merged.addSource(settingsLive, new SingleSourceObserver(merged, predicate, settingsLive));
                    MutableLiveData result = LiveDataTransforms.wrap(merged);
                    result.setValue(predicate.invoke(settingsLive.getValue()));
                    return result;
                }
        }
    }

    /**
     * Indexes 0 to 12 go to buildLiveData. Any other index, such as 13, is built here from the
     * repository's loading field instead, so b() reaches buildLiveData's default only for 12.
     */
    @Override
    public final Object b() {
        switch (index) {
            case 0:
                return buildLiveData();
            case 1:
                return buildLiveData();
            case 2:
                return buildLiveData();
            case 3:
                return buildLiveData();
            case 4:
                return buildLiveData();
            case 5:
                return buildLiveData();
            case 6:
                return buildLiveData();
            case 7:
                return buildLiveData();
            case 8:
                return buildLiveData();
            case 9:
                return buildLiveData();
            case 10:
                return buildLiveData();
            case 11:
                return buildLiveData();
            case 12:
                return buildLiveData();
            default:
                {
                    MutableLiveData state = owner.getRepository().loading;
                    hf.z_2.p(state, "s1");
                    MediatorLiveData merged = new MediatorLiveData();
                    // Setting null marks the mediator as having a value, so an observer that
                    // attaches before the loading source emits still receives one null. This must
                    // run on the main thread because setValue requires it.
                    merged.setValue(null);
                    ObserverLambda lambda = new ObserverLambda(merged, 6);
                    // ObserverLambda is built around merged and wrapped in e1_2 before it is
                    // registered as the loading source's observer.
                    merged.addSource(state, new e1_2(5, lambda));
                    return merged;
                }
        }
    }
}
