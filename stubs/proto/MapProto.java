package proto;

import com.google.protobuf.h0_2;
import com.google.protobuf.i0_2;
import com.google.protobuf.p1_2;
import com.google.protobuf.t1_2;

/**
 * Part of the Firestore stand-in: Firestore's MapValue message (field name to proto.ProtoValue),
 * kept as a plain message object like the other protobuf-lite stand-ins (com.google.protobuf.i0_2).
 */
public final class MapProto extends i0_2 {
    private static final MapProto DEFAULT_INSTANCE = new MapProto();
    private static volatile p1_2 PARSER;

    /** Field name to value, in the order they were put; replaced, never changed, once built. */
    private java.util.LinkedHashMap<String, ProtoValue> fields_ = new java.util.LinkedHashMap<>();

    static {
        i0_2.z(MapProto.class, DEFAULT_INSTANCE);
    }

    public static MapProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MapProtoBuilder newBuilder() {
        return (MapProtoBuilder) DEFAULT_INSTANCE.o();
    }

    /**
     * Each put copies the whole map and swaps the copy in, unlike generated protobuf-lite code,
     * which puts into the message's own mutable map in place.
     */
    static void putField(MapProto message, String name, ProtoValue value) {
        java.util.LinkedHashMap<String, ProtoValue> copy = new java.util.LinkedHashMap<>(message.fields_);
        copy.put(name, value);
        message.fields_ = copy;
    }

    @Override
    public Object p(int operation) {
        switch (operation) {
            case 1:
                return (byte) 1;
            case 2:
                return null;
            case 3:
                return new t1_2(DEFAULT_INSTANCE, "", new Object[]{"fields_"});
            case 4:
                return new MapProto();
            case 5:
                return new MapProtoBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                p1_2 parser = PARSER;
                if (parser == null) {
                    synchronized (MapProto.class) {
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
