package com.google.firebase.firestore;

import com.google.firebase.firestore.core.ResourcePath;

/**
 * Stand-in for Firestore (the firestore library is not served here): one process-wide database
 * kept in memory for the run, so what one screen saves another lists. {@code a(path)} is the
 * minified name of {@code collection(path)} and {@code i} the client, as the app's code reads them;
 * {@code b} is the database's id (no Firebase project here: project "local", database "(default)").
 */
public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    public final ga.q_2 i = new ga.q_2();
    public final model.DatabaseRef b = new model.DatabaseRef("local", "(default)");

    protected FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return a(collectionPath);
    }

    public ea.b_2 a(String collectionPath) {
        ResourcePath path = ResourcePath.fromString(collectionPath);
        return new ea.b_2(path, this);
    }
}
