package ob;

import android.os.Bundle;

/**
 * Part of the Cloud Messaging stand-in: a received message under the minified name that
 * ParcelableCreator (case 5) builds from id 2 of its parcel, the message's data as a Bundle.
 */
public final class r_2 {
    public final Bundle bundle;

    public r_2(Bundle bundle) {
        this.bundle = bundle;
    }
}
