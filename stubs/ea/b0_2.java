package ea;

import com.google.firebase.firestore.SetOptions;

/**
 * Part of the in-memory Firestore stand-in: SetOptions under the minified name the app's code
 * uses; {@code c} replaces the document, {@code d} merges into it.
 */
public final class b0_2 extends SetOptions {
    public static final b0_2 c = new b0_2(false);
    public static final b0_2 d = new b0_2(true);

    private b0_2(boolean merge) {
        super(merge);
    }
}
