package intents;

import android.content.Intent;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Part of the Cloud Messaging stand-in, under the readable name the app's code uses: the
 * intents being handled while the device is kept awake; {@code complete} ends one. No wake lock is
 * taken here, so this only tracks which intents are still being handled.
 */
public final class Intents {
    private static final Set<Intent> pending = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));

    private Intents() {
    }

    public static void start(Intent intent) {
        pending.add(intent);
    }

    public static void complete(Intent intent) {
        pending.remove(intent);
    }
}
