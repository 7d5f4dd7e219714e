package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

/** A readable name the app's code uses for the analytics accessor (Firebase.analytics). */
public final class FirebaseAnalyticsProvider {
    private FirebaseAnalyticsProvider() {
    }

    public static FirebaseAnalytics getInstance() {
        return FirebaseAnalytics.getInstance(null);
    }
}
