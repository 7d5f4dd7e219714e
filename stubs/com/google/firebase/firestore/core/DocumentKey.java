package com.google.firebase.firestore.core;

/**
 * Part of the in-memory Firestore stand-in: the key of one document. The field is named {@code a}
 * because the app's inlined listener code reads the path as {@code docRef.a.a}.
 */
public final class DocumentKey {
    public final ResourcePath a;

    public DocumentKey(ResourcePath path) {
        if (!path.isDocumentPath()) {
            throw new IllegalArgumentException("Invalid document reference. Document references must have an even number of segments, but " + path.canonicalString() + " has " + path.length());
        }
        this.a = path;
    }

    public String id() {
        return a.lastSegment();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentKey && a.equals(((DocumentKey) o).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
