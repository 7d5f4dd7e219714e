package proto;

import com.google.protobuf.g0_2;

/** Part of the Firestore stand-in: the builder of proto.MapProto; putField adds one field. */
public final class MapProtoBuilder extends g0_2 {
    public MapProtoBuilder(MapProto defaultInstance) {
        super(defaultInstance);
    }

    public MapProtoBuilder putField(ProtoValue value, String name) {
        j();
        MapProto.putField((MapProto) b, name, value);
        return this;
    }
}
