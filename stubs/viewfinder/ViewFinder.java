// Readable alias of androidx.viewbinding.ViewBindings under the name the code imports
// (viewfinder.ViewFinder): findChildView = ViewBindings.findChildViewById, the first descendant with the id.
package viewfinder;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
