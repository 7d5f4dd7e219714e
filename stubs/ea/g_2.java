package ea;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.core.DocumentKey;
import com.google.firebase.firestore.core.Values;

import java.util.Map;

/**
 * Part of the in-memory Firestore stand-in: DocumentSnapshot under the minified name the app's
 * code uses, with {@code a(field)} = get(field), {@code c()} = getData and {@code d()} = getId.
 */
public final class g_2 extends DocumentSnapshot {
    public g_2(DocumentKey key, Map<String, Object> data) {
        super(key, data);
    }

    /** The value of a (dotted) field, or null when the document or the field is absent. */
    public Object a(String field) {
        if (data == null) {
            return null;
        }
        Object value = Values.field(data, field);
        return value == Values.MISSING ? null : value;
    }

    public Map<String, Object> c() {
        return getData();
    }

    public String d() {
        return getId();
    }
}
