package local;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the local cache library's index backfiller (app.tasks.RunnableDispatcher kind 14):
 * each pass, run every interval ms inside a store transaction, indexes up to 50 stored documents
 * that have no index entry yet and answers how many entries it wrote.
 */
public final class BackfillIndexer {
    public static final long interval = 60_000L;
    private static final int MAX_DOCUMENTS_PER_PASS = 50;

    public final ListStore store;

    public BackfillIndexer(ListStore store) {
        this.store = store;
    }

    public int backfill() {
        List<String> paths = new ArrayList<>();
        store.query("SELECT path FROM remote_documents WHERE path NOT IN (SELECT path FROM index_entries) LIMIT ?",
                MAX_DOCUMENTS_PER_PASS).forEach(new RowCallback(paths, 4));
        for (String path : paths) {
            store.execute("INSERT INTO index_entries (path) VALUES (?)", path);
        }
        return paths.size();
    }
}
