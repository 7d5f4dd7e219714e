package com.google.android.gms.common.internal;

import android.os.Bundle;

/** Stand-in: Play services' ConnectionCallbacks under its minified name (connected, suspended). */
public interface b_2 {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
