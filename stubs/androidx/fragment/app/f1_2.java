// Stand-in for the minified name androidx.fragment.app.f1_2:
// androidx.fragment.app.FragmentOnAttachListener, whose method the app implements as b(...).
package androidx.fragment.app;

import androidx.annotation.NonNull;

public interface f1_2 extends FragmentOnAttachListener {

    /** onAttachFragment. */
    void b(FragmentManager fragmentManager, Fragment fragment);

    @Override
    default void onAttachFragment(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment) {
        b(fragmentManager, fragment);
    }
}
