package u5;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbpo;

/**
 * Part of the Mobile Ads stand-in: the ads settings manager interface (minified names):
 * zzs = add initialization listener, zzo = set the adapter creator, zzu = set the request
 * configuration. As binder calls, each may throw RemoteException.
 */
public interface j1_2 {
    void zzs(s2_2 listener) throws RemoteException;

    void zzo(zzbpo adapterCreator) throws RemoteException;

    void zzu(h3_2 configuration) throws RemoteException;
}
