/*
 * Converts attendance limit values to and from a four-element serial structure: subject uuid,
 * absent limit, late limit and the excused flag. The static descriptor fixes the element names and
 * indices, and both serialize and deserialize address elements by those same indices. Writing
 * skips any element still at its default unless the encoder asks for defaults, so the output can
 * be partial. Reading accepts elements in any order, records each one seen in a bitmask, and hands
 * that mask with the raw values to the AttendanceLimit constructor.
 */
package app.torlatix.models;

import hf.Intrinsics;
import kg.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import lg.SerialDescriptor;
import mg.CompositeDecoder;
import mg.CompositeEncoder;
import mg.Decoder;
import mg.Encoder;
import ng.BooleanSerializer;
import ng.GeneratedSerializer;
import ng.IntSerializer;
import ng.PluginGeneratedSerialDescriptor;
import ng.PluginHelperInterfacesKt;
import ng.StringSerializer;
import t3.CompositeEncoderImpl;

public final class AttendanceLimitSerializer implements GeneratedSerializer {
    public static final AttendanceLimitSerializer INSTANCE = new AttendanceLimitSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Four elements are added, each with the optional flag set, so input may leave any of them
        // out. The order of these calls defines indices 0 to 3, which are used below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.valmevel.torlatix.models.AttendanceLimit", INSTANCE, 4);
        pluginGeneratedSerialDescriptor.addElement("subjectUuid", true);
        pluginGeneratedSerialDescriptor.addElement("absentLimit", true);
        pluginGeneratedSerialDescriptor.addElement("lateLimit", true);
        pluginGeneratedSerialDescriptor.addElement("doNotCountExcused", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        AttendanceLimit value = (AttendanceLimit) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder iBeginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Each element is written only when the encoder asks for defaults or the value differs
        // from its default. The defaults are a null uuid, 10 for both limits, and false for the
        // flag. Example: uuid null, absentLimit 10, lateLimit 3, flag false, with no defaults
        // requested, writes just index 2 with value 3.
        boolean encodeSubjectUuid = iBeginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor);
        String subjectUuid = value.subjectUuid;
        if (encodeSubjectUuid || subjectUuid != null) {
            iBeginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, StringSerializer.INSTANCE, subjectUuid);
        }
        boolean encodeAbsentLimit = iBeginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor);
        int absentLimit = value.absentLimit;
        if (encodeAbsentLimit || absentLimit != 10) {
            ((CompositeEncoderImpl) iBeginStructure).encodeIntElement(1, absentLimit, pluginGeneratedSerialDescriptor);
        }
        boolean encodeLateLimit = iBeginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor);
        int lateLimit = value.lateLimit;
        if (encodeLateLimit || lateLimit != 10) {
            ((CompositeEncoderImpl) iBeginStructure).encodeIntElement(2, lateLimit, pluginGeneratedSerialDescriptor);
        }
        boolean encodeDoNotCountExcused = iBeginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor);
        boolean doNotCountExcused = value.doNotCountExcused;
        // The flag is written only when true, since false is its default.
        if (encodeDoNotCountExcused || doNotCountExcused) {
            ((CompositeEncoderImpl) iBeginStructure).encodeBooleanElement(pluginGeneratedSerialDescriptor, 3, doNotCountExcused);
        }
        // Closes the structure opened above; every beginStructure needs this matching end.
        iBeginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Array positions follow the descriptor indices. Slot 0 is nullable because subjectUuid
        // may be null.
        KSerializer[] serializers = new KSerializer[4];
        serializers[0] = Intrinsics.getNullable(StringSerializer.INSTANCE);
        serializers[2] = serializers[1] = IntSerializer.INSTANCE;
        serializers[3] = BooleanSerializer.INSTANCE;
        return serializers;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder iBegin = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        iBegin.decodeSequentially();
        String subjectUuid = null;
        boolean reading = true;
        // Bit n of seenFields is set when element n is read (1, 2, 4, 8). The zero and false
        // starting values are placeholders, so only the mask tells a read value from an absent
        // one.
        int seenFields = 0;
        int absentLimit = 0;
        int lateLimit = 0;
        boolean doNotCountExcused = false;
        while (reading) {
            // An index of -1 marks the end of the structure and stops the loop. Elements may
            // arrive in any order, and a repeated one overwrites the earlier value.
            int index = iBegin.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                // Any index other than 0 to 3 aborts decoding.
                                throw new UnknownFieldException(index);
                            }
                            doNotCountExcused = iBegin.decodeBooleanElement(pluginGeneratedSerialDescriptor, 3);
                            seenFields |= 8;
                            continue;
                        }
                        lateLimit = iBegin.decodeIntElement(pluginGeneratedSerialDescriptor, 2);
                        seenFields |= 4;
                        continue;
                    }
                    absentLimit = iBegin.decodeIntElement(pluginGeneratedSerialDescriptor, 1);
                    seenFields |= 2;
                    continue;
                }
                subjectUuid = (String) iBegin.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, StringSerializer.INSTANCE, subjectUuid);
                seenFields |= 1;
                continue;
            }
            reading = false;
        }
        iBegin.endStructure(pluginGeneratedSerialDescriptor);
        // Example: input holding only lateLimit 3 gives seenFields 4, so the constructor receives
        // absentLimit 0 with its bit clear.
        return new AttendanceLimit(seenFields, subjectUuid, absentLimit, lateLimit, doNotCountExcused);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
