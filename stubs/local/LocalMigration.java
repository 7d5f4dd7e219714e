package local;

import java.util.Map;
import java.util.Set;

import common.ListResult;
import mutation.Batch;

/**
 * Stand-in for the local cache library's local documents view in its overlay migration
 * (app.tasks.RunnableDispatcher kind 16): recalculate(documents) stores, for each document, the id
 * of the user's last batch that writes it as its overlay (none: the overlay is removed) and notes
 * the key in the user's index.
 */
public final class LocalMigration {
    private final ListStore.DocumentsView documents;
    private final ListResult queue;
    private final Map<Object, Object> overlays;
    private final Set<Object> index;

    public LocalMigration(ListStore.DocumentsView documents, ListResult queue, Map<Object, Object> overlays,
            Set<Object> index) {
        this.documents = documents;
        this.queue = queue;
        this.overlays = overlays;
        this.index = index;
    }

    public void recalculate(Map<Object, Object> docs) {
        for (Object key : docs.keySet()) {
            Integer lastBatch = null;
            for (Batch batch : queue.getAll()) {
                if (batch.getKeys().contains(key)) {
                    lastBatch = batch.id;
                }
            }
            synchronized (overlays) {
                if (lastBatch == null) {
                    overlays.remove(key);
                } else {
                    overlays.put(key, lastBatch);
                }
            }
            index.add(key);
        }
    }
}
