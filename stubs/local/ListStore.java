package local;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.f_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import common.ListResult;
import mutation.Batch;
import users.UserKey;

/**
 * Stand-in for the local cache library's SQLite persistence, as app.tasks.RunnableDispatcher uses
 * it (index backfill, garbage collection, the overlay migration): SQL queries and statements on the
 * given database, transactions, the stored documents (documentsView), and per user the write
 * batches (getQueue, read from document_mutations), the overlays and the index of recalculated
 * keys. The tables it reads are created when missing.
 */
public final class ListStore {
    private final SQLiteDatabase db;
    public final DocumentsView documentsView;
    private final Map<UserKey, Map<Object, Object>> overlays = new HashMap<>();
    private final Map<UserKey, Set<Object>> indexes = new HashMap<>();

    public ListStore(SQLiteDatabase db) {
        this.db = db;
        db.execSQL("CREATE TABLE IF NOT EXISTS data_migrations (migration_name TEXT, PRIMARY KEY (migration_name))");
        db.execSQL("CREATE TABLE IF NOT EXISTS mutation_queues (uid TEXT PRIMARY KEY, last_acknowledged_batch_id INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS document_mutations (uid TEXT, path TEXT, batch_id INTEGER, PRIMARY KEY (uid, path, batch_id))");
        db.execSQL("CREATE TABLE IF NOT EXISTS remote_documents (path TEXT PRIMARY KEY, contents BLOB, sequence_number INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS index_entries (path TEXT PRIMARY KEY)");
        this.documentsView = new DocumentsView(db);
    }

    /** A query whose rows are handed one by one to a RowCallback. */
    public static final class Query {
        private final SQLiteDatabase db;
        private final String sql;
        private final String[] args;

        Query(SQLiteDatabase db, String sql, String[] args) {
            this.db = db;
            this.sql = sql;
            this.args = args;
        }

        public void forEach(RowCallback callback) {
            try (Cursor cursor = db.rawQuery(sql, args)) {
                while (cursor.moveToNext()) {
                    callback.accept(cursor);
                }
            }
        }
    }

    /** The stored documents, by path, with the sequence number of their last use. */
    public static final class DocumentsView {
        private final SQLiteDatabase db;

        DocumentsView(SQLiteDatabase db) {
            this.db = db;
        }

        /** The stored contents of each of these keys that is stored. */
        public Map<Object, Object> getDocuments(Collection<?> keys) {
            Map<Object, Object> result = new LinkedHashMap<>();
            for (Object key : keys) {
                try (Cursor cursor = db.rawQuery("SELECT contents FROM remote_documents WHERE path = ?",
                        new String[] {String.valueOf(key)})) {
                    if (cursor.moveToFirst()) {
                        result.put(key, cursor.getBlob(0));
                    }
                }
            }
            return result;
        }

        /** Removes the documents last used at or before the sequence number; returns how many. */
        int removeUpTo(long sequenceNumber) {
            return db.delete("remote_documents", "sequence_number <= ?", new String[] {String.valueOf(sequenceNumber)});
        }
    }

    public Query query(String sql, Object... args) {
        String[] strings = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            strings[i] = String.valueOf(args[i]);
        }
        return new Query(db, sql, strings);
    }

    public void execute(String sql, Object... args) {
        db.execSQL(sql, args);
    }

    /**
     * Runs the body in one transaction and returns its result: a Callable's value, or for the
     * garbage collection lambda (f_2 of kind 5: collector, state) the collection's results.
     */
    public Object runTransaction(String label, Object body) {
        db.beginTransaction();
        try {
            Object result;
            if (body instanceof Callable) {
                result = ((Callable<?>) body).call();
            } else if (body instanceof f_2 && ((f_2) body).kind == 5) {
                result = ((GarbageCollector) ((f_2) body).b).collect((GcState) ((f_2) body).c);
            } else {
                throw new IllegalArgumentException(label + ": no transaction body in " + body);
            }
            db.setTransactionSuccessful();
            return result;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(label + " failed", e);
        } finally {
            db.endTransaction();
        }
    }

    /** The keys whose overlays were recalculated for this user. */
    public synchronized Set<Object> getIndex(UserKey user) {
        Set<Object> index = indexes.get(user);
        if (index == null) {
            index = new HashSet<>();
            indexes.put(user, index);
        }
        return index;
    }

    /** The user's write batches, in batch order, with the document paths each one writes. */
    public ListResult getQueue(UserKey user, Set<Object> index) {
        TreeMap<Integer, Set<String>> keysByBatch = new TreeMap<>();
        try (Cursor cursor = db.rawQuery("SELECT batch_id, path FROM document_mutations WHERE uid = ?",
                new String[] {user.uid})) {
            while (cursor.moveToNext()) {
                Set<String> keys = keysByBatch.get(cursor.getInt(0));
                if (keys == null) {
                    keys = new HashSet<>();
                    keysByBatch.put(cursor.getInt(0), keys);
                }
                keys.add(cursor.getString(1));
            }
        }
        List<Batch> batches = new ArrayList<>();
        for (Map.Entry<Integer, Set<String>> entry : keysByBatch.entrySet()) {
            batches.add(new Batch(entry.getKey(), entry.getValue()));
        }
        return new ListResult(batches);
    }

    /** The user's overlays: for each document key, the id of the last batch that writes it. */
    public synchronized Map<Object, Object> getOverlays(UserKey user) {
        Map<Object, Object> map = overlays.get(user);
        if (map == null) {
            map = new HashMap<>();
            overlays.put(user, map);
        }
        return map;
    }
}
