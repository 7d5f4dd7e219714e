package g9;

import android.os.Handler;

/**
 * Stand-in for Firebase Auth's token refresher under the minified name the app's sign-out code
 * reads: {@code d} is the handler and {@code e} the scheduled refresh that sign-out cancels. See
 * t_2: the Auth stand-in never schedules one.
 */
public final class h_2 {
    public Handler d;
    public Runnable e;
}
