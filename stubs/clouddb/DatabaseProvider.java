package clouddb;

/**
 * Stand-in for Firebase Realtime Database under the readable name the app's code uses (the
 * database library is not served here): one database kept in memory for the run.
 */
public final class DatabaseProvider {
    private static DatabaseReference root;

    private DatabaseProvider() {
    }

    public static synchronized DatabaseReference getDatabase() {
        if (root == null) {
            root = new DatabaseReference(new java.util.HashMap<>(), "");
        }
        return root;
    }
}
