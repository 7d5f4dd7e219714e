/*
 * Receives a boolean state change and forwards it to every entry currently registered in
 * ListenerRegistry.
 */
package app.callback;

import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

public final class ForegroundListener implements com.google.android.gms.common.api.internal.b_2 {
    public static final AtomicReference pendingListener = new AtomicReference();

    public ForegroundListener() {
        super();
    }

    @Override  // com.google.android.gms.common.api.internal.b_2
    public final void a(boolean state) {
        Random random = ListenerRegistry.random;
        // Holding the ListenerRegistry class lock while iterating stops code that changes the map
        // under the same lock from altering it mid-loop.
        synchronized(ListenerRegistry.class) {
            Iterator iterator = ListenerRegistry.listeners.values().iterator();
            while(iterator.hasNext()) {
                ((RegistryEntry)iterator.next()).notifyState(((boolean)state));
            }
        }
    }
}
