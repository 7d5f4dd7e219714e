package proto;

import com.google.protobuf.g0_2;

/**
 * Part of the Firestore stand-in: the builder of proto.ArrayProto (elements are added through
 * ArrayProto.addValue on the message {@code b}, after j()).
 */
public final class ArrayProtoBuilder extends g0_2 {
    public ArrayProtoBuilder(ArrayProto defaultInstance) {
        super(defaultInstance);
    }
}
