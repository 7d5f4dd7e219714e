// Stand-in: kotlinx.coroutines.Dispatchers under its minified name bg.l0_2:
// a = Dispatchers.Default, b = Dispatchers.IO.
package bg;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class l0_2 {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private l0_2() {
    }
}
