// Stand-in: kotlinx.coroutines.internal.MainDispatcherLoader under its minified name gg.o_2;
// a = its dispatcher, the one Dispatchers.Main returns.
package gg;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class o_2 {
    public static final MainCoroutineDispatcher a = Dispatchers.getMain();

    private o_2() {
    }
}
