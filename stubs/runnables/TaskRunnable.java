package runnables;

import java.util.concurrent.Callable;

import local.BackfillIndexer;
import rpc.RpcTask;

/**
 * Stand-in for a library's merged runnable as app.tasks.RunnableDispatcher builds it: kind 6 runs
 * an rpc.RpcTask's call; kind 20 is the index backfill pass (a transaction body whose value is the
 * number of entries written).
 */
public final class TaskRunnable implements Runnable, Callable<Object> {
    private final Object target;
    private final int kind;

    public TaskRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object call() {
        if (kind == 6) {
            ((RpcTask) target).call.run();
            return null;
        }
        if (kind == 20) {
            return ((BackfillIndexer) target).backfill();
        }
        throw new IllegalStateException("No task runnable of kind " + kind);
    }

    @Override
    public void run() {
        call();
    }
}
