package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for a callable function of Firebase Functions: see FirebaseFunctions. */
public class HttpsCallableReference {
    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    public Task<Object> call(Object data) {
        // Data is ignored and every call fails, unlike Firebase.
        return Tasks.forException(new FirebaseFunctionsException(
                "No functions backend runs here; " + name + " was not called.", FirebaseFunctionsException.Code.UNAVAILABLE));
    }
}
