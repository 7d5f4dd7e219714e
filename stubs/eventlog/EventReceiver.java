package eventlog;

import android.os.Bundle;

/** Part of the Crashlytics stand-in: receives an analytics event (params, name) as a breadcrumb. */
public interface EventReceiver {
    void recordBreadcrumb(Bundle params, String name);
}
