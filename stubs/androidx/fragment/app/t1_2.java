// Stand-in for the minified name androidx.fragment.app.t1_2: the fragment library's default
// owner producer of viewModels() ({ this }): it yields the fragment, whose view model store holds
// the fragment's view models.
package androidx.fragment.app;

import kotlin.jvm.functions.Function0;

public final class t1_2 implements Function0<Fragment> {
    public final Fragment fragment;
    /** The call site's number; every kind yields the fragment. */
    public final int kind;

    public t1_2(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Fragment invoke() {
        return fragment;
    }
}
