// Stand-in: if_.a_2 is a minified class into which the shrinker folded several Kotlin helpers:
// s is androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy (by viewModels()),
// n is kotlin.io.CloseableKt.closeFinally (the end of use { }), q is
// kotlin.comparisons.ComparisonsKt.compareValues. Each hands on to the real one.
package if_;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import java.io.Closeable;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public final class a_2 {
    private a_2() {
    }

    public static ViewModelLazy s(Fragment fragment, KClass viewModelClass, Function0 storeProducer,
            Function0 extrasProducer, Function0 factoryProducer) {
        return (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass,
                storeProducer, extrasProducer, factoryProducer);
    }

    public static void n(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    public static int q(Comparable first, Comparable second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(first, second);
    }
}
