package authflow;

/** Part of the Auth stand-in: the answer of a token exchange (the custom token). */
public final class TokenResponse {
    public final String token;

    public TokenResponse(String token) {
        this.token = token;
    }
}
