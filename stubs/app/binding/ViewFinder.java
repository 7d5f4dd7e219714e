// Readable alias of androidx.viewbinding.ViewBindings under the name the code imports
// (app.binding.ViewFinder): findChild = ViewBindings.findChildViewById, the first descendant with the id.
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T findChild(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
