package com.google.firebase.auth;

/** Stand-in for Firebase Auth's sign-in result (the auth library is not served here): the user. */
public final class AuthResult {
    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
