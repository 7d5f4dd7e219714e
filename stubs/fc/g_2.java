package fc;

/**
 * Part of the Firebase Installations stand-in (minified name): {@code j} is the switch map over
 * the installation registration states (unregistered, registered, error) that the app's code
 * loads.
 */
public final class g_2 {
    public static final int[] j = {1, 2, 3};

    private g_2() {
    }
}
