package cloud;

/** Part of the Realtime Database stand-in: TIMESTAMP is written as the time of the write (ms). */
public final class ServerValues {
    public static final ServerValue TIMESTAMP = new ServerValue("timestamp");

    private ServerValues() {
    }
}
