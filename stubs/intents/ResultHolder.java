package intents;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Part of the Cloud Messaging stand-in: the completion of one handled message. */
public final class ResultHolder {
    public final TaskCompletionSource<Void> completion = new TaskCompletionSource<>();
}
