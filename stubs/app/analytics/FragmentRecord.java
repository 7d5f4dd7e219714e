package app.analytics;

/** Stand-in: a fragment's state record as the merged class EventBridge prints it (the fragment's name). */
public final class FragmentRecord {
    public final String fragment;

    public FragmentRecord(String fragment) {
        this.fragment = fragment;
    }

    @Override
    public String toString() {
        return fragment;
    }
}
