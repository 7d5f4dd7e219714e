package widget;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Part of the Firestore stand-in, under the readable name the app's code uses: reads a stored
 * document row's blob (UTF-8 JSON of the document's fields) back into a field map.
 */
public final class BlobReader {
    public Map<String, Object> decode(int kind, byte[] blob) {
        try {
            JSONObject json = new JSONObject(new String(blob, StandardCharsets.UTF_8));
            Map<String, Object> fields = new HashMap<>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                fields.put(key, json.isNull(key) ? null : json.get(key));
            }
            return fields;
        } catch (JSONException e) {
            throw new IllegalArgumentException("Stored document " + kind + " is not readable", e);
        }
    }
}
