// Stand-in for the minified name android.support.v4.media.b_2: a view binding class that the
// shrinker merged for several of the app's layouts (attendance limits dialog, subject attendance
// row, products panel, semester row): the root view in b, the bound children in c to i, and kind
// naming the layout. c() returns the root, as a binding's getRoot() does.
package android.support.v4.media;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class b_2 implements ViewBinding {
    public final View b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object i;
    /** The layout this binding belongs to. */
    public final int kind;

    public b_2(View root, Object c, Object d, Object e, Object f, Object g, Object h, Object i, int kind) {
        this.b = root;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.kind = kind;
    }

    /** A layout with five bound children (the semester row); h and i stay empty. */
    public b_2(View root, Object c, Object d, Object e, Object f, Object g, int kind) {
        this(root, c, d, e, f, g, null, null, kind);
    }

    /** The root view. */
    public View c() {
        return b;
    }

    @NonNull
    @Override
    public View getRoot() {
        return b;
    }
}
