package appcheck;

import com.google.firebase.FirebaseException;

/**
 * Stand-in for Firebase App Check's token result under the readable name the app's code uses (the
 * appcheck library is not served here): the token, or the error that kept one from being issued.
 */
public final class TokenResult {
    public final String token;
    public final FirebaseException error;

    public TokenResult(String token, FirebaseException error) {
        this.token = token;
        this.error = error;
    }
}
