package auth.credential;

import com.google.android.gms.internal.firebase_auth_api.zzags;

/**
 * Stand-in for Firebase Auth's OAuth credential under the minified name that ParcelableCreator
 * (case 2) builds (the auth library is not served here): ids 1 to 7 of its parcel in order, the
 * nested web sign-in data (zzags) as id 4.
 */
public final class f0_2 {
    public final String providerId;
    public final String idToken;
    public final String accessToken;
    public final zzags webSignInCredential;
    public final String secret;
    public final String email;
    public final String rawNonce;

    public f0_2(String providerId, String idToken, String accessToken, zzags webSignInCredential, String secret, String email, String rawNonce) {
        this.providerId = providerId;
        this.idToken = idToken;
        this.accessToken = accessToken;
        this.webSignInCredential = webSignInCredential;
        this.secret = secret;
        this.email = email;
        this.rawNonce = rawNonce;
    }
}
