// Stand-in for the minified name b2.e_2: androidx.viewbinding.ViewBindings (findChildViewById).
package b2;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class e_2 {
    private e_2() {
    }

    /** The view with this id inside root (root itself included), or null. */
    public static View h(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
