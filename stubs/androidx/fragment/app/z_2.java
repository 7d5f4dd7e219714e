// Stand-in for the minified name androidx.fragment.app.z_2: the activity's
// androidx.fragment.app.FragmentController as the app reads it (field C of its activities):
// a() hands on to the activity's FragmentManager.
package androidx.fragment.app;

public final class z_2 {
    private final FragmentActivity activity;

    public z_2(FragmentActivity activity) {
        this.activity = activity;
    }

    /** getSupportFragmentManager. */
    public FragmentManager a() {
        return activity.getSupportFragmentManager();
    }
}
