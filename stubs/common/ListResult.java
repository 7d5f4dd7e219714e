package common;

import java.util.ArrayList;
import java.util.List;

import mutation.Batch;

/**
 * Stand-in for the local cache library's mutation queue of one user, as the overlay migration in
 * app.tasks.RunnableDispatcher reads it: getAll() gives the user's write batches in batch order.
 */
public final class ListResult {
    private final List<Batch> batches;

    public ListResult(List<Batch> batches) {
        this.batches = batches;
    }

    public List<Batch> getAll() {
        return new ArrayList<>(batches);
    }
}
