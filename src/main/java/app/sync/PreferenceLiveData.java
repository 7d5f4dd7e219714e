/*
 * Mirrors one preference key as LiveData. While observed, it listens to the default shared
 * preferences and republishes getValue() when that key changes. The last published reading is kept
 * in value, and super.setValue runs only when value is null or hf.z_2.g(value, newValue) is false.
 */
package app.sync;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import app.data.CacheStoreKt;

public abstract class PreferenceLiveData extends LiveData implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final Context context;
    public final String key;
    public Object value;
    public boolean loaded;
    public boolean firstLoad = true;

    public PreferenceLiveData(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    @Override
    public final void onActive() {
        // On activation the value is read again unless loaded is set and this is the first
        // activation. Every later activation reads again, which catches edits made while nothing
        // was observing.
        if (!loaded || !firstLoad) {
            Object newValue = getValue();
            if (value == null || !hf.z_2.g(value, newValue)) {
                value = newValue;
                super.setValue(newValue);
            }
        }
        firstLoad = false;
        CacheStoreKt.getDefaultPreferences(context).registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onInactive() {
        CacheStoreKt.getDefaultPreferences(context).unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String modifiedKey) {
        // Notifications for any other key are ignored.
        if (hf.z_2.g(modifiedKey, key)) {
            Object newValue = getValue();
            if (value == null || !hf.z_2.g(value, newValue)) {
                value = newValue;
                super.setValue(newValue);
            }
        }
    }
}
