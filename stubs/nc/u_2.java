package nc;

import com.google.android.gms.common.internal.Preconditions;

/**
 * The minified name the app's code (EmailAuthCredential) uses for Google Play services' argument
 * check; hands on to the served play-services-basement Preconditions.
 */
public final class u_2 {
    private u_2() {
    }

    public static String t(String value) {
        return Preconditions.checkNotEmpty(value);
    }
}
