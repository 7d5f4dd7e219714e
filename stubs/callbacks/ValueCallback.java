package callbacks;

/** A consumer of values (In-App Messaging's campaign updates), under the readable name the app's code uses. */
public interface ValueCallback {
    void dispatch(Object value);
}
