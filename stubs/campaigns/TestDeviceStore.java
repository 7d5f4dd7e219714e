package campaigns;

import android.content.SharedPreferences;

/** Part of the In-App Messaging stand-in: where the test-device flags are kept. */
public final class TestDeviceStore {
    private final SharedPreferences preferences;

    public TestDeviceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
