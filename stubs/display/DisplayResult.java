package display;

/** Part of the In-App Messaging stand-in: a message chosen for display and the event that triggered it. */
public final class DisplayResult {
    public final DisplayInfo message;
    public final String trigger;

    public DisplayResult(DisplayInfo message, String trigger) {
        this.message = message;
        this.trigger = trigger;
    }
}
