package auth.credential;

/**
 * Stand-in for a Firebase Auth parcel with no fields under the minified name that
 * ParcelableCreator (case 1) builds (the auth library is not served here): the creator reads the
 * parcel over and builds it with no arguments, so it carries nothing.
 */
public final class r_2 {
}
