/*
 * Converts grade values to and from a ten-element serial structure whose names and indices are
 * fixed by the static descriptor. Serialization writes date and createdAt every time. It skips
 * each other element that still holds its default, unless the encoder asks for defaults. The grade
 * type and grading system elements use the serializers at positions 4 and 6 of
 * Grade.childSerializers in serialize, deserialize and childSerializers alike. Deserialization
 * collects elements in any order, sets one mask bit per element read, and passes that mask with
 * the values to the Grade constructor.
 */
package app.torlatix.models;

import hf.Intrinsics;
import java.time.LocalDate;
import java.time.LocalDateTime;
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
import app.core.SharedUtils;
import t3.CompositeEncoderImpl;
import app.data.BigDecimalSerializer;
import app.data.LocalDateSerializer;
import app.data.LocalDateTimeSerializer;

import java.math.BigDecimal;

public final class GradeSerializer implements GeneratedSerializer {
    public static final GradeSerializer INSTANCE = new GradeSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // All ten elements are flagged optional. The order of these calls sets indices 0 to 9,
        // which serialize and deserialize rely on.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.valmevel.torlatix.models.Grade", INSTANCE, 10);
        pluginGeneratedSerialDescriptor.addElement("uuid", true);
        pluginGeneratedSerialDescriptor.addElement("value", true);
        pluginGeneratedSerialDescriptor.addElement("subject", true);
        pluginGeneratedSerialDescriptor.addElement("date", true);
        pluginGeneratedSerialDescriptor.addElement("gradeType", true);
        pluginGeneratedSerialDescriptor.addElement("weight", true);
        pluginGeneratedSerialDescriptor.addElement("gradingSystem", true);
        pluginGeneratedSerialDescriptor.addElement("description", true);
        pluginGeneratedSerialDescriptor.addElement("createdAt", true);
        pluginGeneratedSerialDescriptor.addElement("id", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Grade value = (Grade) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder iBeginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        GradeCompanion companion = Grade.Companion;
        // These defaults suppress output: null uuid, empty value, a Subject equal to new
        // Subject(), GradeType.DEFAULT, null weight, GradingSystem.DEFAULT, empty description, and
        // a uuidHash equal to SharedUtils.hashString(uuid).
        boolean encodeUuid = iBeginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor);
        String uuid = value.uuid;
        if (encodeUuid || uuid != null) {
            iBeginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, StringSerializer.INSTANCE, uuid);
        }
        boolean encodeValue = iBeginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor);
        String gradeValue = value.value;
        if (encodeValue || !Intrinsics.areEqual(gradeValue, "")) {
            ((CompositeEncoderImpl) iBeginStructure).encodeStringElement(pluginGeneratedSerialDescriptor, 1, gradeValue);
        }
        boolean encodeSubject = iBeginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor);
        Subject subject = value.subject;
        // A fresh Subject() is built on every call just for this comparison, so the test relies on
        // Subject's equals.
        if (encodeSubject || !Intrinsics.areEqual(subject, new Subject())) {
            ((CompositeEncoderImpl) iBeginStructure).encodeSerializableElement(pluginGeneratedSerialDescriptor, 2, SubjectSerializer.INSTANCE, subject);
        }
        CompositeEncoderImpl encoderImpl = (CompositeEncoderImpl) iBeginStructure;
        // date has no default test and is always written at index 3.
        encoderImpl.encodeSerializableElement(pluginGeneratedSerialDescriptor, 3, LocalDateSerializer.INSTANCE, value.date);
        boolean encodeGradeType = iBeginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor);
        // Positions 4 and 6 of this array are also used by deserialize and childSerializers, so
        // the same serializer handles each element in both directions.
        KSerializer[] kSerializerArr = Grade.childSerializers;
        GradeType gradeType = value.gradeType;
        if (encodeGradeType || gradeType != GradeType.DEFAULT) {
            encoderImpl.encodeSerializableElement(pluginGeneratedSerialDescriptor, 4, kSerializerArr[4], gradeType);
        }
        boolean encodeWeight = iBeginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor);
        BigDecimal weight = value.weight;
        if (encodeWeight || weight != null) {
            iBeginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 5, BigDecimalSerializer.INSTANCE, weight);
        }
        boolean encodeGradingSystem = iBeginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor);
        GradingSystem gradingSystem = value.gradingSystem;
        if (encodeGradingSystem || gradingSystem != GradingSystem.DEFAULT) {
            encoderImpl.encodeSerializableElement(pluginGeneratedSerialDescriptor, 6, kSerializerArr[6], gradingSystem);
        }
        boolean encodeDescription = iBeginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor);
        String description = value.description;
        if (encodeDescription || !Intrinsics.areEqual(description, "")) {
            encoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 7, description);
        }
        // createdAt, like date, is always written.
        encoderImpl.encodeSerializableElement(pluginGeneratedSerialDescriptor, 8, LocalDateTimeSerializer.INSTANCE, value.createdAt);
        boolean encodeUuidHash = iBeginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor);
        long uuidHash = value.uuidHash;
        // The hash is omitted when it equals the hash of uuid. Example: uuid "a" with uuidHash
        // equal to SharedUtils.hashString("a"), and no defaults requested, writes no index 9.
        if (encodeUuidHash || uuidHash != SharedUtils.hashString(uuid)) {
            encoderImpl.encodeLongElement(pluginGeneratedSerialDescriptor, 9, uuidHash);
        }
        iBeginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] kSerializerArr = Grade.childSerializers;
        // Slots follow the descriptor indices. Slots 0 and 5 are nullable because uuid and weight
        // may be null.
        KSerializer[] serializers = new KSerializer[10];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[0] = Intrinsics.getNullable(stringSerializer);
        serializers[1] = stringSerializer;
        serializers[2] = SubjectSerializer.INSTANCE;
        serializers[3] = LocalDateSerializer.INSTANCE;
        serializers[4] = kSerializerArr[4];
        serializers[5] = Intrinsics.getNullable(BigDecimalSerializer.INSTANCE);
        serializers[6] = kSerializerArr[6];
        serializers[7] = stringSerializer;
        serializers[8] = LocalDateTimeSerializer.INSTANCE;
        serializers[9] = LongSerializer.INSTANCE;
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
        KSerializer[] kSerializerArr = Grade.childSerializers;
        iBegin.decodeSequentially();
        GradingSystem gradingSystem = null;
        String uuid = null;
        String value = null;
        Subject subject = null;
        LocalDate localDate = null;
        GradeType gradeType = null;
        BigDecimal bigDecimal = null;
        String description = null;
        // The starting values are placeholders. A field not in the input keeps null or 0, and only
        // its clear mask bit marks it as missing.
        long uuidHash = 0L;
        boolean reading = true;
        // The bit for index n is 1 << n, so the full mask with every element read is 1023.
        int seenFields = 0;
        LocalDateTime localDateTime = null;
        while (reading) {
            int index = iBegin.decodeElementIndex(pluginGeneratedSerialDescriptor);
            switch (index) {
                // -1 means no elements remain and ends the loop. A repeated index overwrites the
                // earlier value.
                case -1:
                    reading = false;
                    continue;
                case 0:
                    // uuid and weight use the nullable decode calls, matching their nullable slots
                    // in childSerializers.
                    uuid = (String) iBegin.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, StringSerializer.INSTANCE, uuid);
                    seenFields |= 1;
                    continue;
                case 1:
                    value = iBegin.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                    seenFields |= 2;
                    continue;
                case 2:
                    subject = (Subject) iBegin.decodeSerializableElement(pluginGeneratedSerialDescriptor, 2, SubjectSerializer.INSTANCE, subject);
                    seenFields |= 4;
                    continue;
                case 3:
                    localDate = (LocalDate) iBegin.decodeSerializableElement(pluginGeneratedSerialDescriptor, 3, LocalDateSerializer.INSTANCE, localDate);
                    seenFields |= 8;
                    continue;
                case 4:
                    gradeType = (GradeType) iBegin.decodeSerializableElement(pluginGeneratedSerialDescriptor, 4, kSerializerArr[4], gradeType);
                    seenFields |= 16;
                    continue;
                case 5:
                    bigDecimal = (BigDecimal) iBegin.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 5, BigDecimalSerializer.INSTANCE, bigDecimal);
                    seenFields |= 32;
                    continue;
                case 6:
                    gradingSystem = (GradingSystem) iBegin.decodeSerializableElement(pluginGeneratedSerialDescriptor, 6, kSerializerArr[6], gradingSystem);
                    seenFields |= 64;
                    continue;
                case 7:
                    description = iBegin.decodeStringElement(pluginGeneratedSerialDescriptor, 7);
                    seenFields |= 128;
                    continue;
                case 8:
                    localDateTime = (LocalDateTime) iBegin.decodeSerializableElement(pluginGeneratedSerialDescriptor, 8, LocalDateTimeSerializer.INSTANCE, localDateTime);
                    seenFields |= 256;
                    continue;
                case 9:
                    uuidHash = iBegin.decodeLongElement(pluginGeneratedSerialDescriptor, 9);
                    seenFields |= 512;
                    continue;
                default:
                    // Indices above 9 abort decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        iBegin.endStructure(pluginGeneratedSerialDescriptor);
        // Example: input with only value and date yields seenFields 2 | 8 = 10. Subject, gradeType
        // and the rest then reach the constructor as null or 0 with their bits clear.
        return new Grade(seenFields, uuid, value, subject, localDate, gradeType, bigDecimal, gradingSystem, description, localDateTime, uuidHash);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
