package transforms;

/** A function from one value to another (Firestore's row readers), under the readable name the app's code uses. */
public interface Transformer {
    Object apply(Object value);
}
