/*
 * Keeps a path into a shared in-memory map tree; updateChildren writes at once and calls the
 * listener with no error, where Firebase reports only after the server confirms.
 */
package clouddb;

import cloud.CompletionListener;
import cloud.ServerValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of the Realtime Database stand-in: a location in the in-memory tree of the run.
 */
public final class DatabaseReference {
    private final Map<String, Object> tree;
    public final String path;

    DatabaseReference(Map<String, Object> tree, String path) {
        this.tree = tree;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(tree, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** Writes each (relative path, value) under this location; server values are filled in. */
    @SuppressWarnings("unchecked")
    public void updateChildren(Map<String, Object> update, CompletionListener listener) {
        synchronized (tree) {
            for (Map.Entry<String, Object> e : update.entrySet()) {
                String[] parts = (path.isEmpty() ? e.getKey() : path + "/" + e.getKey()).split("/");
                Map<String, Object> node = tree;
                for (int n = 0; n < parts.length - 1; n++) {
                    Object next = node.get(parts[n]);
                    if (!(next instanceof Map)) {
                        next = new HashMap<String, Object>();
                        node.put(parts[n], next);
                    }
                    node = (Map<String, Object>) next;
                }
                Object value = e.getValue() instanceof ServerValue ? ((ServerValue) e.getValue()).resolve() : e.getValue();
                if (value == null) {
                    node.remove(parts[parts.length - 1]);
                } else {
                    node.put(parts[parts.length - 1], value);
                }
            }
        }
        listener.onComplete(null, this);
    }
}
