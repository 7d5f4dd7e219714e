package runnables;

import com.valmevel.torlatix.ui.MainActivity;

/**
 * Resumes an add flow that waited for a semester. kind 3 is MainActivity's: once a semester has
 * been picked or created, the pending add action runs again without the semester check.
 */
public final class ContinueTask implements Runnable {
    public final MainActivity activity;
    public final int action;
    public final int kind;

    public ContinueTask(MainActivity activity, int action, int kind) {
        this.activity = activity;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3:
            default:
                this.activity.onAddItemRequested(this.action, true);
                return;
        }
    }
}
