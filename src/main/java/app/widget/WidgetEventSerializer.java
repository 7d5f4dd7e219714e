/*
 * Converts WidgetEvent to and from kotlinx.serialization form as a structure of six indexed
 * elements. The static descriptor fixes the field names and their indexes 0 to 5, and serialize(),
 * childSerializers() and deserialize() all address fields by those same indexes, so the four must
 * change together. Decoding records each field read in a bit mask and hands it to WidgetEvent's
 * checking constructor, which rejects input missing any field.
 */
package app.widget;

import kotlinx.serialization.UnknownFieldException;

import stdlib.KtHelpers;

import serial.Serializer;

import descriptors.Descriptor;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;
import encoding.Decoder;
import encoding.Encoder;

import serialimpl.GeneratedSerializer;
import ng.IntSerializer;
import serialimpl.InternalSerializers;
import ng.StringSerializer;
import serialimpl.TypedListStore;

import codec.ElementEncoder;

public final class WidgetEventSerializer implements GeneratedSerializer {
    public static final TypedListStore descriptor;
    /**
     * Declared before the static block, so INSTANCE is already set when the block passes it to the
     * descriptor.
     */
    public static final WidgetEventSerializer INSTANCE = new WidgetEventSerializer();

    static {
        // Serial name plus an element count of 6; the addField calls below must follow the index
        // order used when encoding and decoding.
        TypedListStore typedListStore = new TypedListStore("com.valmevel.torlatix.WidgetEvent", INSTANCE, 6);
        typedListStore.addField("uuid", false);
        typedListStore.addField("color", false);
        typedListStore.addField("icon", false);
        typedListStore.addField("type", false);
        typedListStore.addField("title", false);
        typedListStore.addField("details", false);
        descriptor = typedListStore;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        WidgetEvent widgetEvent = (WidgetEvent) obj;
        KtHelpers.checkNotNullParameter(encoder, "encoder");
        KtHelpers.checkNotNullParameter(widgetEvent, "value");
        TypedListStore typedListStore = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(typedListStore);
        WidgetEventCompanion widgetEventCompanion = WidgetEvent.Companion;
        // uuid is the only field written through a nullable serializer.
        beginStructure.encodeNullableSerializableElement(typedListStore, 0, StringSerializer.INSTANCE, widgetEvent.uuid);
        ((ElementEncoder) beginStructure).encodeIntElement(1, widgetEvent.color, typedListStore);
        ((ElementEncoder) beginStructure).encodeIntElement(2, widgetEvent.icon, typedListStore);
        ((ElementEncoder) beginStructure).encodeSerializableElement(typedListStore, 3, WidgetEvent.SERIALIZERS[3], widgetEvent.type);
        ((ElementEncoder) beginStructure).encodeStringElement(typedListStore, 4, widgetEvent.title);
        ((ElementEncoder) beginStructure).encodeStringElement(typedListStore, 5, widgetEvent.details);
        beginStructure.endStructure(typedListStore);
    }

    @Override
    public final Serializer[] childSerializers() {
        Serializer[] serializerArr = WidgetEvent.SERIALIZERS;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Same order as the descriptor: a nullable string for uuid, two ints, the type's
        // serializer, then two strings.
        return new Serializer[]{KtHelpers.makeNullable(stringSerializer), IntSerializer.INSTANCE, IntSerializer.INSTANCE, serializerArr[3], stringSerializer, stringSerializer};
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        return InternalSerializers.EMPTY_SERIALIZERS;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        KtHelpers.checkNotNullParameter(decoder, "decoder");
        TypedListStore typedListStore = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(typedListStore);
        Serializer[] serializerArr = WidgetEvent.SERIALIZERS;
        beginStructure.beginDecoding();
        String uuid = null;
        WidgetEventType type = null;
        String title = null;
        String details = null;
        // Loop flag; stays true until the decoder reports -1, meaning no more elements in the
        // structure.
        boolean z = true;
        int seen = 0;
        int color = 0;
        int icon = 0;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(typedListStore);
            switch (decodeElementIndex) {
                case -1:
                    z = false;
                    break;
                case 0:
                    // Each case sets its own bit, from 1 for uuid up to 32 for details; input
                    // holding every field except icon ends with seen = 59, which the WidgetEvent
                    // constructor rejects.
                    uuid = (String) beginStructure.decodeNullableSerializableElement(typedListStore, 0, StringSerializer.INSTANCE, uuid);
                    seen |= 1;
                    break;
                case 1:
                    color = beginStructure.decodeIntElement(typedListStore, 1);
                    seen |= 2;
                    break;
                case 2:
                    icon = beginStructure.decodeIntElement(typedListStore, 2);
                    seen |= 4;
                    break;
                case 3:
                    type = (WidgetEventType) beginStructure.decodeSerializableElement(typedListStore, 3, serializerArr[3], type);
                    seen |= 8;
                    break;
                case 4:
                    title = beginStructure.decodeStringElement(typedListStore, 4);
                    seen |= 16;
                    break;
                case 5:
                    details = beginStructure.decodeStringElement(typedListStore, 5);
                    seen |= 32;
                    break;
                default:
                    // Any index other than -1 to 5 is rejected as an unknown field.
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(typedListStore);
        // Fields never read stay null or 0 here; the constructor's mask check stops such partial
        // objects.
        return new WidgetEvent(seen, uuid, color, icon, type, title, details);
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }
}
