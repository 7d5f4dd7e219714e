/*
 * A protobuf message that holds a latitude and a longitude as doubles, with its default instance
 * registered when the class loads. The runtime calls p with an operation code to get the
 * field-info table, new instances, builders, the shared default instance or a parser. The parser
 * is created lazily.
 */
package app.location.proto;

import com.google.protobuf.h0_2;
import com.google.protobuf.i0_2;
import com.google.protobuf.p1_2;
import com.google.protobuf.t1_2;

public final class LatLng extends i0_2 {
    /**
     * A shared empty message returned by getDefaultInstance and used as the starting point for
     * builders and the parser.
     */
    private static final LatLng DEFAULT_INSTANCE = new LatLng();
    private double latitude_;
    private double longitude_;

    /**
     * Created on first request. The volatile field, combined with the recheck under the class
     * lock, makes concurrent first calls all get the same parser.
     */
    private static volatile p1_2 PARSER;

    /**
     * Field numbers 1 and 2; the field-info array lists latitude_ and longitude_ in this same
     * order.
     */
    public static final int LATITUDE_FIELD_NUMBER = 1;
    public static final int LONGITUDE_FIELD_NUMBER = 2;

    static {
        i0_2.z(LatLng.class, DEFAULT_INSTANCE);
    }

    /**
     * Writes straight into the given message, so the caller must pass a message it owns. Passing
     * DEFAULT_INSTANCE would change the value that every getDefaultInstance caller sees.
     */
    public static void setLatitude(LatLng message, double latitude) {
        message.latitude_ = latitude;
    }

    public static void setLongitude(LatLng message, double longitude) {
        message.longitude_ = longitude;
    }

    public static LatLng getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LatLngBuilder newBuilder() {
        return (LatLngBuilder) DEFAULT_INSTANCE.o();
    }

    public final double getLatitude() {
        return latitude_;
    }

    public final double getLongitude() {
        return longitude_;
    }

    // Generated-message operations, selected by ordinal + 1.
    @Override
    public final Object p(int operation) {
        // 0 has no case. throw null raises a NullPointerException.
        if (operation == 0) {
            throw null;
        }
        switch (operation - 1) {
            case 0:
                // Reports the message as initialized without checking any field.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"latitude_", "longitude_"};
                LatLng defaultInstance = DEFAULT_INSTANCE;
                return new t1_2(defaultInstance, "", objArr);
            // A fresh message with both coordinates at 0.0.
            case 3:
                return new LatLng();
            case 4:
                return new LatLngBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                p1_2 parser = PARSER;
                if (parser == null) {
                    synchronized (LatLng.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new h0_2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
