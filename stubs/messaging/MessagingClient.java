package messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

/**
 * Stand-in for Firebase Cloud Messaging under the readable name the app's code uses. A
 * registration token comes from Google Play services, which does not run here (under Robolectric
 * the served firebase-messaging cannot reach it either), so the token request fails the way it
 * does on a device without Play services, and the app takes its failure path.
 */
public final class MessagingClient {
    private static MessagingClient instance;

    private MessagingClient() {
    }

    public static synchronized MessagingClient getInstance() {
        if (instance == null) {
            instance = new MessagingClient();
        }
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
