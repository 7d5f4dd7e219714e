/*
 * Converts Event values to and from kotlinx.serialization formats through a descriptor of seven
 * optional elements indexed 0 to 6. serialize always writes date, startTime and endTime. It skips
 * uuid, status, self and id while they hold their default values, unless the encoder asks for
 * defaults. deserialize accepts elements in any order, records each one seen as a bit, and passes
 * the bits and values to the Event constructor. childSerializers returns one serializer per index
 * in the order the descriptor declares.
 */
package app.torlatix.models;

import app.core.SharedUtils;
import app.data.LocalDateSerializer;
import app.data.LocalTimeSerializer;
import app.encoding.ElementEncoder;
import java.time.LocalDate;
import java.time.LocalTime;

import kotlin.jvm.internal.Intrinsics;
import kg.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import lg.SerialDescriptor;
import mg.CompositeDecoder;
import mg.CompositeEncoder;
import mg.Decoder;
import mg.Encoder;
import ng.GeneratedSerializer;
import ng.LongSerializer;
import ng.PluginGeneratedSerialDescriptor;
import ng.PluginHelperInterfacesKt;
import ng.StringSerializer;

public final class EventSerializer implements GeneratedSerializer {
    public static final EventSerializer INSTANCE = new EventSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The order of addElement calls fixes the indices used in serialize, deserialize and
        // childSerializers; each element is marked optional, so input may omit any of them.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.valmevel.torlatix.models.Event", INSTANCE, 7);
        serialDescriptor.addElement("uuid", true);
        serialDescriptor.addElement("date", true);
        serialDescriptor.addElement("startTime", true);
        serialDescriptor.addElement("endTime", true);
        serialDescriptor.addElement("status", true);
        serialDescriptor.addElement("self", true);
        serialDescriptor.addElement("id", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Event event = (Event) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(event, "value");
        PluginGeneratedSerialDescriptor descriptor = EventSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        EventSerializerCompanion companion = Event.Companion;
        // Defaults checked below: uuid "", status NONE, self an empty CourseClass compared by
        // equals, and id the hash of uuid. A value equal to its default is left out unless
        // shouldEncodeElementDefault returns true.
        boolean encodeUuid = output.shouldEncodeElementDefault(descriptor);
        String uuid = event.uuid;
        if (encodeUuid || !Intrinsics.areEqual(uuid, "")) {
            ((ElementEncoder) output).encodeStringElement(descriptor, 0, uuid);
        }
        LocalDateSerializer dateSerializer = LocalDateSerializer.instance;
        ElementEncoder elementEncoder = (ElementEncoder) output;
        // Date and both times have no default check and are written for every event.
        elementEncoder.encodeSerializableElement(descriptor, 1, dateSerializer, event.date);
        LocalTimeSerializer timeSerializer = LocalTimeSerializer.INSTANCE;
        elementEncoder.encodeSerializableElement(descriptor, 2, timeSerializer, event.startTime);
        elementEncoder.encodeSerializableElement(descriptor, 3, timeSerializer, event.endTime);
        boolean encodeStatus = output.shouldEncodeElementDefault(descriptor);
        EventStatus status = event.status;
        if (encodeStatus || status != EventStatus.NONE) {
            elementEncoder.encodeSerializableElement(descriptor, 4, Event.childSerializers[4], status);
        }
        boolean encodeSelf = output.shouldEncodeElementDefault(descriptor);
        CourseClass self = event.self;
        if (encodeSelf || !Intrinsics.areEqual(self, new CourseClass())) {
            elementEncoder.encodeSerializableElement(descriptor, 5, SchoolClassSerializer.instance, self);
        }
        boolean encodeId = output.shouldEncodeElementDefault(descriptor);
        // Example: when uuidHash equals SharedUtils.hashString(uuid), no id is written and a
        // reader sees only the uuid.
        long id = event.uuidHash;
        // The id defaults to the hash of the uuid
        if (encodeId || id != SharedUtils.hashString(uuid)) {
            elementEncoder.encodeLongElement(descriptor, 6, id);
        }
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = EventSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        KSerializer[] childSerializers = Event.childSerializers;
        input.decodeSequentially();
        String uuid = null;
        LocalDate date = null;
        LocalTime startTime = null;
        LocalTime endTime = null;
        EventStatus status = null;
        CourseClass self = null;
        long id = 0L;
        int seen = 0;
        boolean reading = true;

        while(reading) {
            // Index -1 ends the structure. Indices 0 to 6 set bits 1 to 64, so input carrying only
            // uuid and date gives seen = 3. Any other index throws UnknownFieldException.
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    uuid = input.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    date = (LocalDate)input.decodeSerializableElement(descriptor, 1, LocalDateSerializer.instance, date);
                    seen |= 2;
                    break;
                case 2:
                    startTime = (LocalTime)input.decodeSerializableElement(descriptor, 2, LocalTimeSerializer.INSTANCE, startTime);
                    seen |= 4;
                    break;
                case 3:
                    endTime = (LocalTime)input.decodeSerializableElement(descriptor, 3, LocalTimeSerializer.INSTANCE, endTime);
                    seen |= 8;
                    break;
                case 4:
                    status = (EventStatus)input.decodeSerializableElement(descriptor, 4, childSerializers[4], status);
                    seen |= 16;
                    break;
                case 5:
                    self = (CourseClass)input.decodeSerializableElement(descriptor, 5, SchoolClassSerializer.instance, self);
                    seen |= 32;
                    break;
                case 6:
                    id = input.decodeLongElement(descriptor, 6);
                    seen |= 64;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        input.endStructure(descriptor);
        // Elements never read stay null, or 0 for id, and seen tells Event which ones were
        // present.
        return new Event(seen, uuid, date, startTime, endTime, status, self, id);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] eventSerializers = Event.childSerializers;
        KSerializer uuidSerializer = StringSerializer.INSTANCE;
        KSerializer dateSerializer = LocalDateSerializer.instance;
        KSerializer timeSerializer = LocalTimeSerializer.INSTANCE;
        KSerializer statusSerializer = eventSerializers[4];
        KSerializer selfSerializer = SchoolClassSerializer.instance;
        KSerializer idSerializer = LongSerializer.INSTANCE;
        return new KSerializer[]{uuidSerializer, dateSerializer, timeSerializer, timeSerializer, statusSerializer, selfSerializer, idSerializer};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
