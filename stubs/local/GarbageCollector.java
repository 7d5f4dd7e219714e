package local;

/**
 * Stand-in for the local cache library's garbage collector (app.tasks.RunnableDispatcher kind 15):
 * collect(state), run inside a store transaction, removes the stored documents last used at or
 * before the state's upper bound.
 */
public final class GarbageCollector {
    public final ListStore store;

    public GarbageCollector(ListStore store) {
        this.store = store;
    }

    public GcResults collect(GcState state) {
        return new GcResults(store.documentsView.removeUpTo(state.upperBound));
    }
}
