package backfill;

/**
 * Stand-in for the local cache library's index backfill scheduler, under the name the merged
 * runnable app.tasks.RunnableDispatcher (kind 14) uses: the backfiller (a local.BackfillIndexer), the
 * queue that runs it (an asyncqueue.AsyncQueue) and the pass scheduled next.
 */
public final class FragmentSemesterBinding {
    public final Object backfiller;
    public final Object queue;
    public Object scheduledOp;

    public FragmentSemesterBinding(Object backfiller, Object queue) {
        this.backfiller = backfiller;
        this.queue = queue;
    }
}
