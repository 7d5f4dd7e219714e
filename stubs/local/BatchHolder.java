package local;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Part of the Firestore stand-in, under the readable name the app's code uses for its local
 * store: the pending write batches, the document references each batch holds, and the document
 * cache.
 */
public final class BatchHolder {
    /** The document keys each batch keeps referenced. */
    public static final class References {
        private final Map<Integer, Set<String>> byBatch = new HashMap<>();

        public synchronized void add(int batchId, Set<String> keys) {
            byBatch.computeIfAbsent(batchId, id -> new HashSet<>()).addAll(keys);
        }

        public synchronized void release(int batchId) {
            byBatch.remove(batchId);
        }
    }

    public final BatchStore batches = new BatchStore();
    public final References references = new References();
    public final BatchCache cache = new BatchCache();
}
