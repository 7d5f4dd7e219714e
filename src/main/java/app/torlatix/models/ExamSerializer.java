/*
 * Turns Exam objects into kotlinx serialization structures and back through a nine-element
 * descriptor. Its indices tie together serialize, childSerializers, deserialize and Exam's masked
 * constructor. serialize skips elements still holding their default unless the format asks for
 * defaults, while date, both times and createdAt are always written. deserialize accepts elements
 * in any order, records each as a bit in a mask, and hands the values and mask to Exam's
 * constructor.
 */
package app.torlatix.models;

import app.core.SharedUtils;
import app.data.LocalDateSerializer;
import app.data.LocalDateTimeSerializer;
import app.data.LocalTimeSerializer;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class ExamSerializer implements GeneratedSerializer<Exam> {
   public static final ExamSerializer INSTANCE = new ExamSerializer();
   public static final PluginGeneratedSerialDescriptor descriptor;

   static {
      PluginGeneratedSerialDescriptor $this$invoke$default$iv;
      ($this$invoke$default$iv = new PluginGeneratedSerialDescriptor("com.valmevel.torlatix.models.Exam", INSTANCE, 9)).addElement("uuid", true);
      $this$invoke$default$iv.addElement("title", true);
      $this$invoke$default$iv.addElement("subject", true);
      $this$invoke$default$iv.addElement("date", true);
      $this$invoke$default$iv.addElement("startTime", true);
      $this$invoke$default$iv.addElement("endTime", true);
      $this$invoke$default$iv.addElement("location", true);
      $this$invoke$default$iv.addElement("createdAt", true);
      $this$invoke$default$iv.addElement("id", true);
      descriptor = $this$invoke$default$iv;
   }

   @Override
   public void serialize(Encoder encoder, Exam value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      // Each optional check compares against a fixed default: null uuid, empty title and location,
      // a fresh Subject(), and the hash of the current uuid. An element is written when it differs
      // or shouldEncodeElementDefault asks for defaults.
      if (output.shouldEncodeElementDefault(desc, 0) || value.uuid != null) {
         output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, value.uuid);
      }
      if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(value.title, "")) {
         output.encodeStringElement(desc, 1, value.title);
      }
      // Depends on Subject equality, since an empty subject is detected by comparing against a
      // newly built Subject().
      if (output.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(value.subject, new Subject())) {
         output.encodeSerializableElement(desc, 2, SubjectSerializer.INSTANCE, value.subject);
      }
      // These four elements have no default check, so they appear in every output.
      output.encodeSerializableElement(desc, 3, LocalDateSerializer.instance, value.date);
      output.encodeSerializableElement(desc, 4, LocalTimeSerializer.INSTANCE, value.startTime);
      output.encodeSerializableElement(desc, 5, LocalTimeSerializer.INSTANCE, value.endTime);
      if (output.shouldEncodeElementDefault(desc, 6) || !Intrinsics.areEqual(value.location, "")) {
         output.encodeStringElement(desc, 6, value.location);
      }
      output.encodeSerializableElement(desc, 7, LocalDateTimeSerializer.INSTANCE, value.createdAt);
      // A hash equal to hashString(uuid) is omitted; only a hash that differs is written.
      if (output.shouldEncodeElementDefault(desc, 8) || value.uuidHashCode != SharedUtils.hashString(value.uuid)) {
         output.encodeLongElement(desc, 8, value.uuidHashCode);
      }
      output.endStructure(desc);
   }

   @Override
   public KSerializer<?>[] childSerializers() {
      // Order must match element indices 0 to 8; only uuid is wrapped as nullable.
      return new KSerializer<?>[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE, SubjectSerializer.INSTANCE, LocalDateSerializer.instance, LocalTimeSerializer.INSTANCE, LocalTimeSerializer.INSTANCE, StringSerializer.INSTANCE, LocalDateTimeSerializer.INSTANCE, LongSerializer.INSTANCE};
   }

   @Override
   public KSerializer<?>[] typeParametersSerializers() {
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }

   @Override
   public Exam deserialize(final Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      input.decodeSequentially();
      // A bitmask of the elements seen: bit n set means element n was decoded.
      int index = 0;
      boolean hasNext = true;
      int localIndex = 0;
      Object localObject0 = null;
      Object localObject1 = null;
      Object localObject2 = null;
      Object localObject3 = null;
      Object localObject4 = null;
      Object localObject5 = null;
      Object localObject6 = null;
      Object localObject7 = null;
      long localLong = 0L;
      // Runs until decodeElementIndex returns -1. Each case passes the earlier value of its slot,
      // so a repeated element is decoded with the previous result as its old value.
      while (hasNext) {
         localIndex = input.decodeElementIndex(desc);
         switch (localIndex) {
            case -1:
               hasNext = false;
               break;
            case 0:
               localObject0 = input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, (String)localObject0);
               index |= 1;
               break;
            case 1:
               localObject1 = input.decodeStringElement(desc, 1);
               index |= 2;
               break;
            case 2:
               localObject2 = input.decodeSerializableElement(desc, 2, SubjectSerializer.INSTANCE, (Subject)localObject2);
               index |= 4;
               break;
            case 3:
               localObject3 = input.decodeSerializableElement(desc, 3, LocalDateSerializer.instance, (LocalDate)localObject3);
               index |= 8;
               break;
            case 4:
               localObject4 = input.decodeSerializableElement(desc, 4, LocalTimeSerializer.INSTANCE, (LocalTime)localObject4);
               index |= 16;
               break;
            case 5:
               localObject5 = input.decodeSerializableElement(desc, 5, LocalTimeSerializer.INSTANCE, (LocalTime)localObject5);
               index |= 32;
               break;
            case 6:
               localObject6 = input.decodeStringElement(desc, 6);
               index |= 64;
               break;
            case 7:
               localObject7 = input.decodeSerializableElement(desc, 7, LocalDateTimeSerializer.INSTANCE, (LocalDateTime)localObject7);
               index |= 128;
               break;
            case 8:
               localLong = input.decodeLongElement(desc, 8);
               index |= 256;
               break;
            default:
               // Any other index, including other negative codes, aborts decoding.
               throw new UnknownFieldException(localIndex);
         }
      }
      input.endStructure(desc);
      // E.g. input holding just title and date gives index 2|8 = 10, with the other arguments null
      // or 0L, for Exam's constructor to resolve.
      return new Exam(index, (String)localObject0, (String)localObject1, (Subject)localObject2, (LocalDate)localObject3, (LocalTime)localObject4, (LocalTime)localObject5, (String)localObject6, (LocalDateTime)localObject7, localLong);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
