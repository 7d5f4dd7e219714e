package auth.credential;

/**
 * Stand-in for Firebase Auth's ActionCodeSettings under the minified name that
 * ParcelableCreator (case 0) builds (the auth library is not served here): the settings of an
 * e-mail action link, ids 1 to 10 of its parcel in order.
 */
public final class a_2 {
    public final String url;
    public final String iosBundleId;
    public final String iosAppStoreId;
    public final String androidPackageName;
    public final boolean androidInstallApp;
    public final String androidMinimumVersion;
    public final boolean handleCodeInApp;
    public final String localeHeader;
    public final int requestType;
    public final String dynamicLinkDomain;

    public a_2(String url, String iosBundleId, String iosAppStoreId, String androidPackageName, boolean androidInstallApp, String androidMinimumVersion, boolean handleCodeInApp, String localeHeader, int requestType, String dynamicLinkDomain) {
        this.url = url;
        this.iosBundleId = iosBundleId;
        this.iosAppStoreId = iosAppStoreId;
        this.androidPackageName = androidPackageName;
        this.androidInstallApp = androidInstallApp;
        this.androidMinimumVersion = androidMinimumVersion;
        this.handleCodeInApp = handleCodeInApp;
        this.localeHeader = localeHeader;
        this.requestType = requestType;
        this.dynamicLinkDomain = dynamicLinkDomain;
    }
}
