package com.google.firebase;

/**
 * Stand-in for Firebase's base exception, the superclass of the Firestore and Auth stand-ins'
 * errors (those libraries are not served here).
 */
public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }
}
