package app.core;

import com.google.firebase.Timestamp;

import java.util.Date;

/**
 * Part of the Firestore stand-in: the readable name part of the app's code uses for Firebase's
 * Timestamp, a date value in Firestore queries.
 */
public final class JsonValue extends Timestamp {
    public JsonValue(Date date) {
        super(date);
    }
}
