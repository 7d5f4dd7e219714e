package g9;

/**
 * Stand-in for Firebase Auth's token refresh manager under the minified name the app's sign-out
 * code reads ({@code FirebaseAuth.r.b}). The Auth stand-in issues no tokens and so never creates
 * one; the field r stays null.
 */
public final class t_2 {
    public h_2 b;
}
