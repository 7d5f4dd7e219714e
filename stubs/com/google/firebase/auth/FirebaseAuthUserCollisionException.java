package com.google.firebase.auth;

/** Stand-in for Firebase Auth's error when an e-mail already belongs to another account. */
public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    public FirebaseAuthUserCollisionException(String errorCode, String message) {
        super(errorCode, message);
    }
}
