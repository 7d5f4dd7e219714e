package transform;

/** Part of the Firestore stand-in: the server-timestamp transform operation (one instance). */
public final class TimestampOperation {
    public static final TimestampOperation INSTANCE = new TimestampOperation();

    private TimestampOperation() {
    }
}
