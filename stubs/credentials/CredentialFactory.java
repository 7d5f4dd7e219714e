package credentials;

import auth.credential.c_2;

import com.google.firebase.auth.EmailAuthProvider;

/**
 * Part of the Auth stand-in: the readable name the app's login and sign-up code uses for
 * EmailAuthProvider.getCredential.
 */
public final class CredentialFactory {
    private CredentialFactory() {
    }

    public static c_2 createEmailCredential(String email, String password) {
        return EmailAuthProvider.getCredential(email, password);
    }
}
