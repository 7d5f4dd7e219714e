package tokens;

/** Part of the Auth stand-in: a user's ID token as the Firestore credentials provider reads it. */
public final class TokenResult {
    public final String token;

    public TokenResult(String token) {
        this.token = token;
    }
}
