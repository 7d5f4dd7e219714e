package x8;

import com.google.firebase.analytics.FirebaseAnalytics;

/** The minified name the app's code uses for the analytics accessor (Firebase.analytics). */
public final class a_2 {
    private a_2() {
    }

    public static FirebaseAnalytics a() {
        return FirebaseAnalytics.getInstance(null);
    }
}
