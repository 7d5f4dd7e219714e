package u5;

/**
 * Part of the Mobile Ads stand-in: the listener that marks the ads settings manager initialized
 * once initialization has run.
 */
public final class s2_2 {
    private final t2_2 manager;

    public s2_2(t2_2 manager) {
        this.manager = manager;
    }

    void onInitializationComplete() {
        synchronized (manager.b) {
            manager.c = false;
            manager.d = true;
        }
    }
}
