package com.google.firebase.firestore;

import com.google.firebase.firestore.core.ViewSnapshot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Firestore's QuerySnapshot (the firestore library is not served here): the
 * documents a query matched, in query order.
 */
public class QuerySnapshot {
    protected final List<DocumentSnapshot> documents;

    public QuerySnapshot(ViewSnapshot view) {
        List<DocumentSnapshot> list = new ArrayList<>();
        for (int n = 0; n < view.keys.size(); n++) {
            list.add(new ea.g_2(view.keys.get(n), view.data.get(n)));
        }
        this.documents = Collections.unmodifiableList(list);
    }

    public List<DocumentSnapshot> getDocuments() {
        return documents;
    }
}
