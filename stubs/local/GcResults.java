package local;

/** Stand-in for the local cache library's garbage collection results: how many documents went. */
public final class GcResults {
    public final int documentsRemoved;

    public GcResults(int documentsRemoved) {
        this.documentsRemoved = documentsRemoved;
    }
}
