/*
 * Maps a fixed integer id to one object drawn from an AppComponent, so a single class stands in
 * for many separate providers. get() switches on the id given at construction. Most branches fetch
 * from one of the component's providers, cast the result to the expected type, pass it to
 * ProvisionChecks.checkProvided and return it. Ids 3 and 7 instead build a new object on every
 * call.
 */
package app.inject;

import android.app.Application;

import com.google.android.material.datepicker.i_2;

import app.rx.operators.GradingSystem;

import db.AddItemViewHolder;
import db.ApiService;
import db.CacheManager;
import db.CalendarFragment;
import db.LoggerConfig;
import db.PurchaseStatus;
import db.ReminderMode;
import db.SessionStore;

import app.analytics.AnalyticsTracker;

import app.provider.Provider;

import app.tasks.TaskFactory;

import app.ratelimit.RateLimit;

import app.util.ProvisionChecks;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import app.logging.LogConfig;

import app.network.NetworkClient;

public final class ComponentProvider implements Provider {
    /**
     * Chooses the branch in get() and is fixed for the life of the instance, so one instance keeps
     * yielding the same kind of object.
     */
    public final int id;
    public final AppComponent parent;

    public ComponentProvider(AppComponent parent, int id) {
        this.id = id;
        this.parent = parent;
    }

    @Override
    public final Object get() {
        // Copied into a local once; the nested switches below test this same value, so the outer
        // case decides their outcome.
        int id = this.id;
        AppComponent parent = this.parent;
        switch (id) {
            case 0:
                LogConfig logConfig = (LogConfig)parent.logProvider.get();
                ProvisionChecks.checkProvided(logConfig);
                return logConfig;
            case 1:
                LoggerConfig loggerConfig = (LoggerConfig)parent.loggerProvider.get();
                ProvisionChecks.checkProvided(loggerConfig);
                return loggerConfig;
            case 2:
                // The inner switch sees the same id, 2, so it takes its case 2 branch and returns
                // the GradingSystem from remoteSourceProvider.
                switch (id) {
                    case 2: {
                        var gradingSystem = (GradingSystem)parent.remoteSourceProvider.get();
                        ProvisionChecks.checkProvided(gradingSystem);
                        return gradingSystem;
                    }
                    default: {
                        var gradingSystem = (GradingSystem)parent.alarmProvider.get();
                        ProvisionChecks.checkProvided(gradingSystem);
                        return gradingSystem;
                    }
                }
            case 3:
                // Limiter allowing one app-foreground event per day
                parent.settingsStore.getClass();
                var limit = Long.valueOf(1L);
                // TimeUnit.DAYS.toMillis(1) gives 86,400,000 milliseconds.
                var timeToLiveMillis = Long.valueOf(TimeUnit.DAYS.toMillis(1L));
                // missing collects the name of each required value that is null. Both values are
                // set just above, so it stays empty and a RateLimit is returned.
                var missing = "";
                if (limit == null) {
                    missing = "".concat(" limit");
                }

                if (timeToLiveMillis == null) {
                    missing = i_2.t(missing, " timeToLiveMillis");
                }

                // A new RateLimit is created on each get() with id 3; it is not shared between
                // calls.
                if (missing.isEmpty()) {
                    return new RateLimit("APP_FOREGROUND_ONE_PER_DAY_LIMITER_KEY", limit, timeToLiveMillis);
                } else {
                    throw new IllegalStateException("Missing required properties:".concat(missing));
                }
            case 4:
                var application = (Application)parent.storageProvider.get();
                ProvisionChecks.checkProvided(application);
                return application;
            case 5:
                switch (id) {
                    // Id 5 reaches the inner case 5 branch and returns the executor from
                    // ioExecutorProvider.
                    case 5: {
                        var executor3 = (Executor)parent.ioExecutorProvider.get();
                        ProvisionChecks.checkProvided(executor3);
                        return executor3;
                    }
                    default: {
                        var executor3 = (Executor)parent.executorProvider.get();
                        ProvisionChecks.checkProvided(executor3);
                        return executor3;
                    }
                }
            case 6:
                var listenerSet = (PurchaseStatus)parent.repositoryProvider.get();
                ProvisionChecks.checkProvided(listenerSet);
                return listenerSet;
            case 7:
                // Throws NullPointerException if applicationContext is null; otherwise each call
                // returns a fresh TaskFactory.
                parent.applicationContext.getClass();
                return new TaskFactory();
            case 8:
                var workSource = (AddItemViewHolder)parent.workerProvider.get();
                ProvisionChecks.checkProvided(workSource);
                return workSource;
            case 9:
                var analyticsManager = (AnalyticsTracker)parent.analyticsProvider.get();
                ProvisionChecks.checkProvided(analyticsManager);
                return analyticsManager;
            case 10:
                var networkCallback = (NetworkClient)parent.networkProvider.get();
                ProvisionChecks.checkProvided(networkCallback);
                return networkCallback;
            case 11:
                var swipeModeS = (CalendarFragment)parent.sessionProvider.get();
                ProvisionChecks.checkProvided(swipeModeS);
                return swipeModeS;
            case 12:
                // With id 12 the inner switch matches no case, so it takes default and returns the
                // executor from executorProvider.
                var previewSize = switch (id) {
                    case 5 -> (Executor)parent.ioExecutorProvider.get();
                    default -> (Executor)parent.executorProvider.get();
                };
                ProvisionChecks.checkProvided(previewSize);
                return previewSize;
            case 13:
                // With id 13 the inner switch takes default, so this returns the GradingSystem
                // from alarmProvider rather than remoteSourceProvider.
                var gradingSystem = switch (id) {
                    case 2 -> (GradingSystem)parent.remoteSourceProvider.get();
                    default -> (GradingSystem)parent.alarmProvider.get();
                };
                ProvisionChecks.checkProvided(gradingSystem);
                return gradingSystem;
            case 14:
                var modalBottomSheet = (ReminderMode)parent.schedulerProvider.get();
                ProvisionChecks.checkProvided(modalBottomSheet);
                return modalBottomSheet;
            case 15:
                var cacheKey = (CacheManager)parent.cacheProvider.get();
                ProvisionChecks.checkProvided(cacheKey);
                return cacheKey;
            case 16:
                var userId = (SessionStore)parent.sessionStoreProvider.get();
                ProvisionChecks.checkProvided(userId);
                return userId;
            // Any unlisted id, such as 17 or a negative number, lands here and returns the
            // ApiService from apiProvider.
            default:
                var context = (ApiService)parent.apiProvider.get();
                ProvisionChecks.checkProvided(context);
                return context;
        }
    }
}
