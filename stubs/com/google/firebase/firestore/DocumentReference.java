package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.core.DocumentKey;
import com.google.firebase.firestore.core.ResourcePath;
import com.google.firebase.firestore.core.Values;

import java.util.Map;

/**
 * Stand-in for Firestore's DocumentReference (the firestore library is not served here): one
 * document of the in-memory store. Writes apply at once; their Tasks are already complete. The
 * fields {@code a} (key) and {@code b} (database) keep the names the app's code reads.
 */
public class DocumentReference {
    public final DocumentKey a;
    public final FirebaseFirestore b;

    public DocumentReference(DocumentKey key, FirebaseFirestore firestore) {
        this.a = key;
        this.b = firestore;
    }

    public String getId() {
        return a.id();
    }

    public String id() {
        return getId();
    }

    public CollectionReference collection(String collectionPath) {
        return new ea.b_2(a.a.append(collectionPath), b);
    }

    public Task<Void> set(Object data) {
        return write(data, false);
    }

    public Task<Void> set(Object data, SetOptions options) {
        return write(data, options.merge);
    }

    public Task<Void> delete() {
        ResourcePath path = a.a;
        b.i.d.b(() -> b.i.write(path, null, false));
        return Tasks.forResult(null);
    }

    private Task<Void> write(Object data, boolean merge) {
        if (!(data instanceof Map)) {
            throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object>, but it was of type: "
                    + (data == null ? "null" : data.getClass().getName()));
        }
        Map<String, Object> parsed = Values.parseMap((Map<?, ?>) data);
        ResourcePath path = a.a;
        b.i.d.b(() -> b.i.write(path, parsed, merge));
        return Tasks.forResult(null);
    }
}
