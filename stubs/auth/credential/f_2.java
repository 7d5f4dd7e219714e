package auth.credential;

/**
 * Stand-in for a Firebase Auth credential that holds one access token, under the minified name
 * that ParcelableCreator (case 4) builds from id 1 of its parcel (the auth library is not served
 * here).
 */
public final class f_2 {
    public final String accessToken;

    public f_2(String accessToken) {
        this.accessToken = accessToken;
    }
}
