package cloud;

/**
 * Part of the Realtime Database stand-in (the database library is not served here): a value the
 * database fills in when it writes, under the readable name the app's code uses.
 */
public final class ServerValue {
    public final String kind;

    ServerValue(String kind) {
        this.kind = kind;
    }

    /** The value the database stores in place of this placeholder. */
    public Object resolve() {
        return System.currentTimeMillis();
    }
}
