package core;

import com.google.firebase.Timestamp;

import java.util.Date;

/**
 * Part of the Firestore stand-in: the name the merged class app.analytics.EventBridge uses for
 * Firebase's Timestamp (seconds and nanos since the epoch), which its data reader encodes.
 */
public final class JsonValue extends Timestamp {
    public JsonValue(Date date) {
        super(date);
    }
}
