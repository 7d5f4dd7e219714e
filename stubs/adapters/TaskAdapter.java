package adapters;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

/**
 * Stand-in for the local cache library's merged lambda that runs a task and completes its Task
 * (kind 29, as its AsyncQueue enqueues): the task's value becomes the result; a failure becomes the
 * Task's exception and is thrown on, so the queue panics.
 */
public final class TaskAdapter implements Runnable {
    private final int kind;
    private final TaskCompletionSource<Object> completion;
    private final Callable<?> task;

    public TaskAdapter(int kind, TaskCompletionSource<Object> completion, Callable<?> task) {
        this.kind = kind;
        this.completion = completion;
        this.task = task;
    }

    @Override
    public void run() {
        if (kind != 29) {
            throw new IllegalStateException("No task adapter of kind " + kind);
        }
        try {
            completion.setResult(task.call());
        } catch (Exception e) {
            completion.setException(e);
            throw new RuntimeException(e);
        }
    }
}
