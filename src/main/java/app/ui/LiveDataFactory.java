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
import app.util.AppUtils;
import asyncqueue.TaskRunnable;
import ui.semesters.FunctionObserver;

/**
 * Builds one derived LiveData for MainViewModel, chosen by index. b() maps 0 to 12 here and every
 * other value, negatives included, to the loading branch.
 */
public final class LiveDataFactory extends tf.j_2 implements sf.a_2 {
    public final int index;
    public final MainViewModel owner;

    public LiveDataFactory(MainViewModel owner, int index) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    /**
     * Each case hands the same observer instance to every source, wraps the mediator, and then
     * calls l once with the rule applied to each source's e(). This makes the first state
     * independent of which source changes first.
     */
    public final LiveData buildLiveData() {
        int index = this.index;
        MainViewModel owner = this.owner;
        switch (index) {
            case 0:
                {
                    LiveData userCache = owner.getRepository().userCache;
                    LiveData prefCache = (PrefCacheLiveData) AppUtils.getApplication(owner).prefCacheLive.getValue();
                    // Cases 0 and 3 share these two sources and differ only in the condition:
                    // DONE_PRESENT here, DONE_ABSENT there.
                    StateCondition condition = StateCondition.DONE_PRESENT;
                    hf.z_2.p(userCache, "s1");
                    hf.z_2.p(prefCache, "s2");
                    MediatorLiveData merged = new MediatorLiveData();
                    Combine2Observer observer = new Combine2Observer(merged, condition, userCache, prefCache);
                    merged.m(userCache, observer);
                    merged.m(prefCache, observer);
                    MutableLiveData result = LiveDataTransforms.wrap(merged);
                    result.l(condition.invoke(userCache.e(), prefCache.e()));
                    return result;
                }
            case 1:
                {
                    LiveData errorMessage = owner.errorMessage;
                    MutableLiveData settingsLive = owner.getSettingsLive();
                    MutableLiveData themeLive = owner.getThemeLive();
                    ViewStateRule rule = ViewStateRule.ERROR_VIEW;
                    hf.z_2.p(errorMessage, "s1");
                    MediatorLiveData merged = MediatorFactory.createChecked(settingsLive, "s2", themeLive, "s3");
                    Combine3Observer observer = new Combine3Observer(merged, rule, errorMessage, settingsLive, themeLive);
                    merged.m(errorMessage, observer);
                    merged.m(settingsLive, observer);
                    merged.m(themeLive, observer);
                    MutableLiveData result = LiveDataTransforms.wrap(merged);
                    result.l(rule.e(errorMessage.e(), settingsLive.e(), themeLive.e()));
                    return result;
                }
            case 2:
                {
                    LiveData searchInput = (LiveData) owner.searchInput.getValue();
                    WindowSizePredicate predicate = WindowSizePredicate.SEARCH_CHECK;
                    hf.z_2.p(searchInput, "s1");
                    MediatorLiveData merged = new MediatorLiveData();
                    merged.m(searchInput, new SingleSourceObserver(merged, predicate, searchInput));
                    MutableLiveData result = LiveDataTransforms.wrap(merged);
                    result.l(predicate.invoke(searchInput.e()));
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
                    merged.m(userCache, observer);
                    merged.m(prefCache, observer);
                    MutableLiveData result = LiveDataTransforms.wrap(merged);
                    result.l(condition.invoke(userCache.e(), prefCache.e()));
                    return result;
                }
            case 4:
                {
                    owner.getClass();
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
                    // This is never null, so the branch below always runs and the caller gets the
                    // debounced mediator, not the combined one. 10000 ms is 10 s.
                    Long delay = 10000L;
                    hf.z_2.p(billing, "s1");
                    hf.z_2.p(purchases, "s2");
                    hf.z_2.p(userIds, "s3");
                    hf.z_2.p(semesters, "s4");
                    hf.z_2.p(subjects, "s5");
                    hf.z_2.p(classes, "s6");
                    MediatorLiveData combined = new MediatorLiveData();
                    SixSourceObserver sourceObserver = new SixSourceObserver(combined, billing, purchases, userIds, semesters, subjects, classes);
                    combined.m(billing, sourceObserver);
                    combined.m(purchases, sourceObserver);
                    combined.m(userIds, sourceObserver);
                    combined.m(semesters, sourceObserver);
                    combined.m(subjects, sourceObserver);
                    combined.m(classes, sourceObserver);
                    MediatorLiveData result = LiveDataTransforms.wrap(combined);
                    // The six sources go to SixHashFunction.hashOf in this fixed order. The
                    // observer receives them in the same order, so reordering one side alone
                    // changes the computed value.
                    result.l(SixHashFunction.hashOf(billing.e(), purchases.e(), userIds.e(), semesters.e(), subjects.e(), classes.e()));
                    if (delay != null) {
                        long delayMillis = delay;
                        MediatorLiveData debounced = new MediatorLiveData();
                        tf.p_2 flag = new tf.p_2();
                        flag.a = true;
                        tf.s_2 holder = new tf.s_2();
                        // holder starts from the seeded combined value and flag starts true before
                        // the first source change.
                        holder.a = result.e();
                        // Bound to the main looper, so the delayed task runs on the main thread
                        // whatever thread built this.
                        Handler handler = new Handler(Looper.getMainLooper());
                        TaskRunnable task = new TaskRunnable(14, debounced, holder);
                        DebounceEmitter emitter = new DebounceEmitter(flag, debounced, handler, task, holder, delayMillis);
                        debounced.m(result, new FunctionObserver(11, emitter));
                        result = debounced;
                    }
                    return result;
                }
            case 5:
                {
                    MutableLiveData userSource = AppUtils.getApplication(owner).getUserSource();
                    MutableLiveData secondary = (MutableLiveData) AppUtils.getApplication(owner).secondarySource.getValue();
                    StateCondition condition = StateCondition.EITHER_FALSE;
                    // MediatorFactory.createChecked receives the source labels s1 and s2, which
                    // the other cases pass to hf.z_2.p instead.
                    MediatorLiveData merged = MediatorFactory.createChecked(userSource, "s1", secondary, "s2");
                    Combine2Observer observer = new Combine2Observer(merged, condition, userSource, secondary);
                    merged.m(userSource, observer);
                    merged.m(secondary, observer);
                    MutableLiveData result = LiveDataTransforms.wrap(merged);
                    result.l(condition.invoke(userSource.e(), secondary.e()));
                    return result;
                }
            case 6:
                {
                    LiveData searchInput = (LiveData) owner.searchInput.getValue();
                    LiveData classes = (LiveData) owner.classesSource.getValue();
                    StateCondition condition = StateCondition.TOGGLE_FILTER;
                    hf.z_2.p(searchInput, "s1");
                    hf.z_2.p(classes, "s2");
                    MediatorLiveData merged = new MediatorLiveData();
                    Combine2Observer observer = new Combine2Observer(merged, condition, searchInput, classes);
                    merged.m(searchInput, observer);
                    merged.m(classes, observer);
                    MutableLiveData result = LiveDataTransforms.wrap(merged);
                    result.l(condition.invoke(searchInput.e(), classes.e()));
                    return result;
                }
            case 7:
                {
                    LiveData settingsLive = owner.getSettingsLive();
                    MutableLiveData themeLive = owner.getThemeLive();
                    LiveData searchInput = (LiveData) owner.searchInput.getValue();
                    ViewStateRule rule = ViewStateRule.SEARCH_VIEW;
                    hf.z_2.p(settingsLive, "s1");
                    hf.z_2.p(themeLive, "s2");
                    hf.z_2.p(searchInput, "s3");
                    MediatorLiveData merged = new MediatorLiveData();
                    Combine3Observer observer = new Combine3Observer(merged, rule, settingsLive, themeLive, searchInput);
                    merged.m(settingsLive, observer);
                    merged.m(themeLive, observer);
                    merged.m(searchInput, observer);
                    MutableLiveData result = LiveDataTransforms.wrap(merged);
                    result.l(rule.e(settingsLive.e(), themeLive.e(), searchInput.e()));
                    return result;
                }
            case 8:
                {
                    LiveData userCache = owner.getRepository().userCache;
                    WindowSizePredicate predicate = WindowSizePredicate.USER_CHECK;
                    hf.z_2.p(userCache, "s1");
                    MediatorLiveData merged = new MediatorLiveData();
                    merged.m(userCache, new SingleSourceObserver(merged, predicate, userCache));
                    MutableLiveData result = LiveDataTransforms.wrap(merged);
                    result.l(predicate.invoke(userCache.e()));
                    return result;
                }
            case 9:
                {
                    owner.getClass();
                    LiveData leading = AppUtils.getApplication(owner).getLeadingSource();
                    UserSessionViewModel session = owner.getRepository();
                    LiveData trailing = AppUtils.getApplication(owner).getTrailingSource();
                    ViewStateRule rule = ViewStateRule.SESSION_VIEW;
                    hf.z_2.p(leading, "s1");
                    hf.z_2.p(session, "s2");
                    hf.z_2.p(trailing, "s3");
                    MediatorLiveData merged = new MediatorLiveData();
                    // The repository itself is the middle source, so UserSessionViewModel has to
                    // be a LiveData to be added.
                    Combine3Observer observer = new Combine3Observer(merged, rule, leading, session, trailing);
                    merged.m(leading, observer);
                    merged.m(session, observer);
                    merged.m(trailing, observer);
                    MutableLiveData result = LiveDataTransforms.wrap(merged);
                    result.l(rule.e(leading.e(), session.e(), trailing.e()));
                    return result;
                }
            case 10:
                {
                    LiveData firstMenu = (LiveData) AppUtils.getApplication(owner).firstMenuSource.getValue();
                    LiveData secondMenu = (LiveData) AppUtils.getApplication(owner).secondMenuSource.getValue();
                    // A MenuActionHandler bound to owner serves both as the combine rule and as
                    // the initial value function.
                    MenuActionHandler handler = new MenuActionHandler(owner, 0);
                    hf.z_2.p(firstMenu, "s1");
                    hf.z_2.p(secondMenu, "s2");
                    MediatorLiveData merged = new MediatorLiveData();
                    Combine2Observer observer = new Combine2Observer(merged, handler, firstMenu, secondMenu);
                    merged.m(firstMenu, observer);
                    merged.m(secondMenu, observer);
                    MutableLiveData result = LiveDataTransforms.wrap(merged);
                    result.l(handler.invoke(firstMenu.e(), secondMenu.e()));
                    return result;
                }
            case 11:
                {
                    LiveData calendar = (LiveData) owner.calendarSource.getValue();
                    LiveData settingsLive = owner.getSettingsLive();
                    StateCondition condition = StateCondition.CALENDAR_VISIBLE;
                    hf.z_2.p(calendar, "s1");
                    hf.z_2.p(settingsLive, "s2");
                    MediatorLiveData merged = new MediatorLiveData();
                    Combine2Observer observer = new Combine2Observer(merged, condition, calendar, settingsLive);
                    merged.m(calendar, observer);
                    merged.m(settingsLive, observer);
                    MutableLiveData result = LiveDataTransforms.wrap(merged);
                    result.l(condition.invoke(calendar.e(), settingsLive.e()));
                    return result;
                }
            // Reached only for index 12, because b() sends every other index outside 0 to 11 to
            // its own default.
            default:
                {
                    LiveData settingsLive = owner.getSettingsLive();
                    WindowSizePredicate predicate = WindowSizePredicate.SETTINGS_CHECK;
                    hf.z_2.p(settingsLive, "s1");
                    MediatorLiveData merged = new MediatorLiveData();
                    merged.m(settingsLive, new SingleSourceObserver(merged, predicate, settingsLive));
                    MutableLiveData result = LiveDataTransforms.wrap(merged);
                    result.l(predicate.invoke(settingsLive.e()));
                    return result;
                }
        }
    }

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
            // Unlike the other branches, this one calls l(null) before its only source is added
            // and builds no initial value from the loading state.
            default:
                {
                    MutableLiveData state = owner.getRepository().loading;
                    hf.z_2.p(state, "s1");
                    MediatorLiveData merged = new MediatorLiveData();
                    merged.l(null);
                    ObserverLambda lambda = new ObserverLambda(merged, 6);
                    merged.m(state, new e1_2(5, lambda));
                    return merged;
                }
        }
    }
}
