package com.google.firebase.auth;

import auth.credential.c_2;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Firebase Auth's user (the auth library is not served here): uid, e-mail, display
 * name and whether the user is anonymous; the account operations go to the in-memory accounts of
 * {@link FirebaseAuth}.
 */
public class FirebaseUser {
    private final FirebaseAuth auth;
    private final String uid;
    String email;
    String displayName;

    FirebaseUser(FirebaseAuth auth, String uid, String email, String displayName) {
        this.auth = auth;
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** A user without an e-mail account is anonymous. */
    public boolean isAnonymous() {
        return email == null;
    }

    /** Succeeds only when the credential is this user's e-mail and current password. */
    public Task<Void> reauthenticate(c_2 credential) {
        return auth.reauthenticate(this, credential);
    }

    public Task<Void> updatePassword(String password) {
        return auth.updatePassword(this, password);
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        return auth.updateProfile(this, request);
    }

    public Task<Void> delete() {
        return auth.deleteUser(this);
    }

    /** Turns this (anonymous) user into an e-mail account, keeping the uid. */
    public Task<AuthResult> linkWithCredential(c_2 credential) {
        return auth.link(this, credential);
    }

    /** No mail service runs here: the request succeeds once the user has an e-mail. */
    public Task<Void> sendEmailVerification() {
        return auth.sendEmailVerification(this);
    }
}
