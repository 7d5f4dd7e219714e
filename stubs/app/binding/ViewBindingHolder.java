// Stand-in for a view binding class that the shrinker merged for several one-view layouts (the
// course label row is one): the root view, and kind naming the layout. getRoot() returns the root,
// as a binding's getRoot() does.
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewBindingHolder implements ViewBinding {
    private final View root;
    /** The layout this binding belongs to. */
    public final int kind;

    public ViewBindingHolder(View root, int kind) {
        this.root = root;
        this.kind = kind;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
