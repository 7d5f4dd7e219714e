package messaging;

/** Part of the In-App Messaging stand-in: an analytics event that triggers a campaign. */
public final class ContextualTrigger {
    public static final class Event {
        private final String name;

        public Event(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    private final Event event;

    public ContextualTrigger(Event event) {
        this.event = event;
    }

    public Event getEvent() {
        return event;
    }
}
