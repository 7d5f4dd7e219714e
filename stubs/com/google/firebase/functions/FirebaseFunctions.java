package com.google.firebase.functions;

/**
 * Stand-in for Firebase Functions (the functions library is not served here). The callable
 * functions run on a server that is not part of this program, so a call ends with UNAVAILABLE, as
 * an unreachable backend does. The app calls them only to register a completed purchase, and no
 * purchase completes here (billing answers unpaid).
 */
public class FirebaseFunctions {
    private static FirebaseFunctions instance;

    protected FirebaseFunctions() {
    }

    public static synchronized FirebaseFunctions getInstance() {
        if (instance == null) {
            instance = new FirebaseFunctions();
        }
        return instance;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(name);
    }
}
