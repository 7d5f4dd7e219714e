package overlay;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the Mobile Ads stand-in: the bridge of an ad overlay: its token, pending request and
 * shown state, and the events it emits (kept for the run and logged; no overlay is shown here).
 */
public final class OverlayBridge {
    public String token;
    public Object pending;
    public boolean shown;
    public final List<String> emitted = new ArrayList<>();

    public void emit(String event, Map<String, String> params) {
        emitted.add(event + params);
        Log.d("Ads", "Overlay event " + event + " " + params);
    }
}
