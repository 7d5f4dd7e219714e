package deeplinks;

import android.content.Context;
import android.content.Intent;

/**
 * Part of the In-App Messaging stand-in, under the readable name the app's code uses: opens a
 * message's action link from the application context it was made with.
 */
public final class DeepLinkHandler {
    private static Context appContext;

    public DeepLinkHandler(Context context) {
        synchronized (DeepLinkHandler.class) {
            appContext = context.getApplicationContext();
        }
    }

    public static void handle(Intent intent) {
        Context context;
        synchronized (DeepLinkHandler.class) {
            context = appContext;
        }
        if (context == null) {
            throw new IllegalStateException("No DeepLinkHandler was made, so there is no context to open the link from.");
        }
        context.startActivity(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
