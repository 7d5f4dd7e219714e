package cloud;

import android.util.Log;

/**
 * Part of the Realtime Database stand-in: NONE is the completion listener of a write whose result
 * the app does not wait for; a failure only goes to the log.
 */
public final class CompletionListeners {
    public static final CompletionListener NONE = (error, reference) -> {
        if (error != null) {
            Log.w("Database", "Write to " + reference.path + " failed", error);
        }
    };

    private CompletionListeners() {
    }
}
