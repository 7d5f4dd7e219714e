package recreator;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Stand-in for the reflective handles of androidx's activity recreator (see
 * app.tasks.RunnableDispatcher.recreateLegacy), looked up once from the platform: the activity's
 * main thread and token fields, ActivityThread's requestRelaunchActivity (invokeMethod) and its
 * performStopActivity with three (altField) or two (altMethod) parameters. A handle the platform
 * does not have is null.
 */
public final class RecreatorReflection {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final Class<?> activityThreadClass = findActivityThread();
    public static final Field instanceField = findField("mMainThread");
    public static final Field tokenField = findField("mToken");
    public static final Method altField = findMethod("performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method altMethod = findMethod("performStopActivity", IBinder.class, boolean.class);
    public static final Method invokeMethod = findMethod("requestRelaunchActivity", IBinder.class, List.class,
            List.class, int.class, boolean.class, Configuration.class, Configuration.class, boolean.class,
            boolean.class);

    private RecreatorReflection() {
    }

    private static Class<?> findActivityThread() {
        try {
            return Class.forName("android.app.ActivityThread");
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field findField(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method findMethod(String name, Class<?>... parameterTypes) {
        if (activityThreadClass == null) {
            return null;
        }
        try {
            Method method = activityThreadClass.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
