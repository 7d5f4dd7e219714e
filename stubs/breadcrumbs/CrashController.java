package breadcrumbs;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Part of the Crashlytics stand-in (nothing is sent anywhere): the crash controller's worker and
 * its log, which keeps the newest 64 KB of breadcrumbs for the run.
 */
public final class CrashController {
    private static final int MAX_LOG_CHARS = 64 * 1024;

    public final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final ArrayDeque<String> log = new ArrayDeque<>();
    private int logChars;

    void writeToLog(long elapsedMillis, String message) {
        String line = elapsedMillis + " " + message;
        synchronized (log) {
            log.addLast(line);
            logChars += line.length();
            while (logChars > MAX_LOG_CHARS && !log.isEmpty()) {
                logChars -= log.removeFirst().length();
            }
        }
        Log.d("FirebaseCrashlytics", "Breadcrumb " + line);
    }
}
