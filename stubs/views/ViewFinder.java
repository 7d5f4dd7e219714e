// Readable alias of androidx.viewbinding.ViewBindings under the name the code imports
// (views.ViewFinder): findChildViewById = ViewBindings.findChildViewById, the first descendant with the id.
package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
