/*
 * Builds the application's object graph once, in the constructor, from the modules and factories
 * passed in. Each factory gets its inputs and is wrapped with ScopedProvider.of. The resulting
 * providers are stored in fields, so later factories can take them as inputs and ComponentProvider
 * can read them by index. Construction order follows the dependencies: a provider field must be
 * assigned before any factory that reads it is built, or that factory would receive null.
 */
package app.inject;

import app.modules.NetworkModule;
import app.modules.RemoteModule;
import app.modules.StorageModule;

import db.ChainFactory;
import db.ComboFactory;
import db.ProviderFactory;

import app.listeners.AlarmSource;
import app.listeners.ConfigFactory;
import app.listeners.ExecutorFactory;
import app.listeners.ExecutorProviderFactory;
import app.listeners.ListenerFactory;
import app.listeners.LogFactory;
import app.listeners.LoggerFactory;
import app.listeners.NetworkFactory;
import app.listeners.SchedulerSource;
import app.listeners.SessionFactory;

import app.work.WorkerConfig;

import app.performance.DialogFactory;

import app.inject2.ScopedProvider;

import app.provider.Provider;

import app.ratelimit.SystemClock;

public final class AppComponent {
    /**
     * Held as the raw module rather than a provider; ComponentProvider calls getClass() on it
     * before creating a TaskFactory.
     */
    public final StorageModule applicationContext;
    /**
     * Also held raw; ComponentProvider dereferences it before building the foreground RateLimit.
     */
    public final RemoteModule settingsStore;
    public final Provider storageProvider;
    public final Provider networkProvider;
    public final Provider apiProvider;
    public final Provider alarmProvider;
    public final Provider remoteSourceProvider;
    public final Provider schedulerProvider;
    public final Provider loggerProvider;
    public final Provider logProvider;
    public final Provider repositoryProvider;
    public final Provider executorProvider;
    public final Provider ioExecutorProvider;
    public final Provider workerProvider;
    public final Provider analyticsProvider;
    public final Provider apiPrimaryInputProvider;
    public final Provider apiSecondaryInputProvider;
    public final ConfigFactory storageConfigFactory;
    public final Provider cacheProvider;
    public final Provider sessionStoreProvider;
    public final Provider sessionProvider;

    /**
     * Several parameters share a type (two NetworkModule, two RemoteModule, two StorageModule), so
     * swapping two arguments of the same type still compiles but wires the graph differently.
     */
    public AppComponent(NetworkModule networkModule, NetworkModule apiModule, WorkerConfig workerConfig, RemoteModule remoteModule, SchedulerSource schedulerSource, DialogFactory dialogFactory, StorageModule storageModule, StorageModule applicationContext, RemoteModule settingsStore, LogFactory logFactory, ExecutorFactory executorFactory) {
        super();
        this.applicationContext = applicationContext;
        this.settingsStore = settingsStore;
        // storageProvider is assigned first because the cache, the remote chain and all three
        // session factories below take it as input.
        this.storageProvider = ScopedProvider.of(new ConfigFactory(workerConfig, 0));
        this.cacheProvider = ScopedProvider.of(new ProviderFactory(this.storageProvider, 2));
        // The network chain receives networkModule twice: once directly and once through its own
        // scoped ConfigFactory.
        ChainFactory networkChain = new ChainFactory(networkModule, ScopedProvider.of(new ConfigFactory(networkModule, 1)), 4);
        this.networkProvider = ScopedProvider.of(networkChain);
        // One apiModule feeds three NetworkFactory providers that differ only in their integer
        // argument. The primary and secondary providers are kept in fields, and the third only in
        // a local. All three are merged by one ComboFactory.
        this.apiPrimaryInputProvider = ScopedProvider.of(new NetworkFactory(apiModule, 1));
        this.apiSecondaryInputProvider = ScopedProvider.of(new NetworkFactory(apiModule, 0));
        Provider apiExtraInputProvider = ScopedProvider.of(new NetworkFactory(apiModule, 2));
        ComboFactory apiCombo = new ComboFactory(this.apiPrimaryInputProvider, this.apiSecondaryInputProvider, apiExtraInputProvider, 1);
        this.apiProvider = ScopedProvider.of(apiCombo);
        ChainFactory remoteChain = new ChainFactory(remoteModule, this.storageProvider, 3);
        this.remoteSourceProvider = ScopedProvider.of(remoteChain);
        AlarmSource alarmSource = new AlarmSource(schedulerSource, 0);
        this.alarmProvider = ScopedProvider.of(alarmSource);
        AlarmSource schedulerAlarmSource = new AlarmSource(schedulerSource, 1);
        this.schedulerProvider = ScopedProvider.of(schedulerAlarmSource);
        // The log provider is built before loggerProvider, which takes it as input, and
        // loggerProvider is built before the dialog listener factory that takes loggerProvider.
        LoggerFactory logConfigFactory = new LoggerFactory(logFactory, 0);
        this.logProvider = ScopedProvider.of(logConfigFactory);
        ListenerFactory loggerListenerFactory = new ListenerFactory(dialogFactory, this.logProvider, 1);
        this.loggerProvider = ScopedProvider.of(loggerListenerFactory);
        ListenerFactory dialogListenerFactory = new ListenerFactory(dialogFactory, this.loggerProvider, 0);
        ScopedProvider.of(dialogListenerFactory);
        this.analyticsProvider = ScopedProvider.of(new LoggerFactory(logFactory, 1));
        // storageModule and storageProvider back three SessionFactory variants, 0, 1 and 2, which
        // feed the repository, the session provider and the session store in that order.
        SessionFactory repositorySessionFactory = new SessionFactory(storageModule, this.storageProvider, 0);
        Provider repositorySessionProvider = ScopedProvider.of(repositorySessionFactory);
        // This factory is not wrapped with ScopedProvider.of; the same ConfigFactory instance is
        // passed directly to both the repository combo and the session store chain.
        this.storageConfigFactory = new ConfigFactory(applicationContext, 3);
        Provider repositoryScoped = ScopedProvider.of(new ComboFactory(repositorySessionProvider, this.storageProvider, this.storageConfigFactory, 0));
        this.repositoryProvider = repositoryScoped;
        SessionFactory calendarSessionFactory = new SessionFactory(storageModule, this.storageProvider, 1);
        Provider calendarSessionProvider = ScopedProvider.of(calendarSessionFactory);
        Provider sessionScoped = ScopedProvider.of(new ProviderFactory(calendarSessionProvider, 1));
        this.sessionProvider = sessionScoped;
        ScopedProvider.of(SystemClock.INSTANCE);
        SessionFactory storeSessionFactory = new SessionFactory(storageModule, this.storageProvider, 2);
        Provider storeSessionProvider = ScopedProvider.of(storeSessionFactory);
        this.sessionStoreProvider = ScopedProvider.of(new ChainFactory(storeSessionProvider, this.storageConfigFactory));
        // executorFactory yields three variants: 0 feeds the worker chain together with
        // workerConfig, 2 becomes executorProvider and 1 becomes ioExecutorProvider.
        Provider workerExecutorProvider = ScopedProvider.of(new ExecutorProviderFactory(executorFactory, 0));
        Provider workerScoped = ScopedProvider.of(new ChainFactory(workerConfig, workerExecutorProvider, 2));
        this.workerProvider = workerScoped;
        Provider executorScoped = ScopedProvider.of(new ExecutorProviderFactory(executorFactory, 2));
        this.executorProvider = executorScoped;
        ExecutorProviderFactory ioExecutorFactory = new ExecutorProviderFactory(executorFactory, 1);
        Provider ioExecutorScoped = ScopedProvider.of(ioExecutorFactory);
        this.ioExecutorProvider = ioExecutorScoped;
    }
}
