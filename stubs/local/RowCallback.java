package local;

import android.database.Cursor;

import java.util.Collection;

/**
 * Stand-in for the shrinker's merged row lambdas of the local cache library's overlay migration
 * (app.tasks.RunnableDispatcher kind 16): kind 3 sets the one-element flag when the row names the
 * pending BUILD_OVERLAYS migration, kind 4 collects the row's first column (a uid, a path) into the collection.
 */
public final class RowCallback {
    private final Object holder;
    private final int kind;

    public RowCallback(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    public void accept(Cursor row) {
        if (kind == 3) {
            if ("BUILD_OVERLAYS".equals(row.getString(0))) {
                ((Object[]) holder)[0] = Boolean.TRUE;
            }
        } else if (kind == 4) {
            ((Collection<String>) holder).add(row.getString(0));
        } else {
            throw new IllegalStateException("No row callback of kind " + kind);
        }
    }
}
