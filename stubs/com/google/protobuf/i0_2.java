package com.google.protobuf;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for protobuf-lite's generated message base class under the minified name the app's code
 * uses. The shrinker turned the message operations enum into numbers (p(int)) and dropped the
 * messages' schema strings, so the served protobuf-javalite cannot run these messages; this keeps
 * them as plain objects: each message class registers its default instance and answers the
 * operations 1 to 7 (memoized initialized, set it, message info, new mutable instance, new
 * builder, default instance, parser).
 */
public abstract class i0_2 {
    private static final Map<Class<?>, i0_2> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    /** Registers a message class's default instance (registerDefaultInstance). */
    protected static void z(Class<?> messageClass, i0_2 defaultInstance) {
        DEFAULT_INSTANCES.put(messageClass, defaultInstance);
    }

    public abstract Object p(int operation);

    /** A new builder over a fresh mutable instance (createBuilder). */
    public final g0_2 o() {
        return (g0_2) p(5);
    }
}
