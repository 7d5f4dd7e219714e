/*
 * Creates the app-wide LiveData stores and view models on demand, one kind per index, each built
 * from the App passed in. invoke() is the entry point: most indexes construct a store directly
 * from the App's theme, load, prefs or account state. Indexes 9, 11, 20 and 21 go to
 * createLiveData(), and 16 and any unlisted index go to createState(). Several cases read values
 * held by other App fields (planState, premiumState, exportState, alarmStore), so those must be
 * available when these cases run.
 */
package app.widget;

import com.valmevel.torlatix.App;
import com.valmevel.torlatix.R;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import extensions.LiveDataExtensions;

import kotlin.jvm.functions.Function0;

import lambda.LambdaBase;

import app.data.LiveDataCombineKt;
import app.data.SingleSourceObserver;
import app.data.WindowSizeClass;

import app.core.SharedUtils;

import app.billing.BillingViewModel;
import app.billing.SubscriptionRepository;

import app.sync.AbsenceLimitStore;
import app.sync.ActivePurchasesLiveData;
import app.sync.AssignmentsState;
import app.sync.AttendanceLiveData;
import app.sync.CurrentSemesterLiveData;
import app.sync.ExamsState;
import app.sync.GradeListLiveData;
import app.sync.GradesLiveData;
import app.sync.LocalDocumentStore;
import sync.NetworkBackedLiveData;
import app.sync.NetworkStateLiveData;
import app.sync.PreferenceItemCache;
import app.sync.SemesterTypeConverter;
import app.sync.SemestersLiveData;
import app.sync.SubjectListLiveData;
import app.sync.SubjectsLiveData;
import app.sync.TimetableLiveData;
import app.sync.TypeSelectionCache;
import app.sync.UserSemesterLiveData;
import app.sync.UserSessionViewModel;

public final class AppViewModelFactory extends LambdaBase implements Function0 {
    public final App app;
    /**
     * Selects what to build; the same number is checked again inside createLiveData() and
     * createState(), so those helpers only give the intended result for the indexes invoke()
     * routes to them.
     */
    public final int index;

    public AppViewModelFactory(App app2, int i) {
        super(0);
        this.index = i;
        this.app = app2;
    }

    /**
     * Builds the derived LiveData cases; index 21 from invoke() falls into the default branch
     * here.
     */
    public final LiveData createLiveData() {
        int i = this.index;
        App app2 = this.app;
        switch (i) {
            case 9: {
                // Maps each prefs-store value, read as a Semester, to that semester's uuid through
                // SEMESTER_UUID_MAPPER; a null semester maps to null.
                LiveData prefsStore = app2.getPrefsStore();
                WidgetLogHandler mapper = WidgetLogHandler.SEMESTER_UUID_MAPPER;
                MediatorLiveData mediatorLiveData = new MediatorLiveData();
                mediatorLiveData.addSource(prefsStore, new SingleSourceObserver(mediatorLiveData, mapper, prefsStore));
                MutableLiveData result = LiveDataExtensions.derive(mediatorLiveData);
                // Seeds the result with the mapped current value so it holds a uuid right away,
                // not only after the mediator, which watches its sources only while observed,
                // relays a change.
                result.setValue(mapper.invoke(prefsStore.getValue()));
                return result;
            }
            case 11:
                return app2.getSessionStore().userId;
            case 20:
                // Reads the purchases store held by planState and returns the LiveData inside its
                // liveState.
                return (LiveData) ((ActivePurchasesLiveData) app2.planState.getValue()).liveState.getValue();
            default:
                // Joins the auth and theme states through combineWithDelay, with 5000L as its
                // third argument.
                return LiveDataCombineKt.combineWithDelay(app2.getAuthState(), app2.getThemeState(), 5000L);
        }
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        App app2 = this.app;
        switch (i) {
            case 0:
                // Returns the purchases exposed by the ActivePurchasesLiveData held in planState.
                return ((ActivePurchasesLiveData) app2.planState.getValue()).getPurchases();
            case 1:
                return new NetworkBackedLiveData(app2, app2.getAccountStore());
            case 2:
                return new AssignmentsState(app2, app2.getThemeState(), app2.getLoadState());
            case 3:
                return new AbsenceLimitStore(app2, app2.getThemeState(), "attendanceLimits");
            case 4:
                return new SemesterTypeConverter(app2, app2.getThemeState(), "attendanceMode");
            case 5:
                return new AttendanceLiveData(app2, app2.getThemeState(), app2.getLoadState());
            case 6:
                return new BillingViewModel(app2, app2.getAccountStore());
            case 7:
                return new SubjectListLiveData(app2, app2.getThemeState(), app2.getLoadState());
            case 8:
                return new CurrentSemesterLiveData(app2, app2.getThemeState());
            case 9:
                return createLiveData();
            case 10:
                return new UserSessionViewModel(app2, app2.getAccountStore());
            case 11:
                return createLiveData();
            case 12:
                // Combines the prefs store with the values held by premiumState and exportState,
                // cast to SubjectListLiveData and ExamsState, so those fields must hold those
                // types.
                return new TimetableLiveData(app2, app2.getPrefsStore(), (SubjectListLiveData) app2.premiumState.getValue(), (ExamsState) app2.exportState.getValue());
            case 13:
                return new GradesLiveData(app2, app2.getThemeState(), app2.getLoadState());
            case 14:
                return new GradeListLiveData(app2, app2.getThemeState(), app2.getLoadState());
            case 15:
                return new TypeSelectionCache(app2, app2.getThemeState(), "gradingSystem");
            case 16:
                return createState();
            case 17:
                return new ExamsState(app2, app2.getThemeState());
            case 18:
                return new LocalDocumentStore(app2, app2.getThemeState());
            case 19:
                return new NetworkStateLiveData(app2);
            case 20:
                return createLiveData();
            case 21:
                return createLiveData();
            case 22:
                return new ActivePurchasesLiveData(app2, app2.getThemeState());
            case 23:
                return new SemestersLiveData(app2, app2.getThemeState());
            case 24:
                // Wraps the BillingViewModel held by alarmStore.
                return new SubscriptionRepository((BillingViewModel) app2.alarmStore.getValue());
            case 25:
                return new SubjectsLiveData(app2, app2.getThemeState(), app2.getLoadState());
            case 26:
                return new UserSemesterLiveData(app2, app2.getThemeState(), app2.getLoadState());
            case 27:
                return new PreferenceItemCache(app2, app2.getThemeState(), "userAvatar");
            // Any index not listed above, such as 28, yields a window-size state from
            // createState()'s default branch.
            default:
                return createState();
        }
    }

    /**
     * Only index 16 reads the resource directly; every other index takes the helper's window size
     * class.
     */
    public final MutableLiveData createState() {
        int i = this.index;
        App app2 = this.app;
        switch (i) {
            case 16: {
                // The window_height_class integer resource is mapped: 1 gives MEDIUM, 2 gives
                // EXPANDED, and anything else, for example 0, gives COMPACT.
                int heightClass = SharedUtils.getResourceHelper(app2).context.getResources().getInteger(R.integer.window_height_class);
                return new MutableLiveData(heightClass != 1
                        ? heightClass != 2 ? WindowSizeClass.COMPACT : WindowSizeClass.EXPANDED
                        : WindowSizeClass.MEDIUM);
            }
            default:
                // Seeds the state with the window size class current at creation.
                return new MutableLiveData(SharedUtils.getResourceHelper(app2).getWindowSizeClass());
        }
    }
}
