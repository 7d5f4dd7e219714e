package ea;

import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.core.ViewSnapshot;

import java.util.List;

/**
 * Part of the in-memory Firestore stand-in: QuerySnapshot under the minified name the app's code
 * uses, with {@code e()} = getDocuments.
 */
public final class z_2 extends QuerySnapshot {
    public z_2(ViewSnapshot view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public List<g_2> e() {
        return (List<g_2>) (List<?>) getDocuments();
    }
}
