/*
 * Keeps the signed-in user and the e-mail accounts in this process's memory only, so a new run
 * starts with no user and no accounts. Firebase Auth instead checks them against its backend and
 * keeps the session across restarts. Every Task here is returned already complete.
 */
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import auth.credential.c_2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for Firebase Auth (the auth library is not served here): a plain sign-in service for
 * the run. It keeps the current user, anonymous sign-in, and the e-mail/password accounts created
 * in this run (by linking an anonymous user); a wrong password or an unknown e-mail fails.
 * Nothing is sent anywhere. {@code m()} is the minified name of signOut, and {@code r} the token
 * refresh manager the app's sign-out code reads: the stand-in issues no tokens, so it stays null.
 * The run has one app ({@code a}, core.AppRegistry's "[DEFAULT]"), so getInstance(app) is the same
 * instance; {@code e} is the custom-token backend, which signs no one in (authflow.CustomTokenBackend).
 */
public class FirebaseAuth {
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static final String ID_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static FirebaseAuth instance;

    public g9.t_2 r;
    public final Object a = core.AppRegistry.DEFAULT_APP_NAME;
    public final authflow.CustomTokenBackend e = new authflow.CustomTokenBackend();

    private FirebaseUser currentUser;
    private final List<AuthStateListener> listeners = new ArrayList<>();
    /** E-mail (lower case) to account. */
    private final Map<String, Account> accounts = new HashMap<>();

    private static final class Account {
        final String uid;
        final String email;
        String password;
        String displayName;

        Account(String uid, String email, String password, String displayName) {
            this.uid = uid;
            this.email = email;
            this.password = password;
            this.displayName = displayName;
        }
    }

    protected FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public static FirebaseAuth getInstance(Object app) {
        core.AppRegistry.byName((String) app);
        return getInstance();
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Keeps a signed-in user; otherwise signs in a new anonymous user. */
    public Task<AuthResult> signInAnonymously() {
        FirebaseUser user;
        synchronized (this) {
            if (currentUser != null && currentUser.isAnonymous()) {
                return Tasks.forResult(new AuthResult(currentUser));
            }
            user = new FirebaseUser(this, newUid(), null, null);
            currentUser = user;
        }
        notifyListeners();
        return Tasks.forResult(new AuthResult(user));
    }

    /** Signs in with an e-mail/password credential of an account created in this run. */
    public Task<AuthResult> signInWithCredential(c_2 credential) {
        FirebaseUser user;
        synchronized (this) {
            String email = credential.field(1);
            String password = credential.field(2);
            Account account = email == null ? null : accounts.get(email.toLowerCase(Locale.ROOT));
            if (account == null) {
                return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                        "No account uses this e-mail address."));
            }
            if (!account.password.equals(password)) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
                        "The password is wrong."));
            }
            user = new FirebaseUser(this, account.uid, account.email, account.displayName);
            currentUser = user;
        }
        notifyListeners();
        return Tasks.forResult(new AuthResult(user));
    }

    /** No mail service runs here: succeeds for a known account, fails for an unknown e-mail. */
    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        if (!accounts.containsKey(email.toLowerCase(Locale.ROOT))) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                    "No account uses this e-mail address."));
        }
        return Tasks.forResult(null);
    }

    /** Sign out. */
    public void m() {
        synchronized (this) {
            if (currentUser == null) {
                return;
            }
            currentUser = null;
        }
        notifyListeners();
    }

    /** The listener is called now (on the main thread) and after each sign-in and sign-out. */
    public void addAuthStateListener(AuthStateListener listener) {
        synchronized (this) {
            listeners.add(listener);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onAuthStateChanged(this));
    }

    private void notifyListeners() {
        List<AuthStateListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        Handler main = new Handler(Looper.getMainLooper());
        for (AuthStateListener listener : copy) {
            main.post(() -> listener.onAuthStateChanged(this));
        }
    }

    private static String newUid() {
        StringBuilder id = new StringBuilder();
        for (int n = 0; n < 28; n++) {
            id.append(ID_ALPHABET.charAt(RANDOM.nextInt(ID_ALPHABET.length())));
        }
        return id.toString();
    }

    private Account accountOf(FirebaseUser user) {
        return user.email == null ? null : accounts.get(user.email.toLowerCase(Locale.ROOT));
    }

    synchronized Task<Void> reauthenticate(FirebaseUser user, c_2 credential) {
        Account account = accountOf(user);
        String email = credential.field(1);
        if (account == null || email == null || !account.email.equalsIgnoreCase(email)) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_MISMATCH",
                    "The credential belongs to another user."));
        }
        if (!account.password.equals(credential.field(2))) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
                    "The password is wrong."));
        }
        return Tasks.forResult(null);
    }

    /**
     * Makes no recent-sign-in check. In Firebase Auth, a password change can fail when the user's
     * last sign-in is too old.
     */
    synchronized Task<Void> updatePassword(FirebaseUser user, String password) {
        Account account = accountOf(user);
        if (account == null) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                    "This user has no e-mail account."));
        }
        if (password == null || password.length() < 6) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WEAK_PASSWORD",
                    "The password needs at least 6 characters."));
        }
        account.password = password;
        return Tasks.forResult(null);
    }

    synchronized Task<Void> updateProfile(FirebaseUser user, UserProfileChangeRequest request) {
        user.displayName = request.displayName;
        Account account = accountOf(user);
        if (account != null) {
            account.displayName = request.displayName;
        }
        return Tasks.forResult(null);
    }

    /**
     * Removes the account and signs out with no recent-sign-in check. Firebase Auth can fail a
     * delete with a recent-login-required error.
     */
    Task<Void> deleteUser(FirebaseUser user) {
        boolean signedOut;
        synchronized (this) {
            Account account = accountOf(user);
            if (account != null) {
                accounts.remove(account.email.toLowerCase(Locale.ROOT));
            }
            signedOut = currentUser != null && currentUser.getUid().equals(user.getUid());
            if (signedOut) {
                currentUser = null;
            }
        }
        if (signedOut) {
            notifyListeners();
        }
        return Tasks.forResult(null);
    }

    synchronized Task<AuthResult> link(FirebaseUser user, c_2 credential) {
        if (!user.isAnonymous()) {
            return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_PROVIDER_ALREADY_LINKED",
                    "This user already has an e-mail account."));
        }
        String email = credential.field(1);
        String password = credential.field(2);
        if (email == null || !email.contains("@")) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL",
                    "The e-mail address is badly formatted."));
        }
        if (accounts.containsKey(email.toLowerCase(Locale.ROOT))) {
            return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
                    "Another account already uses this e-mail address."));
        }
        if (password == null || password.length() < 6) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WEAK_PASSWORD",
                    "The password needs at least 6 characters."));
        }
        accounts.put(email.toLowerCase(Locale.ROOT), new Account(user.getUid(), email, password, user.displayName));
        user.email = email;
        return Tasks.forResult(new AuthResult(user));
    }

    synchronized Task<Void> sendEmailVerification(FirebaseUser user) {
        if (accountOf(user) == null) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                    "This user has no e-mail account."));
        }
        return Tasks.forResult(null);
    }
}
