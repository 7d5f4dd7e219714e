package proto;

import com.google.protobuf.g0_2;

/**
 * Part of the Firestore stand-in: the builder of a Firestore Value message (proto.ProtoValue)
 * under the name the merged class app.analytics.EventBridge uses; besides the base builder's
 * j()/h(), it sets a map, an array or a double value.
 */
public final class PaymentState extends g0_2 {
    public PaymentState(ProtoValue defaultInstance) {
        super(defaultInstance);
    }

    public PaymentState putMap(MapProto map) {
        j();
        ((ProtoValue) b).set(ProtoValue.KIND_MAP, map);
        return this;
    }

    public PaymentState putMapBuilder(MapProtoBuilder map) {
        return putMap((MapProto) map.h());
    }

    public PaymentState putArrayBuilder(ArrayProtoBuilder array) {
        j();
        ((ProtoValue) b).set(ProtoValue.KIND_ARRAY, array.h());
        return this;
    }

    public PaymentState putDouble(double value) {
        j();
        ((ProtoValue) b).set(ProtoValue.KIND_DOUBLE, value);
        return this;
    }
}
