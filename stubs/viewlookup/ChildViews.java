// Stand-in for viewlookup.ChildViews, a readable name of androidx.viewbinding.ViewBindings: the
// calendar screen looks up the children of its inflated layout with it.
package viewlookup;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class ChildViews {
    private ChildViews() {
    }

    /** ViewBindings.findChildViewById: the child of root with the id, or null. */
    public static <T extends View> T findById(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
