/*
 * Holds the application scope, database and the event and user repositories passed in at
 * construction; ProviderFactory reads these fields when asked for a dependency.
 */
package app.container;

import coroutines.Scope;

import database.Database;

import repository.Repository;

public final class DependencyHolder {
    public final Scope appScope;
    public final Database db;
    public final Repository eventRepository;
    public final Repository userRepository;

    public DependencyHolder(Scope scope, Repository eventRepo, Repository userRepo, Database database) {
        this.appScope = scope;
        this.db = database;
        this.eventRepository = eventRepo;
        this.userRepository = userRepo;
    }
}
