/*
 * Writes debug, info, warning and error messages to the Android log under the FirebasePerformance
 * tag, but only while loggingEnabled is true. getInstance hands out one shared logger, whose
 * constructor attaches the shared DialogFactory and creates it on first need.
 */
package app.performance;

import android.util.Log;

import java.util.Locale;

/** Logger that writes to the "FirebasePerformance" tag while logging is enabled. */
public final class PerfLogger {

  /**
   * Volatile so that the double-checked test in getInstance does not see a partly built logger
   * from another thread.
   */
  public static volatile PerfLogger instance;
  public final DialogFactory core;
  /**
   * Starts false, so nothing is logged until a caller sets it to true.
   */
  public boolean loggingEnabled = false;

  public PerfLogger() {
    // Lazily creates the shared DialogFactory instance.
    DialogFactory sharedCore;
    synchronized (DialogFactory.class) {
      if (DialogFactory.instance == null) {
        DialogFactory.instance = new DialogFactory();
      }
      sharedCore = DialogFactory.instance;
    }
    this.core = sharedCore;
  }

  public static PerfLogger getInstance() {
    if (instance == null) {
      synchronized (PerfLogger.class) {
        if (instance == null) {
          instance = new PerfLogger();
        }
      }
    }
    return instance;
  }

  public void logDebug(String message) {
    if (loggingEnabled) {
      Log.d("FirebasePerformance", message);
    }
  }

  /**
   * Formatting runs only when logging is on; Locale.ENGLISH keeps output stable, e.g. %.1f of 1.5
   * gives 1.5, not 1,5 as under a German locale.
   */
  public void logDebugFormat(String format, Object... args) {
    if (loggingEnabled) {
      Log.d("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
    }
  }

  public void logErrorFormat(String format, Object... args) {
    if (loggingEnabled) {
      Log.e("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
    }
  }

  public void logInfoFormat(String format, Object... args) {
    if (loggingEnabled) {
      Log.i("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
    }
  }

  public void logWarn(String message) {
    if (loggingEnabled) {
      Log.w("FirebasePerformance", message);
    }
  }

  public void logWarnFormat(String format, Object... args) {
    if (loggingEnabled) {
      Log.w("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
    }
  }
}
