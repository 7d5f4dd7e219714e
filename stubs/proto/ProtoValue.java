package proto;

import app.location.proto.LatLng;

import com.google.protobuf.f2_2;
import com.google.protobuf.h0_2;
import com.google.protobuf.i0_2;
import com.google.protobuf.p1_2;
import com.google.protobuf.t1_2;

/**
 * Part of the Firestore stand-in: Firestore's Value message (one of null, boolean, integer, double,
 * timestamp, string, bytes, reference, geo point, array or map), kept as a plain message object
 * like the other protobuf-lite stand-ins (see com.google.protobuf.i0_2). kindNumber() is the
 * number of the kind that is set, in that order from 1 (11 = map), 0 when none is.
 */
public final class ProtoValue extends i0_2 {
    /**
     * These kind numbers run from 1 to 11 in the listed order, unlike Firestore's Value message,
     * whose value-type case reports each kind's field number (null is 11 and boolean is 1 there).
     */
    public static final int KIND_NULL = 1;
    public static final int KIND_BOOLEAN = 2;
    public static final int KIND_INTEGER = 3;
    public static final int KIND_DOUBLE = 4;
    public static final int KIND_TIMESTAMP = 5;
    public static final int KIND_STRING = 6;
    public static final int KIND_BYTES = 7;
    public static final int KIND_REFERENCE = 8;
    public static final int KIND_GEO_POINT = 9;
    public static final int KIND_ARRAY = 10;
    public static final int KIND_MAP = 11;

    private static final ProtoValue DEFAULT_INSTANCE = new ProtoValue();
    private static volatile p1_2 PARSER;

    private int kind_;
    private Object value_;

    static {
        i0_2.z(ProtoValue.class, DEFAULT_INSTANCE);
    }

    public static PaymentState newBuilder() {
        return (PaymentState) DEFAULT_INSTANCE.o();
    }

    public int kindNumber() {
        return kind_;
    }

    void set(int kind, Object value) {
        kind_ = kind;
        value_ = value;
    }

    public static void setNull(ProtoValue message) {
        message.set(KIND_NULL, null);
    }

    public static void setBoolean(ProtoValue message, boolean value) {
        message.set(KIND_BOOLEAN, value);
    }

    public static void setInteger(ProtoValue message, long value) {
        message.set(KIND_INTEGER, value);
    }

    public static void setTimestamp(ProtoValue message, f2_2 value) {
        message.set(KIND_TIMESTAMP, value);
    }

    public static void setString(ProtoValue message, String value) {
        message.set(KIND_STRING, value);
    }

    public static void setBytes(ProtoValue message, byte[] value) {
        message.set(KIND_BYTES, value.clone());
    }

    public static void setReference(ProtoValue message, String value) {
        message.set(KIND_REFERENCE, value);
    }

    public static void setGeoPoint(ProtoValue message, LatLng value) {
        message.set(KIND_GEO_POINT, value);
    }

    @Override
    public Object p(int operation) {
        switch (operation) {
            case 1:
                return (byte) 1;
            case 2:
                return null;
            case 3:
                return new t1_2(DEFAULT_INSTANCE, "", new Object[]{"kind_", "value_"});
            case 4:
                return new ProtoValue();
            case 5:
                return new PaymentState(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                p1_2 parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoValue.class) {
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
