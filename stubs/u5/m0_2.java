package u5;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbte;

/**
 * Part of the Mobile Ads stand-in: the native ad loader builder (minified name):
 * {@code zzk(listener)} adds the ad-loaded listener, {@code zze()} builds the loader. No ad source
 * exists here, so the loader it builds loads nothing and the listener is never called. As on the
 * SDK's builder, both calls are remote calls that may throw RemoteException.
 */
public class m0_2 {
    public final String adUnitId;
    private zzbte listener;

    public m0_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void zzk(zzbte listener) throws RemoteException {
        this.listener = listener;
    }

    public z2_2 zze() throws RemoteException {
        return new z2_2(new a3_2());
    }
}
