// Stand-in: stdlib.EmptyMap is a readable name for kotlin.collections.EmptyMap, the shared empty
// map of emptyMap()/mapOf(); the stdlib keeps that object private, so INSTANCE is the real one
// reached through MapsKt.emptyMap().
package stdlib;

import java.util.Map;

public final class EmptyMap {
    public static final Map INSTANCE = kotlin.collections.MapsKt.emptyMap();

    private EmptyMap() {
    }
}
