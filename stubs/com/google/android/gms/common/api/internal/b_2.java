package com.google.android.gms.common.api.internal;

/**
 * Stand-in: Play services' BackgroundDetector.BackgroundStateChangeListener under its minified
 * name, as app.callback.ForegroundListener implements it: a(background) is the real
 * onBackgroundStateChanged.
 */
public interface b_2 extends BackgroundDetector.BackgroundStateChangeListener {
    void a(boolean background);

    @Override
    default void onBackgroundStateChanged(boolean background) {
        a(background);
    }
}
