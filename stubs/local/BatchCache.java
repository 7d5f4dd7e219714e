package local;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Part of the Firestore stand-in: the local view of documents ({@code documents}, as stored) with
 * the applied overlay of pending writes; {@code recalculate(keys)} gives the documents as now seen.
 */
public final class BatchCache {
    /** The documents as stored, by key. */
    public static final class Documents {
        private final Map<String, Object> stored = new HashMap<>();

        public synchronized void put(String key, Object document) {
            stored.put(key, document);
        }

        public synchronized Map<String, Object> getAll(Set<String> keys) {
            Map<String, Object> result = new HashMap<>();
            for (String key : keys) {
                result.put(key, stored.get(key));
            }
            return result;
        }
    }

    public final Documents documents = new Documents();
    private final Map<String, Object> view = new HashMap<>();

    /** Replaces the view of these documents with the given versions. */
    public synchronized void apply(Map<String, Object> docs) {
        view.putAll(docs);
    }

    public synchronized Map<String, Object> recalculate(Set<String> keys) {
        Map<String, Object> result = new HashMap<>();
        for (String key : keys) {
            result.put(key, view.get(key));
        }
        return result;
    }
}
