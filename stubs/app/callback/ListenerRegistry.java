package app.callback;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in: FirebaseApp's registry of app instances (Firebase Common's own class is not on this
 * class path) under the name app.callback.ForegroundListener uses: the instances by name in
 * listeners, guarded by this class's lock, and the random source the registry keeps.
 */
public final class ListenerRegistry {
    public static final Random random = new Random();
    public static final Map<String, RegistryEntry> listeners = new LinkedHashMap<>();

    private ListenerRegistry() {
    }
}
