package ea;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.core.DocumentKey;

import java.util.Map;

/**
 * Part of the in-memory Firestore stand-in: DocumentReference under the minified name the app's
 * code uses, with {@code a(path)} = collection, {@code b()} = delete, {@code c()} = getId and
 * {@code d(data, options)} = set.
 */
public final class e_2 extends DocumentReference {
    public e_2(DocumentKey key, FirebaseFirestore firestore) {
        super(key, firestore);
    }

    public b_2 a(String collectionPath) {
        return (b_2) collection(collectionPath);
    }

    public void b() {
        delete();
    }

    public String c() {
        return getId();
    }

    public void d(Map data, b0_2 options) {
        set(data, options);
    }
}
