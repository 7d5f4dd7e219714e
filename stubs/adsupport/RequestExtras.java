package adsupport;

import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

/** Part of the Mobile Ads stand-in: an ad request being built: its network extras and test devices. */
public final class RequestExtras {
    public final Bundle networkExtras = new Bundle();
    public final Set<String> testDevices = new HashSet<>();
}
