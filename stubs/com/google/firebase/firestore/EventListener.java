package com.google.firebase.firestore;

/**
 * Stand-in for Firestore's snapshot listener interface (the firestore library is not served
 * here): receives each new snapshot, or an error.
 */
public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
