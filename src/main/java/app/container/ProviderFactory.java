/*
 * Serves injection requests by index: each ProviderFactory is bound to one DependencyHolder and
 * one number, and get() picks the value for that number. Indexes 0, 4 and 5 return process-wide
 * singletons from AppInstance, RemoteConfigManager and SessionManager, while 1, 2 and 3 return the
 * holder's scope, database and event repository. Every other index returns the user repository.
 * Each value goes through CommonUtils.requireProvidesNonNull before it is returned.
 */
package app.container;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import common.CommonUtils;

import coroutines.Scope;

import database.Database;

import inject.Provider;

import instance.AppInstance;

import repository.Repository;

public final class ProviderFactory implements Provider {
    /**
     * Fixed at construction and decides which dependency get() returns, so a given factory
     * instance always serves the same kind of object.
     */
    public final int index;
    public final DependencyHolder container;

    public ProviderFactory(DependencyHolder dependencyHolder, int i) {
        this.index = i;
        this.container = dependencyHolder;
    }

    @Override
    public final Object get() {
        int i = this.index;
        DependencyHolder holder = this.container;
        switch (i) {
            case 0: {
                AppInstance appInstance = AppInstance.getInstance();
                CommonUtils.requireProvidesNonNull(appInstance);
                return appInstance;
            }
            case 1: {
                Scope scope = holder.appScope;
                CommonUtils.requireProvidesNonNull(scope);
                return scope;
            }
            case 2: {
                Database database = holder.db;
                CommonUtils.requireProvidesNonNull(database);
                return database;
            }
            case 3: {
                Repository repository;
                // Only reached with index 3, so this inner switch always takes its first branch
                // here and yields eventRepository.
                switch (i) {
                    case 3:
                        repository = holder.eventRepository;
                        CommonUtils.requireProvidesNonNull(repository);
                        break;
                    default:
                        repository = holder.userRepository;
                        CommonUtils.requireProvidesNonNull(repository);
                        break;
                }
                return repository;
            }
            case 4: {
                RemoteConfigManager instance = RemoteConfigManager.getInstance();
                CommonUtils.requireProvidesNonNull(instance);
                return instance;
            }
            case 5: {
                SessionManager instance = SessionManager.getInstance();
                CommonUtils.requireProvidesNonNull(instance);
                return instance;
            }
            // Reached for any index outside 0 to 5, for example 6 or -1; index 3 never gets here,
            // so the inner switch falls through to userRepository.
            default: {
                Repository repository;
                switch (i) {
                    case 3:
                        repository = holder.eventRepository;
                        CommonUtils.requireProvidesNonNull(repository);
                        break;
                    default:
                        repository = holder.userRepository;
                        CommonUtils.requireProvidesNonNull(repository);
                        break;
                }
                return repository;
            }
        }
    }
}
