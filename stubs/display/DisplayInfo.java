package display;

/**
 * Part of the In-App Messaging stand-in (the inappmessaging library is not served here), under the
 * readable name the app's code uses: the message to show, its title and body.
 */
public final class DisplayInfo {
    public final String title;
    public final String body;

    public DisplayInfo(String title, String body) {
        this.title = title;
        this.body = body;
    }
}
