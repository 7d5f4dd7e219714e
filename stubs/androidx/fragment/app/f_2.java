// Stand-in for the minified name androidx.fragment.app.f_2: the shrinker's merged lambda class in
// its role as a holder of two captured values; the app's chip lists keep (fragment, record) in it
// and app.preferences.support.ClickHandler reads them back.
package androidx.fragment.app;

public final class f_2 {
    /** The call site's number. */
    public final int kind;
    public final Object b;
    public final Object c;

    public f_2(int kind, Object b, Object c) {
        this.kind = kind;
        this.b = b;
        this.c = c;
    }
}
