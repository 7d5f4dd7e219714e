package ads;

import android.os.Bundle;

/** Part of the Mobile Ads stand-in: an ad request, as the parcel of its extras the loaders read. */
public final class AdRequestInfo {
    public final Bundle requestParcel;

    public AdRequestInfo(Bundle requestParcel) {
        this.requestParcel = requestParcel;
    }
}
