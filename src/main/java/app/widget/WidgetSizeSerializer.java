/*
 * Encodes a WidgetSize as four required int elements in the order minWidth, maxWidth, minHeight,
 * maxHeight, under the descriptor built in the static block. Decoding reads the elements in
 * whatever order the decoder yields and sets one mask bit per element. It passes the mask to
 * WidgetSize's checking constructor, which throws unless all four bits are set.
 * WidgetSizeContainerSerializer uses this serializer for its nested size element.
 */
package app.widget;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class WidgetSizeSerializer implements GeneratedSerializer {

    /**
     * Shared instance, declared before the static block so that the descriptor can reference it.
     */
    public static final WidgetSizeSerializer INSTANCE = new WidgetSizeSerializer();
    /**
     * Lists four elements whose indices 0 to 3 are the positions used in serialize, deserialize
     * and childSerializers.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public void serialize(Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        final PluginGeneratedSerialDescriptor serialDesc;
        final CompositeEncoder output;
        final WidgetSize widgetSize = (WidgetSize) value;

        serialDesc = WidgetSizeSerializer.descriptor;
        output = encoder.beginStructure(serialDesc);
        // All four fields are written every time, since none is optional in the descriptor.
        output.encodeIntElement(serialDesc, 0, widgetSize.minWidth);
        output.encodeIntElement(serialDesc, 1, widgetSize.maxWidth);
        output.encodeIntElement(serialDesc, 2, widgetSize.minHeight);
        output.encodeIntElement(serialDesc, 3, widgetSize.maxHeight);
        output.endStructure(serialDesc);
    }

    @Override
    public KSerializer[] childSerializers() {
        // There is one int serializer per element, in descriptor order.
        return new KSerializer[]{
            IntSerializer.INSTANCE,
            IntSerializer.INSTANCE,
            IntSerializer.INSTANCE,
            IntSerializer.INSTANCE
        };
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDesc;
        CompositeDecoder input;
        boolean read;
        int minWidth;
        int maxWidth;
        int minHeight;
        int maxHeight;
        int bits;
        int index;

        serialDesc = WidgetSizeSerializer.descriptor;
        input = decoder.beginStructure(serialDesc);
        // The result is discarded, so decoding always runs through the index loop below.
        input.decodeSequentially();
        read = true;
        // A field absent from the input stays 0 here, and the constructor rejects it because its
        // bit is missing from the mask.
        minWidth = 0;
        maxWidth = 0;
        minHeight = 0;
        maxHeight = 0;
        bits = 0;
        while(read) {
            index = input.decodeElementIndex(serialDesc);
            // Dispatches on index: -1 ends the loop, 0 to 3 each decode one int and set bit 1, 2,
            // 4 or 8 respectively, and any other index throws.
            if(index != -1) {
                if(index != 0) {
                    if(index != 1) {
                        if(index != 2) {
                            if(index != 3) {
                                throw new UnknownFieldException(index);
                            }
                            maxHeight = input.decodeIntElement(serialDesc, 3);
                            bits |= 8;
                        }
                        else {
                            minHeight = input.decodeIntElement(serialDesc, 2);
                            bits |= 4;
                        }
                    }
                    else {
                        maxWidth = input.decodeIntElement(serialDesc, 1);
                        bits |= 2;
                    }
                }
                else {
                    minWidth = input.decodeIntElement(serialDesc, 0);
                    bits |= 1;
                }
            }
            else {
                read = false;
            }
        }
        input.endStructure(serialDesc);
        // For example, input missing minHeight gives bits 1+2+8 = 11. That is not 15, so the
        // constructor throws.
        return new WidgetSize(bits, minWidth, maxWidth, minHeight, maxHeight);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // The element count is 4, and the addElement order fixes each name's index. Every element
        // is marked required, matching the constructor's check that all four low bits are set.
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.valmevel.torlatix.WidgetSize", WidgetSizeSerializer.INSTANCE, 4);
        serialDesc.addElement("minWidth", false);
        serialDesc.addElement("maxWidth", false);
        serialDesc.addElement("minHeight", false);
        serialDesc.addElement("maxHeight", false);
        descriptor = serialDesc;
    }
}
