package listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure listener of the app's background task calls. kind names the call: 4 is App's fetch of
 * the messaging token. A failure is logged and nothing else depends on it.
 */
public final class FailureListener implements OnFailureListener {
    public final int kind;

    public FailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception exception) {
        switch (this.kind) {
            case 4:
                Log.w("App", "Fetching the messaging token failed", exception);
                return;
            default:
                Log.w("App", "Background task " + this.kind + " failed", exception);
                return;
        }
    }
}
