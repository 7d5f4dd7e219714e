/*
 * Builder type for LatLng, created by LatLng.newBuilder and by LatLng.p from the shared default
 * instance.
 */
package app.location.proto;

import com.google.protobuf.g0_2;
import com.google.protobuf.i0_2;

public final class LatLngBuilder extends g0_2 {
    public LatLngBuilder(i0_2 defaultInstance) {
        super(defaultInstance);
    }
}
