/*
 * Converts Purchase2 objects to and from a seventeen-element structure for kotlinx.serialization.
 * The descriptor built in the static block fixes each element's name and index. Those indices must
 * agree across childSerializers, the deserialize switch, the serialize calls and the mask bits.
 * deserialize accepts elements in any order, records each one seen as bit 1 << index, and passes
 * the mask and the collected values to Purchase2's mask constructor. serialize skips most elements
 * that hold their default value, but always writes lastVerifiedAt and createdAt.
 */
package app.torlatix.models;

import java.time.LocalDateTime;
import kg.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import lg.SerialDescriptor;
import mg.CompositeDecoder;
import mg.CompositeEncoder;
import mg.Decoder;
import mg.Encoder;
import ng.BooleanSerializer;
import ng.GeneratedSerializer;
import ng.LongSerializer;
import ng.PluginGeneratedSerialDescriptor;
import ng.StringSerializer;
import app.core.SharedUtils;
import app.data.LocalDateTimeSerializer;
import models.PaymentState;
import models.ProductType;
import models.Purchase2;
import models.PurchaseSource;
import models.PurchaseState;

public final class PurchaseSerializer implements GeneratedSerializer {
    public static final PurchaseSerializer INSTANCE = new PurchaseSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Passing INSTANCE here depends on its field initializer having already run, which holds
        // because static initializers run in textual order. The count 17 must match the number of
        // addElement calls below.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.valmevel.torlatix.models.Purchase", INSTANCE, 17);
        // The true flag marks every element as optional, so input may leave any of them out; an
        // absent element leaves its mask bit clear.
        serialDescriptor.addElement("uuid", true);
        serialDescriptor.addElement("orderId", true);
        serialDescriptor.addElement("productId", true);
        serialDescriptor.addElement("productType", true);
        serialDescriptor.addElement("purchaseSource", true);
        serialDescriptor.addElement("isAcknowledged", true);
        serialDescriptor.addElement("lastVerifiedAt", true);
        serialDescriptor.addElement("createdAt", true);
        serialDescriptor.addElement("startDate", true);
        serialDescriptor.addElement("expiryDate", true);
        serialDescriptor.addElement("purchaseState", true);
        serialDescriptor.addElement("isConsumed", true);
        serialDescriptor.addElement("isAutoRenewing", true);
        serialDescriptor.addElement("paymentState", true);
        serialDescriptor.addElement("autoResumeDate", true);
        serialDescriptor.addElement("cancellationDate", true);
        serialDescriptor.addElement("id", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // result[i] serves descriptor element i. Slots 3, 4, 10 and 13, the four enum-typed
        // fields, reuse the entry at the same index of Purchase2.serializers. Slots 0, 1 and 8 to
        // 15 go through hf.z_2.B, and these are exactly the elements that deserialize reads with
        // decodeNullableSerializableElement.
        KSerializer[] serializers = Purchase2.serializers;
        KSerializer[] result = new KSerializer[17];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        result[0] = hf.z_2.B(stringSerializer);
        result[1] = hf.z_2.B(stringSerializer);
        result[2] = stringSerializer;
        result[3] = serializers[3];
        result[4] = serializers[4];
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        result[5] = booleanSerializer;
        LocalDateTimeSerializer dateTimeSerializer = LocalDateTimeSerializer.INSTANCE;
        result[6] = dateTimeSerializer;
        result[7] = dateTimeSerializer;
        result[8] = hf.z_2.B(dateTimeSerializer);
        result[9] = hf.z_2.B(dateTimeSerializer);
        result[10] = hf.z_2.B(serializers[10]);
        result[11] = hf.z_2.B(booleanSerializer);
        result[12] = hf.z_2.B(booleanSerializer);
        result[13] = hf.z_2.B(serializers[13]);
        result[14] = hf.z_2.B(dateTimeSerializer);
        result[15] = hf.z_2.B(dateTimeSerializer);
        result[16] = LongSerializer.INSTANCE;
        return result;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        hf.z_2.p(decoder, "decoder");
        CompositeDecoder decoder2 = decoder.beginStructure(descriptor);
        KSerializer[] serializers = Purchase2.serializers;
        // The boolean result of decodeSequentially is discarded, so elements are always read
        // through the index loop below.
        decoder2.decodeSequentially();
        // Each local keeps this starting value (null, false or 0L) unless its element arrives. The
        // mask tells Purchase2's constructor which values were actually read.
        LocalDateTime lastVerifiedAt = null;
        Boolean isConsumed = null;
        PurchaseState purchaseState = null;
        LocalDateTime expiryDate = null;
        LocalDateTime autoResumeDate = null;
        LocalDateTime cancellationDate = null;
        PaymentState paymentState = null;
        ProductType productType = null;
        PurchaseSource purchaseSource = null;
        Boolean isAutoRenewing = null;
        String productId = null;
        String uuid = null;
        String orderId = null;
        long uuidHash = 0L;
        // Each element read sets bit 1 << index. Example: input with only productId and createdAt
        // gives mask 4 | 128 = 132. An element read twice sets the same bit again, and the later
        // value replaces the earlier one.
        int mask = 0;
        boolean isAcknowledged = false;
        boolean reading = true;
        LocalDateTime createdAt = null;
        LocalDateTime startDate = null;

        while (reading) {
            int index = decoder2.decodeElementIndex(descriptor);
            switch (index) {
                // -1 is the decoder's signal that no elements remain.
                case -1:
                    reading = false;
                    break;
                case 0:
                    uuid = (String) decoder2.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, uuid);
                    mask |= 1;
                    break;
                case 1:
                    orderId = (String) decoder2.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, orderId);
                    mask |= 2;
                    break;
                case 2:
                    productId = decoder2.decodeStringElement(descriptor, 2);
                    mask |= 4;
                    break;
                case 3:
                    productType = (ProductType) decoder2.decodeSerializableElement(descriptor, 3, serializers[3], productType);
                    mask |= 8;
                    break;
                case 4:
                    purchaseSource = (PurchaseSource) decoder2.decodeSerializableElement(descriptor, 4, serializers[4], purchaseSource);
                    mask |= 16;
                    break;
                case 5:
                    isAcknowledged = decoder2.decodeBooleanElement(descriptor, 5);
                    mask |= 32;
                    break;
                case 6:
                    lastVerifiedAt = (LocalDateTime) decoder2.decodeSerializableElement(descriptor, 6, LocalDateTimeSerializer.INSTANCE, lastVerifiedAt);
                    mask |= 64;
                    break;
                case 7:
                    createdAt = (LocalDateTime) decoder2.decodeSerializableElement(descriptor, 7, LocalDateTimeSerializer.INSTANCE, createdAt);
                    mask |= 128;
                    break;
                case 8:
                    startDate = (LocalDateTime) decoder2.decodeNullableSerializableElement(descriptor, 8, LocalDateTimeSerializer.INSTANCE, startDate);
                    mask |= 256;
                    break;
                case 9:
                    expiryDate = (LocalDateTime) decoder2.decodeNullableSerializableElement(descriptor, 9, LocalDateTimeSerializer.INSTANCE, expiryDate);
                    mask |= 512;
                    break;
                case 10:
                    purchaseState = (PurchaseState) decoder2.decodeNullableSerializableElement(descriptor, 10, serializers[10], purchaseState);
                    mask |= 1024;
                    break;
                case 11:
                    isConsumed = (Boolean) decoder2.decodeNullableSerializableElement(descriptor, 11, BooleanSerializer.INSTANCE, isConsumed);
                    mask |= 2048;
                    break;
                case 12:
                    isAutoRenewing = (Boolean) decoder2.decodeNullableSerializableElement(descriptor, 12, BooleanSerializer.INSTANCE, isAutoRenewing);
                    mask |= 4096;
                    break;
                case 13:
                    paymentState = (PaymentState) decoder2.decodeNullableSerializableElement(descriptor, 13, serializers[13], paymentState);
                    mask |= 8192;
                    break;
                case 14:
                    autoResumeDate = (LocalDateTime) decoder2.decodeNullableSerializableElement(descriptor, 14, LocalDateTimeSerializer.INSTANCE, autoResumeDate);
                    mask |= 16384;
                    break;
                case 15:
                    cancellationDate = (LocalDateTime) decoder2.decodeNullableSerializableElement(descriptor, 15, LocalDateTimeSerializer.INSTANCE, cancellationDate);
                    mask |= 32768;
                    break;
                case 16:
                    uuidHash = decoder2.decodeLongElement(descriptor, 16);
                    mask |= 65536;
                    break;
                // Any index outside 0 to 16 stops decoding with UnknownFieldException rather than
                // skipping the element.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        // endStructure must follow the loop so the structure opened by beginStructure is closed
        // before the object is built.
        decoder2.endStructure(descriptor);
        // The mask comes first, and the remaining arguments follow element index order.
        return new Purchase2(mask, uuid, orderId, productId, productType, purchaseSource, isAcknowledged, lastVerifiedAt, createdAt, startDate, expiryDate, purchaseState, isConsumed, isAutoRenewing, paymentState, autoResumeDate, cancellationDate, uuidHash);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast runs before any check, so a value that is not a Purchase2 throws
        // ClassCastException.
        Purchase2 purchase = (Purchase2) value;
        hf.z_2.p(encoder, "encoder");
        hf.z_2.p(purchase, "value");
        CompositeEncoder encoder2 = encoder.beginStructure(descriptor);
        KSerializer[] serializers = Purchase2.serializers;
        // Each element is written when defaults are encoded or when it differs from its default.
        if (encoder2.i(descriptor) || purchase.uuid != null) {
            encoder2.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, purchase.uuid);
        }

        if (encoder2.i(descriptor) || purchase.orderId != null) {
            encoder2.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, purchase.orderId);
        }

        // An empty productId counts as the default, so it is left out unless defaults are encoded.
        if (encoder2.i(descriptor) || !hf.z_2.g(purchase.productId, "")) {
            ((t3.a_2) encoder2).E(descriptor, 2, purchase.productId);
        }

        if (encoder2.i(descriptor) || purchase.productType != ProductType.DEFAULT) {
            ((t3.a_2) encoder2).D(descriptor, 3, serializers[3], purchase.productType);
        }

        // purchaseSource treats OTHER as its default, while productType uses its DEFAULT constant.
        if (encoder2.i(descriptor) || purchase.purchaseSource != PurchaseSource.OTHER) {
            ((t3.a_2) encoder2).D(descriptor, 4, serializers[4], purchase.purchaseSource);
        }

        // isAcknowledged is written only when true or when defaults are encoded.
        if (encoder2.i(descriptor) || purchase.isAcknowledged) {
            ((t3.a_2) encoder2).y(descriptor, 5, purchase.isAcknowledged);
        }

        LocalDateTimeSerializer dateTimeSerializer = LocalDateTimeSerializer.INSTANCE;
        // encoder3 is encoder2 under the t3.a_2 cast, and elements 6, 7 and 16 are written through
        // it.
        t3.a_2 encoder3 = (t3.a_2) encoder2;
        // lastVerifiedAt and createdAt have no default check, so they are written on every call.
        encoder3.D(descriptor, 6, dateTimeSerializer, purchase.lastVerifiedAt);
        encoder3.D(descriptor, 7, dateTimeSerializer, purchase.createdAt);
        if (encoder2.i(descriptor) || purchase.startDate != null) {
            encoder2.encodeNullableSerializableElement(descriptor, 8, dateTimeSerializer, purchase.startDate);
        }

        if (encoder2.i(descriptor) || purchase.expiryDate != null) {
            encoder2.encodeNullableSerializableElement(descriptor, 9, dateTimeSerializer, purchase.expiryDate);
        }

        if (encoder2.i(descriptor) || purchase.purchaseState != null) {
            encoder2.encodeNullableSerializableElement(descriptor, 10, serializers[10], purchase.purchaseState);
        }

        if (encoder2.i(descriptor) || purchase.isConsumed != null) {
            encoder2.encodeNullableSerializableElement(descriptor, 11, BooleanSerializer.INSTANCE, purchase.isConsumed);
        }

        if (encoder2.i(descriptor) || purchase.isAutoRenewing != null) {
            encoder2.encodeNullableSerializableElement(descriptor, 12, BooleanSerializer.INSTANCE, purchase.isAutoRenewing);
        }

        if (encoder2.i(descriptor) || purchase.paymentState != null) {
            encoder2.encodeNullableSerializableElement(descriptor, 13, serializers[13], purchase.paymentState);
        }

        if (encoder2.i(descriptor) || purchase.autoResumeDate != null) {
            encoder2.encodeNullableSerializableElement(descriptor, 14, dateTimeSerializer, purchase.autoResumeDate);
        }

        if (encoder2.i(descriptor) || purchase.cancellationDate != null) {
            encoder2.encodeNullableSerializableElement(descriptor, 15, dateTimeSerializer, purchase.cancellationDate);
        }

        // uuidHash counts as default when it equals the hash of uuid. Example: a purchase whose
        // uuidHash was computed from its own uuid omits element 16, and only a hash that differs
        // is written unless defaults are encoded.
        if (encoder2.i(descriptor) || purchase.uuidHash != SharedUtils.hashString(purchase.uuid)) {
            encoder3.C(descriptor, 16, purchase.uuidHash);
        }

        // Closes the structure opened by beginStructure, so every element write above must come
        // before it.
        encoder2.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return ng.n0_2.b;
    }
}
