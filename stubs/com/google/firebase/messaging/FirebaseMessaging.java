package com.google.firebase.messaging;

/**
 * Stand-in for Firebase Cloud Messaging (see messaging.MessagingClient, the readable name under
 * which the app's startup asks it for a token, and why none is issued here). {@code f} is its
 * auto-init setting, which the app's token code reads ({@code f.h()}: enabled, the default).
 */
public class FirebaseMessaging {
    public final AutoInit f = new AutoInit();

    public static final class AutoInit {
        private final boolean enabled = true;

        public boolean h() {
            return enabled;
        }
    }
}
