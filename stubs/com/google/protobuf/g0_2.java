package com.google.protobuf;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Stand-in for protobuf-lite's message builder under the minified name the app's code uses:
 * {@code b} is the message being built, {@code j()} readies it for a change (copy-on-write after
 * a build) and {@code h()} builds. See i0_2 for why the served protobuf-javalite is not used.
 */
public class g0_2 {
    private final i0_2 defaultInstance;
    public i0_2 b;
    private boolean built;

    public g0_2(i0_2 defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.b = (i0_2) defaultInstance.p(4);
    }

    /** copyOnWrite: a message handed out by h() is never changed afterwards. */
    public final void j() {
        if (!built) {
            return;
        }
        i0_2 copy = (i0_2) defaultInstance.p(4);
        copyFields(b, copy);
        b = copy;
        built = false;
    }

    /** build */
    public final i0_2 h() {
        built = true;
        return b;
    }

    private static void copyFields(Object from, Object to) {
        for (Class<?> c = from.getClass(); c != null && c != i0_2.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(to, field.get(from));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
