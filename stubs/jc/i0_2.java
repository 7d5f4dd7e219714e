package jc;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Part of the Firebase Sessions stand-in (minified names): {@code b} is the session event encoder,
 * {@code b.m(event)} its JSON form.
 */
public final class i0_2 {
    public static final Encoder b = new Encoder();

    private i0_2() {
    }

    public static final class Encoder {
        public String m(Object value) {
            h0_2 event = (h0_2) value;
            try {
                return new JSONObject()
                        .put("event_type", event.eventType)
                        .put("session_id", event.sessionId)
                        .put("event_timestamp_us", event.timestampUs)
                        .toString();
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }
}
