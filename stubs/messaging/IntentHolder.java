package messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for the messaging library's intent being processed by its service
 * (app.tasks.RunnableDispatcher kind 25 gives up on it): the intent and the completion that
 * releases whoever waits for it.
 */
public final class IntentHolder {
    public final Intent intent;
    public final TaskCompletionSource<Void> completion = new TaskCompletionSource<>();

    public IntentHolder(Intent intent) {
        this.intent = intent;
    }
}
