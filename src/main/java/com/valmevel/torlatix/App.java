package com.valmevel.torlatix;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.res.Configuration;
import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.e1_2;

import async.CoroutineLauncher;

import channels.NotificationChannels;

import kotlinx.coroutines.Dispatchers;

import app.core.SharedUtils;

import app.data.CacheStoreKt;
import app.data.ResourceHelper;
import app.data.WindowSizeClass;

import kotlin.io.FileTreeWalk;
import kotlin.io.FileWalkDirection;
import kotlin.io.FilesKt;

import lazy.LazyValue;

import listeners.FailureListener;

import messaging.MessagingClient;

import notifications.NotificationApi26;
import notifications.NotificationHelper;

import runtime.KotlinRuntime;

import sync.NetworkBackedLiveData;
import app.sync.NetworkStateLiveData;
import app.sync.CurrentSemesterLiveData;
import app.sync.SelectedDate;
import app.sync.SubjectListLiveData;
import app.sync.SubjectsLiveData;
import app.sync.TimetableLiveData;
import app.sync.TypeSelectionCache;
import app.sync.UserSessionViewModel;

import util.AppUtils;

import app.billing.BillingViewModel;

import app.ui.ViewType;

import app.widget.AppUtilsKt;
import app.widget.AppViewModelFactory;
import app.widget.FeatureFlagRefresher;
import app.widget.NetworkAvailabilityHandler;
import app.widget.SuccessCallback;
import app.widget.ViewModelStateFactory;
import app.widget.WidgetLogHandler;

import java.io.File;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Initializes and maintains shared Application data.
 *
 * @see Application
 */
public final class App extends Application {

	/**
	 * Stores the version code written at the end of onCreate. A missing key reads as
	 * Integer.MAX_VALUE, which no "lower than N" check below can match, so a fresh install runs
	 * none of the migrations.
	 */
	private static final String PREFERENCES_CURRENT_APP_VERSION = "__current_app_version";

	/**
	 * Holds the current instance of this Application.
	 *
	 * @see Application
	 */
	public static App instance;

	/**
	 * Each holder is read through getValue(). The getters below cast the result, so a factory that
	 * yields another type fails with ClassCastException at the getter.
	 */
	public final LazyValue authState = new LazyValue(ViewModelStateFactory.SELECTION_STATE);
	public final LazyValue syncState = new LazyValue(new AppViewModelFactory(this, 21));
	public final LazyValue accountStore = new LazyValue(new AppViewModelFactory(this, 19));
	public final LazyValue sessionStore = new LazyValue(new AppViewModelFactory(this, 10));
	public final LazyValue themeState = new LazyValue(new AppViewModelFactory(this, 11));
	public final LazyValue alarmStore = new LazyValue(new AppViewModelFactory(this, 6));
	public final LazyValue calendarState = new LazyValue(new AppViewModelFactory(this, 24));
	public final LazyValue planState = new LazyValue(new AppViewModelFactory(this, 22));
	public final LazyValue observedState = new LazyValue(new AppViewModelFactory(this, 0));
	public final LazyValue notificationState = new LazyValue(new AppViewModelFactory(this, 20));
	public final LazyValue prefsStore = new LazyValue(new AppViewModelFactory(this, 8));
	public final LazyValue loadState = new LazyValue(new AppViewModelFactory(this, 9));
	public final LazyValue gradeState = new LazyValue(ViewModelStateFactory.INTEGER_STATE);
	public final LazyValue eventState = new LazyValue(ViewModelStateFactory.DAY_STATE);
	public final LazyValue examState = new LazyValue(ViewModelStateFactory.SPINNER_STATE);
	public final LazyValue assignmentState = new LazyValue(ViewModelStateFactory.THEME_STATE);
	public final LazyValue settingsState = new LazyValue(ViewModelStateFactory.CALENDAR_STATE);
	public final LazyValue billingState = new LazyValue(new AppViewModelFactory(this, 13));
	public final LazyValue premiumState = new LazyValue(new AppViewModelFactory(this, 7));
	public final LazyValue reminderStore = new LazyValue(new AppViewModelFactory(this, 12));
	public final LazyValue skuState = new LazyValue(new AppViewModelFactory(this, 2));
	public final LazyValue messageState = new LazyValue(new AppViewModelFactory(this, 26));
	public final LazyValue announcementStore = new LazyValue(new AppViewModelFactory(this, 25));
	public final LazyValue tipState = new LazyValue(new AppViewModelFactory(this, 18));
	public final LazyValue reportState = new LazyValue(new AppViewModelFactory(this, 23));
	public final LazyValue exportState = new LazyValue(new AppViewModelFactory(this, 17));
	public final LazyValue importState = new LazyValue(new AppViewModelFactory(this, 14));
	public final LazyValue syncQueueState = new LazyValue(new AppViewModelFactory(this, 5));
	public final LazyValue backupState = new LazyValue(new AppViewModelFactory(this, 27));
	public final LazyValue taskStore = new LazyValue(new AppViewModelFactory(this, 15));
	public final LazyValue layoutState = new LazyValue(new AppViewModelFactory(this, 4));
	public final LazyValue searchState = new LazyValue(new AppViewModelFactory(this, 3));
	public final LazyValue cacheState = new LazyValue(ViewModelStateFactory.NULL_STATE);
	public final LazyValue selectionState = new LazyValue(ViewModelStateFactory.AGENDA_STATE);
	public final LazyValue clockState = new LazyValue(ViewModelStateFactory.BOOLEAN_STATE);
	public final LazyValue dateState = new LazyValue(ViewModelStateFactory.DATE_STATE);
	public final LazyValue featureState = new LazyValue(new AppViewModelFactory(this, 1));
	public final LazyValue uiState = new LazyValue(new AppViewModelFactory(this, 28));
	public final LazyValue windowSizeState = new LazyValue(new AppViewModelFactory(this, 16));

	/**
	 * The names other parts of the code read the same holders by; each is the holder above whose
	 * factory builds what the reader casts to (AppViewModelFactory kinds in brackets).
	 */
	public final LazyValue purchase = observedState; // the active purchase (0)
	public final LazyValue assignments = skuState; // AssignmentsState (2)
	public final LazyValue absenceLimitStore = searchState; // AbsenceLimitStore (3)
	public final LazyValue attendanceLive = syncQueueState; // AttendanceLiveData (5)
	public final LazyValue billing = alarmStore; // BillingViewModel (6)
	public final LazyValue productDetails = alarmStore;
	public final LazyValue exams = billingState; // GradesLiveData, the exams (13)
	public final LazyValue gradeListLazy = importState; // GradeListLiveData (14)
	public final LazyValue holidays = exportState; // ExamsState, the holidays (17)
	public final LazyValue holidayList = exportState;
	public final LazyValue activePurchases = planState; // ActivePurchasesLiveData (22)
	public final LazyValue currentSubscription = calendarState; // SubscriptionRepository (24)
	public final LazyValue tasks = messageState; // UserSemesterLiveData (26)
	public final LazyValue announcementData = featureState; // the cached announcement (1)
	public final LazyValue attendanceModeSetting = layoutState; // SemesterTypeConverter, "attendanceMode" (4)
	public final LazyValue semesterTypeLive = layoutState;
	public final LazyValue instructorsLiveData = tipState; // LocalDocumentStore, the instructors (18)
	public final LazyValue purchaseInfo = observedState; // the active purchase (0)
	public final LazyValue courseState = selectionState; // the ViewType of the calendar
	public final LazyValue syncEvents = syncState; // the day and user sync tick (21)
	/** The timetable's week offset from the current week and the month view's page, both from 0. */
	public final LazyValue weekOffsetState = new LazyValue(ViewModelStateFactory.INTEGER_STATE);
	public final LazyValue monthOffsetState = new LazyValue(ViewModelStateFactory.INTEGER_STATE);

	public App() {
		// Assigned in the constructor, so instance is set before onCreate runs.
		instance = this;
	}

	@Override
	public final void onCreate() {
		// Always call the superclass method first
		super.onCreate();

		// theme and font
		AppUtils.applyThemeAndFont(this, CacheStoreKt.getAppTheme(this), CacheStoreKt.getAppFont(this));

		// calendar mode
		AppUtils.setCalendarMode(this, CacheStoreKt.getCalendarMode(this));

		// read the app version stored on the last launch
		int current_app_version = CacheStoreKt.getCorePreferences(this).getInt(PREFERENCES_CURRENT_APP_VERSION, Integer.MAX_VALUE);
		// retain compatibility with older versions by checking and migrating the legacy shared preferences file
		if (current_app_version == Integer.MAX_VALUE) {
			// The legacy file is consulted only when the core file has no value. A value found
			// there is copied to the core file and removed from the legacy one, so the move
			// happens once.
			int legacy_version = CacheStoreKt.getAppSharedPreferences(this).getInt(PREFERENCES_CURRENT_APP_VERSION, Integer.MAX_VALUE);
			if (legacy_version != Integer.MAX_VALUE) {
				// if the legacy shared preferences file has a value for the current app version, move it to the new file
				CacheStoreKt.getCorePreferences(this).edit()
						.putInt(PREFERENCES_CURRENT_APP_VERSION, legacy_version)
						.apply();
				CacheStoreKt.getAppSharedPreferences(this).edit()
						.remove(PREFERENCES_CURRENT_APP_VERSION)
						.apply();
				// and adjust current_app_version accordingly
				current_app_version = legacy_version;
			}
		}
		// on app versions lower than 9, delete the existing notification channels
		if (9 > current_app_version && SharedUtils.isApiAtLeast26()) {
			NotificationHelper notificationHelper = new NotificationHelper(this);
			NotificationManager notificationManager = notificationHelper.notificationManager;
			List<NotificationChannel> notificationChannels;
			if (Build.VERSION.SDK_INT >= 26) {
				notificationChannels = NotificationApi26.getNotificationChannels(notificationManager);
			} else {
				notificationChannels = Collections.emptyList();
			}
			for (NotificationChannel notificationChannel : notificationChannels) {
				String notificationChannelId = notificationChannel.getId();
				if (Build.VERSION.SDK_INT >= 26) {
					NotificationApi26.deleteNotificationChannel(notificationManager, notificationChannelId);
				}
			}
		}
		// clear the cache on app versions lower than 80
		if (80 > current_app_version) {
			CacheStoreKt.clearCache(this);
		}
		// reset the default shared preferences on app versions lower than 9
		if (9 > current_app_version) {
			CacheStoreKt.getDefaultPreferences(this).edit()
					.clear()
					.apply();
		}
		// delete cached SKUs, announcements and premiums on app versions lower than 96
		if (96 > current_app_version) {
			String[] directories = new String[]{"skus", "announcements", "premiums"};
			for (String directory : directories) {
				File file = getApplicationContext().getExternalFilesDir(directory);
				// getExternalFilesDir returns null when external storage is unavailable, and that
				// directory is skipped.
				if (file == null) continue;
				// delete the directory tree bottom-up
				FileWalkDirection direction = FileWalkDirection.BOTTOM_UP;
				FileTreeWalk fileWalk = FilesKt.walk(file, direction);
				Iterator<File> iterator = fileWalk.iterator();
				deleteLoop:
				while (true) {
					boolean allDeleted = true;
					while (iterator.hasNext()) {
						File entry = (File) iterator.next();
						if ((entry.delete() || !entry.exists()) && allDeleted) {
							continue deleteLoop;
						}
						allDeleted = false;
					}
					break;
				}
			}
		}
		// update the current app version
		CacheStoreKt.getCorePreferences(this).edit().putInt(PREFERENCES_CURRENT_APP_VERSION, 171).apply();

		// Channels are created on every API 26+ launch. Creating an existing channel ID only
		// updates its name and description, so the localized text follows the current locale. On
		// upgrades from below 9, the channels deleted above are recreated here.
		if (SharedUtils.isApiAtLeast26()) {
			// day-summary notification channel
			String channelName = getString(R.string.word_daySummary);
			String channelDescription = getString(R.string.msg_daySummaryNotificationChannel);
			NotificationChannel daySummaryNotificationChannel = NotificationChannels.daySummaryChannel(channelName);
			daySummaryNotificationChannel.setDescription(channelDescription);
			// exam notification channel
			channelName = getString(R.string.word_exams);
			channelDescription = getString(R.string.msg_examsNotificationChannel);
			NotificationChannel examNotificationChannel = NotificationChannels.examsChannel(channelName);
			examNotificationChannel.setDescription(channelDescription);
			// event notification channel
			channelName = getString(R.string.word_events);
			channelDescription = getString(R.string.msg_eventsNotificationChannel);
			NotificationChannel eventNotificationChannel = NotificationChannels.eventsChannel(channelName);
			eventNotificationChannel.setDescription(channelDescription);
			// assignment notification channel
			channelName = getString(R.string.word_assignments);
			channelDescription = getString(R.string.msg_assignmentsNotificationChannel);
			NotificationChannel assignmentNotificationChannel = NotificationChannels.assignmentsChannel(channelName);
			assignmentNotificationChannel.setDescription(channelDescription);
			// task notification channel
			channelName = getString(R.string.word_tasks);
			channelDescription = getString(R.string.msg_tasksNotificationChannel);
			NotificationChannel taskChannel = NotificationChannels.tasksChannel(channelName);
			taskChannel.setDescription(channelDescription);
			// other notification channel
			channelName = getString(R.string.word_other);
			channelDescription = getString(R.string.msg_otherNotificationChannel);
			NotificationChannel otherNotificationChannel = NotificationChannels.otherChannel(channelName);
			otherNotificationChannel.setDescription(channelDescription);
			// create notification channels
			NotificationHelper notificationHelper = new NotificationHelper(this);
			List<NotificationChannel> notificationChannels = AppUtilsKt.listOfArray(
					daySummaryNotificationChannel,
					examNotificationChannel,
					eventNotificationChannel,
					assignmentNotificationChannel,
					taskChannel,
					otherNotificationChannel
			);
			if (Build.VERSION.SDK_INT >= 26) {
				NotificationApi26.createNotificationChannels(notificationHelper.notificationManager, notificationChannels);
			}
		}

		// setup observers
		ProcessLifecycleOwner lifecycleOwner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
		((LiveData) syncState.getValue()).observe(lifecycleOwner, new e1_2(1, new NetworkAvailabilityHandler(this, 0)));
		getAccountStore().observe(lifecycleOwner, new e1_2(1, new NetworkAvailabilityHandler(this, 1)));
		((LiveData) observedState.getValue()).observe(lifecycleOwner, new e1_2(1, WidgetLogHandler.ACTIVE_PURCHASE_LOGGER));
		((NetworkBackedLiveData) featureState.getValue()).observe(lifecycleOwner, new e1_2(1, WidgetLogHandler.ANNOUNCEMENT_LOGGER));

		// Token success and failure each have their own listener; a failed fetch does not affect
		// the rest of startup.
		MessagingClient
				.getInstance()
				.getToken()
				.addOnSuccessListener(new SuccessCallback(0, new NetworkAvailabilityHandler(this, 2)))
				.addOnFailureListener(new FailureListener(4));

		CoroutineLauncher.launch(KotlinRuntime.coroutineScope(Dispatchers.getDefault()), null, new FeatureFlagRefresher(this), 3);

		AppUtilsKt.postToMainThread();
	}

	public final LiveData getPrefsStore() {
		return (LiveData) prefsStore.getValue();
	}

	public final LiveData getLoadState() {
		return (LiveData) loadState.getValue();
	}

	public final UserSessionViewModel getSessionStore() {
		return (UserSessionViewModel) sessionStore.getValue();
	}

	public final LiveData getThemeState() {
		return (LiveData) themeState.getValue();
	}

	public final TimetableLiveData getReminderStore() {
		return (TimetableLiveData) reminderStore.getValue();
	}

	public final TypeSelectionCache getTaskStore() {
		return (TypeSelectionCache) taskStore.getValue();
	}

	public final LiveData getClockState() {
		return (LiveData) clockState.getValue();
	}

	public final SubjectsLiveData getAnnouncementStore() {
		return (SubjectsLiveData) announcementStore.getValue();
	}

	public final SelectedDate getAuthState() {
		return (SelectedDate) authState.getValue();
	}

	public final MutableLiveData getUiState() {
		return (MutableLiveData) uiState.getValue();
	}

	public final NetworkStateLiveData getAccountStore() {
		return (NetworkStateLiveData) accountStore.getValue();
	}

	public final LiveData getNotificationState() {
		return (LiveData) notificationState.getValue();
	}

	/** The generated lesson events (TimetableLiveData). */
	public final TimetableLiveData getEvents() {
		return getReminderStore();
	}

	public final TimetableLiveData getEventsLive() {
		return getReminderStore();
	}

	/** The subjects of the current semester (SubjectsLiveData). */
	public final SubjectsLiveData getSubjects() {
		return getAnnouncementStore();
	}

	public final SubjectsLiveData getSubjectsLive() {
		return getAnnouncementStore();
	}

	/** The semester flagged as current (CurrentSemesterLiveData). */
	public final LiveData getSemester() {
		return getPrefsStore();
	}

	public final LiveData getCurrentSemester() {
		return getPrefsStore();
	}

	/** The chosen grading system (TypeSelectionCache "gradingSystem"). */
	public final TypeSelectionCache getGradingSystem() {
		return getTaskStore();
	}

	/** The attendance records (AttendanceLiveData). */
	public final LiveData getRecordsLive() {
		return (LiveData) syncQueueState.getValue();
	}

	/** Whether one of the purchases is available, that is premium (notificationState, kind 20). */
	public final LiveData getPremiumState() {
		return getNotificationState();
	}

	public final LiveData getPremiumStatus() {
		return getNotificationState();
	}

	/** The active purchase (purchaseInfo). */
	public final LiveData getPurchaseInfo() {
		return (LiveData) purchaseInfo.getValue();
	}

	/** Whether the device is online (NetworkStateLiveData). */
	public final NetworkStateLiveData getConnected() {
		return getAccountStore();
	}

	/** The chosen grading system, as the grade form reads it (TypeSelectionCache "gradingSystem"). */
	public final TypeSelectionCache getCurrentPeriod() {
		return getGradingSystem();
	}

	public final LiveData session() {
		return getPrefsStore();
	}

	/** The classes of the current semester (SubjectListLiveData, kind 7). */
	public final SubjectListLiveData getClasses() {
		return (SubjectListLiveData) premiumState.getValue();
	}

	/** The signed-in user; its refreshUser() rereads the account after a sign-in. */
	public final UserSessionViewModel getDataManager() {
		return getSessionStore();
	}

	/** The current user, null when signed out (UserSessionViewModel). */
	public final UserSessionViewModel getCredential() {
		return getSessionStore();
	}

	public final UserSessionViewModel getUserCredential() {
		return getSessionStore();
	}

	/** Whether a sign-in or account operation is running. */
	public final MutableLiveData getLoadingState() {
		return getSessionStore().getLoading();
	}

	/** Whether a user is signed in. */
	public final LiveData getLoggedIn() {
		return getSessionStore().isSignedIn();
	}

	/** The billing client's view (BillingViewModel, kind 6). */
	public final BillingViewModel getPurchaseStore() {
		return (BillingViewModel) alarmStore.getValue();
	}

	/** Today's date, moving on at midnight (SelectedDate). */
	public final SelectedDate obtainSnapshot() {
		return getAuthState();
	}

	public final SelectedDate getLiveData() {
		return getAuthState();
	}

	/** The calendar's view type, AGENDA or TIMETABLE. */
	@SuppressWarnings("unchecked")
	public final MutableLiveData<ViewType> getTitleData() {
		return (MutableLiveData<ViewType>) selectionState.getValue();
	}

	/** The date selected in the agenda. */
	public final MutableLiveData getSelectedDateData() {
		return (MutableLiveData) dateState.getValue();
	}

	/** The month view's page offset from the current month. */
	public final MutableLiveData getWeekStartData() {
		return (MutableLiveData) monthOffsetState.getValue();
	}

	/** The timetable's week offset from the current week. */
	public final MutableLiveData getFirstDayData() {
		return (MutableLiveData) weekOffsetState.getValue();
	}

	/**
	 * Whether the user has premium. Premium features (smart date picker choices, more reminders,
	 * no ads) read it under these names.
	 */
	public final LiveData getPremium() {
		return getNotificationState();
	}

	public final LiveData getFlag() {
		return getNotificationState();
	}

	public final LiveData getFlagSetting() {
		return getNotificationState();
	}

	public final LiveData getSettingEnabled() {
		return getNotificationState();
	}

	public final LiveData premiumEnabled() {
		return getNotificationState();
	}

	public final LiveData getDatePickerSetting() {
		return getNotificationState();
	}

	public final LiveData getDetails() {
		return getNotificationState();
	}

	public final LiveData getAdsEnabled() {
		return getNotificationState();
	}

	public final LiveData observeChanges() {
		return getNotificationState();
	}

	/** Whether remote config asks for fewer ads (clockState, set by FeatureFlagRefresher). */
	public final LiveData getLimitAds() {
		return getClockState();
	}

	@Override
	public final void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		ResourceHelper resourceHelper = SharedUtils.getResourceHelper(this);
		WindowSizeClass windowSizeClass = resourceHelper.getWindowSizeClass();
		// setValue notifies observers even for an equal value, so it is called only when the class
		// actually changed. onConfigurationChanged runs on the main thread, as setValue requires.
		if (getUiState().getValue() != windowSizeClass) {
			getUiState().setValue(windowSizeClass);
		}

		// Read from resources, so the value follows the qualifiers of the new configuration.
		int heightClass = resourceHelper.context.getResources().getInteger(R.integer.window_height_class);
		// Maps the resource integer to a height class: 1 gives MEDIUM, 2 gives EXPANDED, and any
		// other value gives COMPACT.
		WindowSizeClass windowHeightSizeClass = heightClass != 1 ? (heightClass != 2 ? WindowSizeClass.COMPACT : WindowSizeClass.EXPANDED) : WindowSizeClass.MEDIUM;
		if (((MutableLiveData) windowSizeState.getValue()).getValue() != windowHeightSizeClass) {
			((MutableLiveData) windowSizeState.getValue()).setValue(windowHeightSizeClass);
		}
	}
}
