package app.ads;

import android.content.Context;

/**
 * Part of the Mobile Ads stand-in: the native ad loader (m5.f_2) under the readable name part of
 * the app's code uses; {@code load} requests an ad, and none loads here.
 */
public final class NativeAdLoader extends m5.f_2 {
    public NativeAdLoader(Context context, u5.z2_2 loader) {
        super(context, loader);
    }

    public void load(LoadRequest request) {
        a(request);
    }
}
