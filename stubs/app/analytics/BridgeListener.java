package app.analytics;

/** Stand-in: a listener role that the merged class EventBridge takes (a marker). */
public interface BridgeListener {
}
