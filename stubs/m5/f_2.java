package m5;

import android.content.Context;

import com.google.android.gms.internal.ads.zzcbn;

/**
 * Part of the Mobile Ads stand-in (the ads API is not served here): the native ad loader under the
 * minified name the app's code uses. Ads load nothing here: a request is logged and no ad is
 * delivered, so the app's ad slots stay empty.
 */
public class f_2 {
    private final Context context;
    private final u5.z2_2 loader;

    public f_2(Context context, u5.z2_2 loader) {
        this.context = context;
        this.loader = loader;
    }

    public void a(g_2 request) {
        loader.load(request);
    }
}
