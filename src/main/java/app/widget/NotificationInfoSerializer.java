/*
 * Converts NotificationInfo to and from kotlinx.serialization encoders and decoders as fourteen
 * indexed elements, in the fixed order set by the descriptor built in the static block. serialize
 * always writes elements 0 to 4. It writes the rest only when they differ from their default value
 * or the format asks for defaults. deserialize accepts elements in any order the decoder yields
 * and records each index it sees in a bitmask. It passes that mask, together with the decoded
 * values, to a NotificationInfo constructor. childSerializers and getDescriptor expose the same
 * element layout to the library.
 */
package app.widget;

import java.time.LocalDate;

import app.data.LocalDateSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class NotificationInfoSerializer implements GeneratedSerializer {

    /**
     * Declared before the static block, which passes it to the descriptor, so it is already set
     * when that block runs.
     */
    public static final NotificationInfoSerializer INSTANCE = new NotificationInfoSerializer();
    /**
     * Holds elements 0 to 13 in the order used by serialize, deserialize and childSerializers. It
     * is assigned once, in the static block.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public void serialize(Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        final PluginGeneratedSerialDescriptor serialDesc;
        final CompositeEncoder output;
        final NotificationInfo info = (NotificationInfo) value;

        serialDesc = NotificationInfoSerializer.descriptor;
        // Every element write goes through this composite encoder, which endStructure closes after
        // the last optional element.
        output = encoder.beginStructure(serialDesc);
        // Elements 0 to 4 are written unconditionally. Their descriptor entries are marked as not
        // optional.
        output.encodeIntElement(serialDesc, 0, info.id);
        output.encodeStringElement(serialDesc, 1, info.channel);
        output.encodeStringElement(serialDesc, 2, info.title);
        output.encodeStringElement(serialDesc, 3, info.body);
        output.encodeSerializableElement(serialDesc, 4, LocalDateSerializer.INSTANCE, info.date);
        // Optional elements are skipped when they hold their default, unless the format's
        // shouldEncodeElementDefault asks for defaults to be written. For group the default tested
        // is null.
        if(output.shouldEncodeElementDefault(serialDesc, 5) || info.group != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, info.group);
        }
        // category counts as default when it equals event. A category of event is left out, and
        // any other string is written.
        if(output.shouldEncodeElementDefault(serialDesc, 6) || !Intrinsics.areEqual(info.category, "event")) {
            output.encodeStringElement(serialDesc, 6, info.category);
        }
        // Priority 1 is treated as the default. For example, a priority of 3 is written and a
        // priority of 1 is not.
        if(output.shouldEncodeElementDefault(serialDesc, 7) || info.priority != 1) {
            output.encodeIntElement(serialDesc, 7, info.priority);
        }
        // Elements 8 to 13 follow the same rule as group: each is written only when non-null or
        // when defaults are requested.
        if(output.shouldEncodeElementDefault(serialDesc, 8) || info.url != null) {
            output.encodeNullableSerializableElement(serialDesc, 8, StringSerializer.INSTANCE, info.url);
        }
        if(output.shouldEncodeElementDefault(serialDesc, 9) || info.cancelEventId != null) {
            output.encodeNullableSerializableElement(serialDesc, 9, StringSerializer.INSTANCE, info.cancelEventId);
        }
        if(output.shouldEncodeElementDefault(serialDesc, 10) || info.markCompletedAssignmentId != null) {
            output.encodeNullableSerializableElement(serialDesc, 10, StringSerializer.INSTANCE, info.markCompletedAssignmentId);
        }
        if(output.shouldEncodeElementDefault(serialDesc, 11) || info.snoozeAssignmentId != null) {
            output.encodeNullableSerializableElement(serialDesc, 11, StringSerializer.INSTANCE, info.snoozeAssignmentId);
        }
        if(output.shouldEncodeElementDefault(serialDesc, 12) || info.markCompletedTaskId != null) {
            output.encodeNullableSerializableElement(serialDesc, 12, StringSerializer.INSTANCE, info.markCompletedTaskId);
        }
        if(output.shouldEncodeElementDefault(serialDesc, 13) || info.snoozeTaskId != null) {
            output.encodeNullableSerializableElement(serialDesc, 13, StringSerializer.INSTANCE, info.snoozeTaskId);
        }
        output.endStructure(serialDesc);
    }

    @Override
    public KSerializer[] childSerializers() {
        // Order and nullability must match the descriptor indices. Index 4 uses the app's
        // LocalDate serializer, and the six optional string elements plus group are wrapped so
        // that they accept null.
        return new KSerializer[]{
            IntSerializer.INSTANCE,
            StringSerializer.INSTANCE,
            StringSerializer.INSTANCE,
            StringSerializer.INSTANCE,
            LocalDateSerializer.INSTANCE,
            BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
            StringSerializer.INSTANCE,
            IntSerializer.INSTANCE,
            BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)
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
        int bits;
        int id;
        String channel;
        String title;
        String body;
        LocalDate date;
        String group;
        String category;
        int priority;
        String url;
        String cancelEventId;
        String markCompletedAssignmentId;
        String snoozeAssignmentId;
        String markCompletedTaskId;
        String snoozeTaskId;
        boolean read;
        int index;

        serialDesc = NotificationInfoSerializer.descriptor;
        // The result of decodeSequentially is discarded, so the element-index loop below runs for
        // every format.
        input = decoder.beginStructure(serialDesc);
        input.decodeSequentially();
        read = true;
        // An element absent from the input keeps this zero or null placeholder, and its bit in the
        // mask stays clear.
        id = 0;
        priority = 0;
        // Bit n is set when element n is decoded. For example, reading only id, channel, title,
        // body and date gives 1+2+4+8+16 = 0x1F.
        bits = 0;
        channel = null;
        title = null;
        body = null;
        date = null;
        group = null;
        category = null;
        url = null;
        cancelEventId = null;
        markCompletedAssignmentId = null;
        snoozeAssignmentId = null;
        markCompletedTaskId = null;
        snoozeTaskId = null;
        while(read) {
            // The decoder returns -1 once the structure has no more elements, which ends the loop.
            index = input.decodeElementIndex(serialDesc);
            switch(index) {
                case -1: {
                    read = false;
                    break;
                }
                case 0: {
                    id = input.decodeIntElement(serialDesc, 0);
                    bits |= 1;
                    break;
                }
                case 1: {
                    channel = input.decodeStringElement(serialDesc, 1);
                    bits |= 2;
                    break;
                }
                case 2: {
                    title = input.decodeStringElement(serialDesc, 2);
                    bits |= 4;
                    break;
                }
                case 3: {
                    body = input.decodeStringElement(serialDesc, 3);
                    bits |= 8;
                    break;
                }
                case 4: {
                    // The value decoded so far is passed as the previous value. This matters only
                    // if the same index appears more than once.
                    date = (LocalDate)input.decodeSerializableElement(serialDesc, 4, LocalDateSerializer.INSTANCE, date);
                    bits |= 16;
                    break;
                }
                case 5: {
                    group = (String)input.decodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, group);
                    bits |= 0x20;
                    break;
                }
                case 6: {
                    category = input.decodeStringElement(serialDesc, 6);
                    bits |= 0x40;
                    break;
                }
                case 7: {
                    priority = input.decodeIntElement(serialDesc, 7);
                    bits |= 0x80;
                    break;
                }
                case 8: {
                    url = (String)input.decodeNullableSerializableElement(serialDesc, 8, StringSerializer.INSTANCE, url);
                    bits |= 0x100;
                    break;
                }
                case 9: {
                    cancelEventId = (String)input.decodeNullableSerializableElement(serialDesc, 9, StringSerializer.INSTANCE, cancelEventId);
                    bits |= 0x200;
                    break;
                }
                case 10: {
                    markCompletedAssignmentId = (String)input.decodeNullableSerializableElement(serialDesc, 10, StringSerializer.INSTANCE, markCompletedAssignmentId);
                    bits |= 0x400;
                    break;
                }
                case 11: {
                    snoozeAssignmentId = (String)input.decodeNullableSerializableElement(serialDesc, 11, StringSerializer.INSTANCE, snoozeAssignmentId);
                    bits |= 0x800;
                    break;
                }
                case 12: {
                    markCompletedTaskId = (String)input.decodeNullableSerializableElement(serialDesc, 12, StringSerializer.INSTANCE, markCompletedTaskId);
                    bits |= 0x1000;
                    break;
                }
                case 13: {
                    snoozeTaskId = (String)input.decodeNullableSerializableElement(serialDesc, 13, StringSerializer.INSTANCE, snoozeTaskId);
                    bits |= 0x2000;
                    break;
                }
                default: {
                    // An index outside 0 to 13 means the decoder reported an element that this
                    // descriptor does not declare.
                    throw new UnknownFieldException(index);
                }
            }
        }
        input.endStructure(serialDesc);
        // The mask goes first, so the constructor receives which of the fourteen elements were
        // present alongside their values.
        return new NotificationInfo(bits, id, channel, title, body, date, group, category, priority, url, cancelEventId, markCompletedAssignmentId, snoozeAssignmentId, markCompletedTaskId, snoozeTaskId);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return NotificationInfoSerializer.descriptor;
    }

    static {
        // The third argument is the element count. Each name's index is its position in the
        // addElement sequence, so the calls must stay in this order. The boolean marks the element
        // as optional, and it is true exactly for the elements serialize may skip.
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.valmevel.torlatix.NotificationInfo", NotificationInfoSerializer.INSTANCE, 14);
        serialDesc.addElement("id", false);
        serialDesc.addElement("channel", false);
        serialDesc.addElement("title", false);
        serialDesc.addElement("body", false);
        serialDesc.addElement("date", false);
        serialDesc.addElement("group", true);
        serialDesc.addElement("category", true);
        serialDesc.addElement("priority", true);
        serialDesc.addElement("url", true);
        serialDesc.addElement("cancelEventId", true);
        serialDesc.addElement("markCompletedAssignmentId", true);
        serialDesc.addElement("snoozeAssignmentId", true);
        serialDesc.addElement("markCompletedTaskId", true);
        serialDesc.addElement("snoozeTaskId", true);
        descriptor = serialDesc;
    }
}
