package campaigns;

import java.util.Set;

/**
 * Part of the In-App Messaging stand-in, under the readable name the app's code uses: passes the
 * analytics event names that trigger campaigns on to its listener.
 */
public final class TriggerManager {
    public interface Listener {
        void update(Set<String> eventNames);
    }

    public final Listener listener;

    public TriggerManager(Listener listener) {
        this.listener = listener;
    }
}
