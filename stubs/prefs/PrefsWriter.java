package prefs;

/**
 * Stand-in for a library's queue persisted in preferences (app.tasks.RunnableDispatcher kind 24
 * writes it): the queue of strings (an ArrayDeque), the SharedPreferences, the key and the
 * separator that the stored string joins them with.
 */
public final class PrefsWriter {
    public final Object queue;
    public final Object prefs;
    public final Object key;
    public final Object separator;

    public PrefsWriter(Object queue, Object prefs, Object key, Object separator) {
        this.queue = queue;
        this.prefs = prefs;
        this.key = key;
        this.separator = separator;
    }
}
