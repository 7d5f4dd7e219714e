package com.google.firebase.auth;

/** Stand-in for Firebase Auth's error for a wrong password or an unusable new password. */
public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    public FirebaseAuthInvalidCredentialsException(String errorCode, String message) {
        super(errorCode, message);
    }
}
