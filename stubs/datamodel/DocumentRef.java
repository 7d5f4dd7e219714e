package datamodel;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.core.ResourcePath;

/**
 * Part of the Firestore stand-in: a document reference as a value inside document data: its
 * database ({@code firestore}) and its key's path, which the data reader writes as
 * "projects/p/databases/d/documents/path".
 */
public final class DocumentRef {
    public static final class Key {
        public final ResourcePath path;

        public Key(ResourcePath path) {
            this.path = path;
        }
    }

    public final FirebaseFirestore firestore;
    public final Key key;

    public DocumentRef(FirebaseFirestore firestore, ResourcePath path) {
        this.firestore = firestore;
        this.key = new Key(path);
    }
}
