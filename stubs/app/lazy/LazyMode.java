// Stand-in: app.lazy.LazyMode is a readable name for kotlin.LazyThreadSafetyMode; NONE is the real
// LazyThreadSafetyMode.NONE.
package app.lazy;

import kotlin.LazyThreadSafetyMode;

public final class LazyMode {
    public static final LazyThreadSafetyMode NONE = LazyThreadSafetyMode.NONE;

    private LazyMode() {
    }
}
