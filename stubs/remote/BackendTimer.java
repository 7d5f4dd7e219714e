package remote;

import android.util.Log;

/**
 * Stand-in for the local cache library's online state tracker (app.tasks.RunnableDispatcher kind
 * 18 is its timer firing): state 1 waits for the backend, moveTo changes state (3: offline), report
 * logs a warning and keeps it as lastReport.
 */
public final class BackendTimer {
    public Object pendingTimer;
    public int state;
    public String lastReport;

    public void report(String message) {
        lastReport = message;
        Log.w("OnlineStateTracker", message);
    }

    public void moveTo(int newState) {
        state = newState;
    }
}
