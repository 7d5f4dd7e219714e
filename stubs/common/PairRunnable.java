package common;

import android.app.Application;

import recreator.RecreatorCallbacks;

/**
 * Stand-in for the shrinker's merged two-value lambda that androidx's activity recreator posts to
 * the main thread (see app.tasks.RunnableDispatcher.recreateLegacy): kind 2 marks the token of the
 * activity being recreated in its callbacks, kind 3 unregisters those callbacks from the
 * application.
 */
public final class PairRunnable implements Runnable {
    private final Object first;
    private final Object second;
    private final int kind;

    public PairRunnable(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((RecreatorCallbacks) first).currentlyRecreatingToken = second;
        } else if (kind == 3) {
            ((Application) first).unregisterActivityLifecycleCallbacks(
                    (Application.ActivityLifecycleCallbacks) second);
        } else {
            throw new IllegalStateException("No pair runnable of kind " + kind);
        }
    }
}
