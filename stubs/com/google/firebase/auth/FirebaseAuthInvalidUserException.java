package com.google.firebase.auth;

/** Stand-in for Firebase Auth's error when no account has the given e-mail (or it was deleted). */
public class FirebaseAuthInvalidUserException extends FirebaseAuthException {
    public FirebaseAuthInvalidUserException(String errorCode, String message) {
        super(errorCode, message);
    }
}
