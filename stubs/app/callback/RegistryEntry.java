package app.callback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.android.gms.common.api.internal.BackgroundDetector;

/**
 * Stand-in: one FirebaseApp instance as ListenerRegistry holds it: the listeners that are told
 * when the process moves to or from the background (notifyState).
 */
public final class RegistryEntry {
    public final List<BackgroundDetector.BackgroundStateChangeListener> backgroundListeners = new CopyOnWriteArrayList<>();

    public void notifyState(boolean background) {
        for (BackgroundDetector.BackgroundStateChangeListener listener : backgroundListeners) {
            listener.onBackgroundStateChanged(background);
        }
    }
}
