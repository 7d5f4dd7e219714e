package lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Stand-in for the state of androidx's ProcessLifecycleOwner that its delayed pause runnable
 * (app.tasks.RunnableDispatcher kind 6) reads; the served class keeps it private. a counts started
 * activities, b resumed ones, c and d say whether ON_PAUSE and ON_STOP were sent, and f hands
 * events to the process lifecycle.
 */
public final class ProcessLifecycleOwner implements LifecycleOwner {
    public int a;
    public int b;
    public boolean c = true;
    public boolean d = true;
    private final LifecycleRegistry registry = new LifecycleRegistry(this);
    public final Events f = new Events(registry);

    /** Dispatches events to the process lifecycle: f(event) = handleLifecycleEvent. */
    public static final class Events {
        private final LifecycleRegistry registry;

        Events(LifecycleRegistry registry) {
            this.registry = registry;
        }

        public void f(Lifecycle.Event event) {
            registry.handleLifecycleEvent(event);
        }
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }
}
