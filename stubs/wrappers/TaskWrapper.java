package wrappers;

import java.util.concurrent.Callable;

/**
 * Stand-in for the local cache library's merged lambda that turns a Runnable into a task with no
 * value (kind 3: run it, answer null), as its AsyncQueue enqueues runnables.
 */
public final class TaskWrapper implements Callable<Object> {
    private final Runnable runnable;
    private final int kind;

    public TaskWrapper(Runnable runnable, int kind) {
        this.runnable = runnable;
        this.kind = kind;
    }

    @Override
    public Object call() {
        if (kind != 3) {
            throw new IllegalStateException("No task wrapper of kind " + kind);
        }
        runnable.run();
        return null;
    }
}
