package inapp;

import display.DisplayInfo;

/**
 * Part of the In-App Messaging stand-in, under the readable name the app's code uses: the
 * callbacks of one shown message (impressions, clicks, dismissals), made from the shared config,
 * the message and its trigger.
 */
public final class MessageDisplayCallbacks {
    public final Object impressionStorage;
    public final Object clock;
    public final Object schedulers;
    public final Object rateLimiter;
    public final Object appForegroundRateLimiter;
    public final Object rateLimit;
    public final Object metricsLogger;
    public final Object dataCollection;
    public final DisplayInfo message;
    public final String trigger;

    public MessageDisplayCallbacks(Object impressionStorage, Object clock, Object schedulers, Object rateLimiter,
            Object appForegroundRateLimiter, Object rateLimit, Object metricsLogger, Object dataCollection,
            DisplayInfo message, String trigger) {
        this.impressionStorage = impressionStorage;
        this.clock = clock;
        this.schedulers = schedulers;
        this.rateLimiter = rateLimiter;
        this.appForegroundRateLimiter = appForegroundRateLimiter;
        this.rateLimit = rateLimit;
        this.metricsLogger = metricsLogger;
        this.dataCollection = dataCollection;
        this.message = message;
        this.trigger = trigger;
    }
}
