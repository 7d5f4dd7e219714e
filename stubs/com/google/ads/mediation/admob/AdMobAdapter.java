package com.google.ads.mediation.admob;

/**
 * Part of the Mobile Ads stand-in (its API part is refused here): the AdMob mediation adapter,
 * whose class name keys the network extras of an ad request.
 */
public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
