// Stand-in: lazy.LazyMode is a readable name for kotlin.LazyThreadSafetyMode; NONE is the real
// LazyThreadSafetyMode.NONE.
package lazy;

import kotlin.LazyThreadSafetyMode;

public final class LazyMode {
    public static final LazyThreadSafetyMode NONE = LazyThreadSafetyMode.NONE;

    private LazyMode() {
    }
}
