package com.google.firebase.firestore.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Part of the in-memory Firestore stand-in: the documents a query (or a single document
 * reference) matched at one moment, in query order. Each entry's data is a private copy.
 */
public final class ViewSnapshot {
    public final List<DocumentKey> keys;
    public final List<Map<String, Object>> data;

    public ViewSnapshot(List<DocumentKey> keys, List<Map<String, Object>> data) {
        this.keys = Collections.unmodifiableList(new ArrayList<>(keys));
        this.data = Collections.unmodifiableList(new ArrayList<>(data));
    }

    /** Whether both snapshots hold the same documents with the same contents. */
    public boolean sameAs(ViewSnapshot other) {
        return other != null && keys.equals(other.keys) && Objects.equals(data, other.data);
    }
}
