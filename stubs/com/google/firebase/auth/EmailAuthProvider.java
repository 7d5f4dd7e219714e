package com.google.firebase.auth;

import auth.credential.c_2;

/**
 * Stand-in for Firebase Auth's e-mail provider (the auth library is not served here): makes the
 * e-mail/password credential, which is the app's own auth.credential.EmailAuthCredential. That
 * class compiles only together with its creator (auth.credential.ParcelableCreator, which needs
 * every model), so it is looked up by name here and this stand-in compiles without it.
 */
public final class EmailAuthProvider {
    private EmailAuthProvider() {
    }

    public static c_2 getCredential(String email, String password) {
        try {
            return (c_2) Class.forName("auth.credential.EmailAuthCredential")
                    .getConstructor(String.class, String.class, String.class, String.class, boolean.class)
                    .newInstance(email, password, null, null, false);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("auth.credential.EmailAuthCredential is not in the build", e);
        }
    }
}
