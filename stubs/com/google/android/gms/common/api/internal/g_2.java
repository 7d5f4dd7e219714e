package com.google.android.gms.common.api.internal;

/** Stand-in: a Play services API client's connection callbacks under its minified name (l() = connected). */
public interface g_2 {
    void l();

    void onConnectionSuspended(int cause);
}
