// Stand-in for the minified name androidx.fragment.app.t_2 (readable alias FragmentRunnable): the
// runnable that the drawer posts after a row click; when the drawer is the bottom drawer (a
// DialogFragment) it is closed. The drawer may already be stopped behind a newly started screen,
// so the dismissal allows state loss.
package androidx.fragment.app;

public final class t_2 implements Runnable {
    public final Fragment fragment;
    /** The call site's number; every kind closes the drawer. */
    public final int kind;

    public t_2(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (fragment instanceof DialogFragment && fragment.isAdded()) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }
}
