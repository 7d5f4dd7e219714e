package app.lambdas;

/**
 * Stand-in for DataStore's sealed androidx.datastore.core.Message (the write actor's message):
 * its only constructor is private, so a Java class cannot extend it. Only what
 * CallerContextHolder uses: the no-argument constructor.
 */
public abstract class ActorMessage {
}
