/*
 * Encodes a WidgetSizeContainer as two elements: the int id at index 0 and a nested WidgetSize at
 * index 1, written and read through WidgetSizeSerializer. Decoding accepts the two elements in
 * whatever order the decoder yields them and records which ones it saw in a two-bit mask. That
 * mask goes to the container's checking constructor. A record lacking either element therefore
 * fails there instead of producing a zero id or a null size.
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

public final class WidgetSizeContainerSerializer implements GeneratedSerializer {

    /**
     * Shared instance, declared before the static block so that the descriptor can reference it.
     */
    public static final WidgetSizeContainerSerializer INSTANCE = new WidgetSizeContainerSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public void serialize(Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        final PluginGeneratedSerialDescriptor serialDesc;
        final CompositeEncoder output;
        final WidgetSizeContainer container = (WidgetSizeContainer) value;

        serialDesc = WidgetSizeContainerSerializer.descriptor;
        output = encoder.beginStructure(serialDesc);
        output.encodeIntElement(serialDesc, 0, container.id);
        // WidgetSizeSerializer opens and closes its own nested structure inside this one.
        output.encodeSerializableElement(serialDesc, 1, WidgetSizeSerializer.INSTANCE, container.size);
        output.endStructure(serialDesc);
    }

    @Override
    public KSerializer[] childSerializers() {
        // Must match the descriptor order: index 0 is an int and index 1 is a WidgetSize.
        return new KSerializer[]{IntSerializer.INSTANCE, WidgetSizeSerializer.INSTANCE};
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
        WidgetSize size;
        int bits;
        int id;
        int index;

        serialDesc = WidgetSizeContainerSerializer.descriptor;
        input = decoder.beginStructure(serialDesc);
        // The result is discarded, so decoding always goes through the index loop.
        input.decodeSequentially();
        read = true;
        size = null;
        bits = 0;
        id = 0;
        while(read) {
            index = input.decodeElementIndex(serialDesc);
            // -1 ends the loop. Indices 0 and 1 are the two known elements, and any other index
            // throws.
            if(index != -1) {
                if(index != 0) {
                    if(index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    // The size decoded so far is passed as the previous value in case index 1
                    // appears again.
                    size = (WidgetSize)input.decodeSerializableElement(serialDesc, 1, WidgetSizeSerializer.INSTANCE, size);
                    bits |= 2;
                }
                else {
                    id = input.decodeIntElement(serialDesc, 0);
                    bits |= 1;
                }
            }
            else {
                read = false;
            }
        }
        input.endStructure(serialDesc);
        // For example, input with only id gives bits 1, which the constructor rejects because it
        // requires mask 3.
        return new WidgetSizeContainer(bits, id, size);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // Both elements are marked required, matching the constructor's check for mask 3.
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.valmevel.torlatix.WidgetSizeContainer", WidgetSizeContainerSerializer.INSTANCE, 2);
        serialDesc.addElement("id", false);
        serialDesc.addElement("size", false);
        descriptor = serialDesc;
    }
}
