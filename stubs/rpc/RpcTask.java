package rpc;

/**
 * Stand-in for a library's call that is handed to its serial executor (app.tasks.RunnableDispatcher
 * kind 7 posts runnables.TaskRunnable kind 6, which runs call).
 */
public final class RpcTask {
    public final Object executor;
    public final Runnable call;

    public RpcTask(Object executor, Runnable call) {
        this.executor = executor;
        this.call = call;
    }
}
