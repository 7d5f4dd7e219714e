package ga;

import com.google.firebase.firestore.core.ResourcePath;
import com.google.firebase.firestore.core.Values;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Part of the in-memory Firestore stand-in, under the minified name the app's code uses for
 * Firestore's client: it holds every document of the run in memory (one store for the whole
 * process) and tells the active query listeners about each write. Operations go through the queue
 * {@code d}.
 */
public final class q_2 {
    public final na.f_2 d = new na.f_2();

    private final TreeMap<ResourcePath, Map<String, Object>> documents = new TreeMap<>();
    private final List<z_2> listeners = new ArrayList<>();

    /** Starts a listener; it gets the current result at once. */
    public void listen(z_2 listener) {
        listeners.add(listener);
        listener.onViewSnapshot(listener.query.run(documents));
    }

    public void stopListening(z_2 listener) {
        listeners.remove(listener);
    }

    /** The stored fields of one document, or null when it does not exist. */
    public Map<String, Object> read(ResourcePath path) {
        Map<String, Object> data = documents.get(path);
        @SuppressWarnings("unchecked")
        Map<String, Object> copy = data == null ? null : (Map<String, Object>) Values.copy(data);
        return copy;
    }

    /**
     * Replaces (or, with merge, merges into) one document's fields; null deletes the document.
     * Every listener whose query covers the document then re-runs.
     */
    public void write(ResourcePath path, Map<String, Object> data, boolean merge) {
        if (data == null) {
            documents.remove(path);
        } else if (merge && documents.containsKey(path)) {
            Map<String, Object> merged = new HashMap<>(documents.get(path));
            mergeInto(merged, data);
            documents.put(path, merged);
        } else {
            documents.put(path, new HashMap<>(data));
        }
        for (z_2 listener : new ArrayList<>(listeners)) {
            if (listener.query.covers(path)) {
                listener.onViewSnapshot(listener.query.run(documents));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static void mergeInto(Map<String, Object> target, Map<String, Object> changes) {
        for (Map.Entry<String, Object> e : changes.entrySet()) {
            Object old = target.get(e.getKey());
            if (old instanceof Map && e.getValue() instanceof Map) {
                Map<String, Object> nested = new HashMap<>((Map<String, Object>) old);
                mergeInto(nested, (Map<String, Object>) e.getValue());
                target.put(e.getKey(), nested);
            } else {
                target.put(e.getKey(), e.getValue());
            }
        }
    }
}
