package com.google.android.gms.internal.ads;

/**
 * Part of the Mobile Ads stand-in: the mediation adapter creator the app's inlined ad code hands
 * to the loader builder and the settings manager. No mediation adapters exist here, so it holds
 * nothing.
 */
public final class zzbpo {
}
