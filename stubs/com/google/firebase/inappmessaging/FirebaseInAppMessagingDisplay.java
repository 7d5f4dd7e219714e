package com.google.firebase.inappmessaging;

import display.DisplayInfo;
import inapp.MessageDisplayCallbacks;

/**
 * Stand-in for In-App Messaging's display interface (the inappmessaging library is not served
 * here): what shows a message. No campaigns are fetched here, so nothing is ever shown.
 */
public interface FirebaseInAppMessagingDisplay {
    void displayMessage(DisplayInfo message, MessageDisplayCallbacks callbacks);
}
