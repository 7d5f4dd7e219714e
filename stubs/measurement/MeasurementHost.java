package measurement;

/**
 * Part of the Analytics stand-in: the measurement host, whether collection is enabled and its log.
 * ensureInitialized fails on a component that was never created.
 */
public final class MeasurementHost {
    public final MeasurementLog log;
    private final boolean enabled;

    public MeasurementHost(MeasurementLog log, boolean enabled) {
        this.log = log;
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public static void ensureInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
