package app.widget;

import app.crash.CrashReporter;

/**
 * Reports an exception that the app catches and goes on from: the stack trace of the cause is
 * printed and the exception is recorded with the crash reporter.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable error, Throwable cause) {
        cause.printStackTrace();
        CrashReporter.instance().recordException(error);
    }
}
