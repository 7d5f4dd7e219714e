package com.google.firebase.firestore;

import com.google.firebase.firestore.core.DocumentKey;

import java.util.Map;

/**
 * Stand-in for Firestore's DocumentSnapshot (the firestore library is not served here): one
 * document's id and fields as read from the in-memory store; the fields are null when the document
 * does not exist.
 */
public class DocumentSnapshot {
    protected final DocumentKey key;
    protected final Map<String, Object> data;

    public DocumentSnapshot(DocumentKey key, Map<String, Object> data) {
        this.key = key;
        this.data = data;
    }

    public String getId() {
        return key.id();
    }

    public Map<String, Object> getData() {
        return data;
    }
}
