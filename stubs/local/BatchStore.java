package local;

import java.util.TreeMap;

import mutation.Batch;

/** Part of the Firestore stand-in: the queue of local write batches not yet acknowledged. */
public final class BatchStore {
    private final TreeMap<Integer, Batch> batches = new TreeMap<>();

    public synchronized void add(Batch batch) {
        batches.put(batch.id, batch);
    }

    public synchronized Batch lookup(int batchId) {
        return batches.get(batchId);
    }

    public synchronized void remove(Batch batch) {
        batches.remove(batch.id);
    }

    /** Checks that every queued batch is stored under its own id. */
    public synchronized void verify() {
        for (java.util.Map.Entry<Integer, Batch> e : batches.entrySet()) {
            if (e.getKey() != e.getValue().id) {
                throw new IllegalStateException("Batch " + e.getValue().id + " is queued under id " + e.getKey());
            }
        }
    }
}
