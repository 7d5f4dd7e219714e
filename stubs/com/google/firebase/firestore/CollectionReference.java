/*
 * Wraps a collection path of the in-memory store rather than a Firestore backend. It keeps
 * Firestore's odd-segment check and its locally generated 20-character ids.
 */
package com.google.firebase.firestore;

import app.query.Query;

import com.google.firebase.firestore.core.DocumentKey;
import com.google.firebase.firestore.core.ResourcePath;

import java.security.SecureRandom;

/**
 * Stand-in for Firestore's CollectionReference (the firestore library is not served here): a
 * collection of the in-memory store, queryable as a whole.
 */
public class CollectionReference extends Query {
    private static final String AUTO_ID_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public final ResourcePath path;

    public CollectionReference(ResourcePath path, FirebaseFirestore firestore) {
        super(ga.y_2.a(checkCollectionPath(path)), firestore);
        this.path = path;
    }

    private static ResourcePath checkCollectionPath(ResourcePath path) {
        if (path.length() % 2 != 1) {
            throw new IllegalArgumentException("Invalid collection reference. Collection references must have an odd number of segments, but "
                    + path.canonicalString() + " has " + path.length());
        }
        return path;
    }

    public String getId() {
        return path.lastSegment();
    }

    public DocumentReference document(String documentPath) {
        return new ea.e_2(new DocumentKey(path.append(documentPath)), store);
    }

    /** A new document with a generated 20-character id. */
    public DocumentReference document() {
        StringBuilder id = new StringBuilder();
        for (int n = 0; n < 20; n++) {
            id.append(AUTO_ID_ALPHABET.charAt(RANDOM.nextInt(AUTO_ID_ALPHABET.length())));
        }
        return document(id.toString());
    }
}
