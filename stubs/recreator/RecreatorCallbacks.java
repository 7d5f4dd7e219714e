package recreator;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Stand-in for androidx's activity recreator callbacks (see app.tasks.RunnableDispatcher
 * .recreateLegacy): registered while one activity is recreated, they note when that activity is
 * started and destroyed; currentlyRecreatingToken is the token of the activity being recreated.
 */
public final class RecreatorCallbacks implements Application.ActivityLifecycleCallbacks {
    public Object currentlyRecreatingToken;
    private Activity activity;
    public boolean started;
    public boolean destroyed;

    public RecreatorCallbacks(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityCreated(Activity created, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity startedActivity) {
        if (startedActivity == activity) {
            started = true;
        }
    }

    @Override
    public void onActivityResumed(Activity resumed) {
    }

    @Override
    public void onActivityPaused(Activity paused) {
    }

    @Override
    public void onActivityStopped(Activity stopped) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity saved, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity destroyedActivity) {
        // The old instance is gone once destroyed: it is no longer followed.
        if (destroyedActivity == activity) {
            activity = null;
            destroyed = true;
        }
    }
}
