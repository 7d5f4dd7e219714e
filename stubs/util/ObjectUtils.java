package util;

import java.util.Objects;

/** Stand-in: ObjectsCompat.equals under the name the merged class app.analytics.EventBridge uses. */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
