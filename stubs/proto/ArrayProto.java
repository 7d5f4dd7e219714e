package proto;

import com.google.protobuf.h0_2;
import com.google.protobuf.i0_2;
import com.google.protobuf.p1_2;
import com.google.protobuf.t1_2;

/**
 * Part of the Firestore stand-in: Firestore's ArrayValue message (a list of proto.ProtoValue),
 * kept as a plain message object like the other protobuf-lite stand-ins (com.google.protobuf.i0_2).
 */
public final class ArrayProto extends i0_2 {
    private static final ArrayProto DEFAULT_INSTANCE = new ArrayProto();
    private static volatile p1_2 PARSER;

    /** The elements in order; replaced, never changed, once built. */
    private java.util.List<ProtoValue> values_ = java.util.Collections.emptyList();

    static {
        i0_2.z(ArrayProto.class, DEFAULT_INSTANCE);
    }

    public static ArrayProtoBuilder newBuilder() {
        return (ArrayProtoBuilder) DEFAULT_INSTANCE.o();
    }

    /**
     * Each add copies the whole list and swaps the copy in, unlike generated protobuf-lite code,
     * which adds to the message's own mutable list in place.
     */
    public static void addValue(ArrayProto message, ProtoValue value) {
        java.util.ArrayList<ProtoValue> copy = new java.util.ArrayList<>(message.values_);
        copy.add(value);
        message.values_ = copy;
    }

    @Override
    public Object p(int operation) {
        switch (operation) {
            case 1:
                return (byte) 1;
            case 2:
                return null;
            case 3:
                return new t1_2(DEFAULT_INSTANCE, "", new Object[]{"values_"});
            case 4:
                return new ArrayProto();
            case 5:
                return new ArrayProtoBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                p1_2 parser = PARSER;
                if (parser == null) {
                    synchronized (ArrayProto.class) {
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
