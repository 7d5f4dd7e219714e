package campaigns;

/**
 * Part of the In-App Messaging stand-in, under the readable name the app's code uses: the shared
 * parts each shown message's callbacks are made from (impression store, clock, schedulers, rate
 * limiters and limit, metrics logger, data collection setting).
 */
public final class InAppConfig {
    public final Object impressionStorage;
    public final Object clock;
    public final Object schedulers;
    public final Object rateLimiter;
    public final Object appForegroundRateLimiter;
    public final Object rateLimit;
    public final Object metricsLogger;
    public final Object dataCollection;

    public InAppConfig(Object impressionStorage, Object clock, Object schedulers, Object rateLimiter,
            Object appForegroundRateLimiter, Object rateLimit, Object metricsLogger, Object dataCollection) {
        this.impressionStorage = impressionStorage;
        this.clock = clock;
        this.schedulers = schedulers;
        this.rateLimiter = rateLimiter;
        this.appForegroundRateLimiter = appForegroundRateLimiter;
        this.rateLimit = rateLimit;
        this.metricsLogger = metricsLogger;
        this.dataCollection = dataCollection;
    }
}
