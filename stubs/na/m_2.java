package na;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Part of the in-memory Firestore stand-in, under the minified name the app's code uses for
 * Firestore's executors: {@code a} runs snapshot callbacks on the main thread, as Firestore does by
 * default.
 */
public final class m_2 {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);

    private m_2() {
    }
}
