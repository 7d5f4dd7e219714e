package messaging;

import campaigns.InAppConfig;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;

/**
 * Part of the In-App Messaging stand-in, under the readable name the app's code uses: the display
 * currently attached (null when none) and the shared config.
 */
public final class DisplayState {
    public FirebaseInAppMessagingDisplay display;
    public final InAppConfig config;

    public DisplayState(InAppConfig config) {
        this.config = config;
    }
}
