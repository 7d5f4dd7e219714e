package ea;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.core.ResourcePath;

/**
 * Part of the in-memory Firestore stand-in: CollectionReference under the minified name the app's
 * code uses, with {@code i(id)} = document(id) and {@code h()} = document().
 */
public final class b_2 extends CollectionReference {
    public b_2(ResourcePath path, FirebaseFirestore firestore) {
        super(path, firestore);
    }

    public e_2 i(String documentPath) {
        return (e_2) document(documentPath);
    }

    public e_2 h() {
        return (e_2) document();
    }
}
