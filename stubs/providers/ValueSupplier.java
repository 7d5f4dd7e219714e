package providers;

/** A supplier of one value (Firestore's deferred work), under the readable name the app's code uses. */
public interface ValueSupplier {
    Object get();
}
